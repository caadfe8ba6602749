package com.telvalor.util;

public class ScreenShot {
}
