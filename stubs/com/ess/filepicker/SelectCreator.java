// Stand-in for ess FilePicker (not served): what to pick (how many, which extensions) and the request code of the answer.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import com.ess.filepicker.activity.SelectFileActivity;

public final class SelectCreator {
	private final Activity activity;
	private int maxCount = 1;
	private String[] fileTypes = new String[0];
	private int requestCode;

	SelectCreator(Activity activity) {
		this.activity = activity;
	}

	public SelectCreator setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		return this;
	}

	public SelectCreator setFileTypes(String... fileTypes) {
		this.fileTypes = fileTypes;
		return this;
	}

	public SelectCreator requestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	public void start() {
		Intent intent = new Intent(activity, SelectFileActivity.class)
				.putExtra(SelectFileActivity.EXTRA_MAX_COUNT, maxCount)
				.putExtra(SelectFileActivity.EXTRA_FILE_TYPES, fileTypes);
		activity.startActivityForResult(intent, requestCode);
	}
}
