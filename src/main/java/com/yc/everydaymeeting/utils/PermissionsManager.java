/*
 * Checks runtime permissions and asks the system only for the ones not yet granted. When nothing
 * is missing, the action fires at once. Otherwise a one-shot listener is registered on the
 * Application before the request is made. That listener re-checks the full list when the same
 * Activity resumes after a pause, then removes itself. Each request carries its own listener, so
 * the singleton holds no per-request state.
 */
package com.yc.everydaymeeting.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查和申请运行时权限。申请后在界面从权限对话框回来（重新 onResume）时检查结果并回调 PermissionsResultAction，
 * 界面不需要转发 onRequestPermissionsResult。
 */
public class PermissionsManager {

	/**
	 * Passed with every request. The lifecycle listener never reads it, because results are found
	 * by re-checking permissions rather than by matching a request code.
	 */
	private static final int REQUEST_CODE = 0x5A;
	/**
	 * Created lazily on first use and kept for the life of the process.
	 */
	private static PermissionsManager instance;

	/**
	 * Synchronized so that two threads calling this for the first time still create only one
	 * instance.
	 */
	public static synchronized PermissionsManager getInstance() {
		if (instance == null) {
			instance = new PermissionsManager();
		}
		return instance;
	}

	public boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Keeps the input order, and keeps duplicates if the input has them. An empty array gives an
	 * empty list, which callers treat as all granted.
	 */
	private List<String> missing(Context context, String[] permissions) {
		List<String> list = new ArrayList<>();
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				list.add(permission);
			}
		}
		return list;
	}

	/**
	 * 已有全部权限时直接 onGranted，否则申请缺少的权限
	 */
	public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
		List<String> missing = missing(activity, permissions);
		if (missing.isEmpty()) {
			action.onGranted();
			return;
		}
		// Registered before the request so the listener is already in place when the system dialog
		// pauses the Activity. It gets the full array, not just the missing ones, so the final
		// check covers every requested permission.
		waitForResult(activity, permissions, action);
		ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
	}

	public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
		Activity activity = fragment.getActivity();
		// A detached Fragment has no Activity, so the call returns without calling either
		// callback.
		if (activity == null) {
			return;
		}
		List<String> missing = missing(activity, permissions);
		if (missing.isEmpty()) {
			action.onGranted();
			return;
		}
		waitForResult(activity, permissions, action);
		// The Fragment makes the request, but the listener watches its host Activity's pause and
		// resume.
		fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
	}

	/**
	 * 权限对话框会让界面先 onPause 再 onResume；回到界面时按当前权限状态回调
	 */
	private void waitForResult(final Activity activity, final String[] permissions, final PermissionsResultAction action) {
		final Application application = activity.getApplication();
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			// A resume only counts after a pause of the same Activity, so a resume that arrives
			// without the dialog having paused the screen is ignored.
			private boolean paused;

			@Override
			public void onActivityPaused(Activity a) {
				if (a == activity) {
					paused = true;
				}
			}

			@Override
			public void onActivityResumed(Activity a) {
				if (a != activity || !paused) {
					return;
				}
				// Unregistered before calling the action, so each request reports only once.
				application.unregisterActivityLifecycleCallbacks(this);
				List<String> denied = missing(activity, permissions);
				if (denied.isEmpty()) {
					action.onGranted();
				} else {
					// For example, if CAMERA and RECORD_AUDIO were requested in that order and
					// both are refused, the callback gets CAMERA.
					action.onDenied(denied.get(0));
				}
			}

			@Override
			public void onActivityDestroyed(Activity a) {
				// If the Activity is destroyed before it resumes, the listener is removed and
				// neither callback runs.
				if (a == activity) {
					application.unregisterActivityLifecycleCallbacks(this);
				}
			}

			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {
			}
		});
	}
}
