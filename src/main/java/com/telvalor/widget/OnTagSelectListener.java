package com.telvalor.widget;

public interface OnTagSelectListener {
}
