package com.telvalor.util;

public class GetJsonDataUtil {
}
