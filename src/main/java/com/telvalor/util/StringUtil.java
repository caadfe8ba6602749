package com.telvalor.util;

public class StringUtil {
}
