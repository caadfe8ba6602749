package com.telvalor.util;

public class FullLinearLayout {
}
