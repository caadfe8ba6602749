package com.telvalor.util;

public class HtmlRegexpUtil {
}
