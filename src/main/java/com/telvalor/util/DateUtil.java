package com.telvalor.util;

public class DateUtil {
}
