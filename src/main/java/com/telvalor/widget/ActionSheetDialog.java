package com.telvalor.widget;

public class ActionSheetDialog {
}
