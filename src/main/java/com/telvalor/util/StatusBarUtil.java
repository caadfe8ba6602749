package com.telvalor.util;

public class StatusBarUtil {
}
