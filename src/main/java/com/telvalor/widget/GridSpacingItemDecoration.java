package com.telvalor.widget;

public class GridSpacingItemDecoration {
}
