/*
 * Caches the screen width in pixels in a static field. It is filled from an Activity, or filled
 * lazily from the system's display metrics.
 */
package com.yc.everydaymeeting.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 记下屏幕尺寸（initScreen 时读取）
 */
public class ScreenUtils {

	private static int screenW;

	public static void initScreen(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenW = metrics.widthPixels;
	}

	/**
	 * 屏幕宽度（像素）；还没有 initScreen 时按应用的显示尺寸
	 */
	public static int getScreenW() {
		// Zero means not yet set. The fallback value is cached too, so a later initScreen call
		// overwrites it.
		if (screenW == 0) {
			screenW = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
		}
		return screenW;
	}
}
