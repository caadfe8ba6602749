package com.telvalor.util;

public class FabAnimator {
}
