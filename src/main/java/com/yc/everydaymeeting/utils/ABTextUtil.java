/*
 * Converts between dp and pixels using the display density, rounding half up, and tests lists for
 * null or empty.
 */
package com.yc.everydaymeeting.utils;

import android.content.Context;

import java.util.List;

/**
 * 尺寸换算和集合判空
 */
public class ABTextUtil {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds: 3 dp at density 1.5 is 4.5, then 5.0, then 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
