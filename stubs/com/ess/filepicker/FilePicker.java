// Stand-in for ess FilePicker (not served): entry point; starts the file choosing screen for a result.
package com.ess.filepicker;

import android.app.Activity;

public final class FilePicker {
	private final Activity activity;

	private FilePicker(Activity activity) {
		this.activity = activity;
	}

	public static FilePicker from(Activity activity) {
		return new FilePicker(activity);
	}

	public SelectCreator chooseForMimeType() {
		return new SelectCreator(activity);
	}
}
