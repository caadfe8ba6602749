// Stand-in for blankj utilcode (support-library versions not served): holds the application and the activities alive, for the other utils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public final class Utils {
	private static Application app;
	static final List<Activity> ACTIVITIES = new LinkedList<>();

	private Utils() {
	}

	/** Call once from Application.onCreate so that the activity stack is followed from the start. */
	public static void init(Application application) {
		if (app != null) return;
		app = application;
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				ACTIVITIES.add(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				ACTIVITIES.remove(activity);
				ACTIVITIES.add(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				ACTIVITIES.remove(activity);
			}
		});
	}

	/** The application given to init, else the process's current one. */
	public static Application getApp() {
		if (app == null) {
			try {
				init((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
			} catch (Exception e) {
				throw new IllegalStateException("Utils.init(application) was not called", e);
			}
		}
		return app;
	}
}
