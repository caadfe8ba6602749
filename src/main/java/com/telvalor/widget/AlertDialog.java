package com.telvalor.widget;

public class AlertDialog {
}
