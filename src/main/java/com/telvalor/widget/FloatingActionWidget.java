package com.telvalor.widget;

public class FloatingActionWidget {
}
