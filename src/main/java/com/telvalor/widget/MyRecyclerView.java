package com.telvalor.widget;

public class MyRecyclerView {
}
