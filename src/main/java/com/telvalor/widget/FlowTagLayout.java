package com.telvalor.widget;

public class FlowTagLayout {
}
