/*
 * Sets up an immersive status bar. The window's content is drawn underneath a transparent or
 * translucent status bar, the bar's icons can be made dark, and a chosen title view is given extra
 * top padding of the status bar's height so its contents sit below the bar. Call immersive first
 * so that the content actually extends under the bar, then call setPaddingSmart on the top view.
 */
package com.telvalor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，标题栏加上状态栏高度的内边距
 */
public class StatusBarUtil {

	/**
	 * 状态栏透明，布局延伸到状态栏下面
	 */
	public static void immersive(Activity activity) {
		Window window = activity.getWindow();
		// On API 21 and later, the status bar colour is set directly to transparent and the layout
		// flags let content draw beneath it. On API 19 and 20 the translucent flag is the only
		// option, and on older versions nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			View decor = window.getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 状态栏文字和图标用深色（浅色背景时）
	 */
	public static void darkMode(Activity activity) {
		// The light status bar flag exists only from API 23, so on older versions the icons stay
		// light.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * 给延伸到状态栏下的 view 加上状态栏高度的顶部内边距（固定高度时同时加高）
	 */
	public static void setPaddingSmart(Context context, View view) {
		// Below API 19 content never extends under the status bar, so no padding is added.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		int statusBarHeight = getStatusBarHeight(context);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// MATCH_PARENT and WRAP_CONTENT are negative constants, so only a fixed pixel height
		// grows. For example, a 48dp bar with a 24dp status bar becomes 72dp, which keeps its
		// original content area. Each call adds the height again, so call this once per view.
		if (lp != null && lp.height > 0) {
			lp.height += statusBarHeight;
		}
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
	}

	private static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system has no such dimension, and then no padding is
		// added.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
