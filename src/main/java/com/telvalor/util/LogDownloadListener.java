/*
 * A download listener, registered under its TAG, that only writes each download event to the
 * Android log.
 */
package com.telvalor.util;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 只记录日志的下载监听
 */
public class LogDownloadListener extends DownloadListener {

	private static final String TAG = "LogDownloadListener";

	public LogDownloadListener() {
		super(TAG);
	}

	@Override
	public void onStart(Progress progress) {
		Log.i(TAG, "onStart: " + progress);
	}

	@Override
	public void onProgress(Progress progress) {
		Log.i(TAG, "onProgress: " + progress);
	}

	@Override
	public void onError(Progress progress) {
		// The progress's exception is passed as the throwable, so its stack trace is logged.
		Log.e(TAG, "onError: " + progress, progress.exception);
	}

	@Override
	public void onFinish(File file, Progress progress) {
		Log.i(TAG, "onFinish: " + file);
	}

	@Override
	public void onRemove(Progress progress) {
		Log.i(TAG, "onRemove: " + progress);
	}
}
