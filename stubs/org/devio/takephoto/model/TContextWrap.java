// Stand-in for TakePhoto (not served): the activity a TakePhoto call runs in.
package org.devio.takephoto.model;

import android.app.Activity;

public class TContextWrap {
	private final Activity activity;

	private TContextWrap(Activity activity) {
		this.activity = activity;
	}

	public static TContextWrap of(Activity activity) {
		return new TContextWrap(activity);
	}

	public Activity getActivity() {
		return activity;
	}
}
