package com.telvalor.widget;

public class MsgEditText {
}
