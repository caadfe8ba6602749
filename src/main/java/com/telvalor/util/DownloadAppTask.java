/*
 * Downloads an app installer in an AsyncTask. onPreExecute shows DownloadTask's progress dialog.
 * doInBackground streams the file to MyURL.SDPATH, named after the URL, through
 * DownloadTask.download and publishes percentages. onPostExecute dismisses the dialog and hands
 * the file to AppUtils.installApp with the app's FileProvider authority, or shows a toast when the
 * result is null.
 */
package com.telvalor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.blankj.utilcode.util.AppUtils;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;

/**
 * 下载应用安装包到 MyURL.SDPATH，显示进度，完成后打开安装界面
 */
public class DownloadAppTask extends AsyncTask<Void, Integer, File> {

	private final Activity activity;
	private final String url;
	private final String packageName;
	private ProgressDialog dialog;

	public DownloadAppTask(Activity activity, String url, String packageName) {
		this.activity = activity;
		this.url = url;
		this.packageName = packageName;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is created on the UI thread before doInBackground runs, so the later
		// callbacks can use it without a null check.
		dialog = DownloadTask.showProgressDialog(activity, "正在下载安装包...");
	}

	@Override
	protected File doInBackground(Void... params) {
		// download runs on the worker thread; publishProgress hands each percent to
		// onProgressUpdate on the UI thread.
		return DownloadTask.download(url, new File(MyURL.SDPATH, MediaFile.getFileName(url)), percent -> publishProgress(percent));
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		dialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(File file) {
		// The dialog is dismissed only while the activity is not finishing.
		if (dialog.isShowing() && !activity.isFinishing()) {
			dialog.dismiss();
		}
		if (file == null) {
			MyUtil.showToast("下载失败");
			return;
		}
		AppUtils.installApp(file.getPath(), "com.yc.everydaymeeting.fileprovider");
	}
}
