package com.telvalor.widget;

public class ShadowTransformer {
}
