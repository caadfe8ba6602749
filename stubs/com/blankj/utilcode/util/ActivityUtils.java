// Stand-in for blankj utilcode (support-library versions not served): activity stack queries and starting an activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
	private ActivityUtils() {
	}

	public static boolean isActivityExistsInStack(Class<?> clz) {
		Utils.getApp();
		for (Activity activity : Utils.ACTIVITIES) {
			if (activity.getClass().equals(clz) && !activity.isFinishing()) return true;
		}
		return false;
	}

	public static void startActivity(Class<?> clz) {
		Context context = Utils.ACTIVITIES.isEmpty() ? Utils.getApp() : Utils.ACTIVITIES.get(Utils.ACTIVITIES.size() - 1);
		Intent intent = new Intent(context, clz);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
