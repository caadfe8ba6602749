package com.telvalor.util;

public class QRCodeUtil {
}
