// Stand-in for blankj utilcode (support-library versions not served): dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
	private ConvertUtils() {
	}

	public static int dp2px(float dpValue) {
		return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
