/*
 * Keeps a process-wide stack of open screens behind a lazily created singleton. Screens are pushed
 * by addActivity and later removed and ended by finishActivity.
 */
package com.yc.everydaymeeting;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录打开着的界面（MyParentActivity 创建时加入，关闭时移出并结束）
 */
public class AppManager {

	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<>();

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 移出并结束该界面
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			// finish() is skipped for a screen that is already finishing or destroyed, so calling
			// this from its own teardown does not end it twice.
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				activity.finish();
			}
		}
	}
}
