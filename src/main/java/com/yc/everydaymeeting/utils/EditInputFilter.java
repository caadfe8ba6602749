package com.yc.everydaymeeting.utils;

public class EditInputFilter {
}
