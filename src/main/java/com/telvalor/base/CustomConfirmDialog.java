package com.telvalor.base;

public class CustomConfirmDialog {
}
