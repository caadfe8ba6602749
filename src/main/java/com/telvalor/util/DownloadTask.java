/*
 * Downloads a URL in an AsyncTask to MyURL.SDPATH under a name taken from the URL, shows a
 * progress bar while an Activity hosts it, and opens the file when done. The static download
 * method does the blocking transfer and is shared with DownloadAppTask, as is showProgressDialog.
 * When a cloud file id is given, a finished download also posts a record to the server before the
 * file is opened.
 */
package com.telvalor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lzy.okgo.OkGo;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把文件下载到 MyURL.SDPATH（文件名取自地址），下载时显示进度，完成后打开
 */
public class DownloadTask extends AsyncTask<Void, Integer, File> {

	/**
	 * Any Context is accepted, but a dialog window needs an Activity, so other contexts download
	 * without a dialog.
	 */
	private final Context context;
	private final String url;
	private final String cloudId;
	private ProgressDialog dialog;

	public DownloadTask(Context context, String url) {
		this(context, url, null);
	}

	/**
	 * cloudId：云盘文件的 id，下载完成后记入"最近文件"
	 */
	public DownloadTask(Context context, String url, String cloudId) {
		this.context = context;
		this.url = url;
		this.cloudId = cloudId;
	}

	@Override
	protected void onPreExecute() {
		if (context instanceof Activity) {
			dialog = showProgressDialog(context, "正在下载...");
		}
	}

	/**
	 * A horizontal bar from 0 to 100 that cannot be cancelled, so the user cannot dismiss it
	 * mid-download.
	 */
	static ProgressDialog showProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	@Override
	protected File doInBackground(Void... params) {
		return download(url, new File(MyURL.SDPATH, MediaFile.getFileName(url)), percent -> publishProgress(percent));
	}

	interface OnProgress {
		void onProgress(int percent);
	}

	/**
	 * 下载 url 到 target，进度（0~100）交给 listener；失败返回 null
	 */
	static File download(String url, File target, OnProgress listener) {
		try {
			Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
			ResponseBody body = response.body();
			// A non-2xx status or a missing body closes the response and returns null without
			// creating the file.
			if (!response.isSuccessful() || body == null) {
				response.close();
				return null;
			}
			target.getParentFile().mkdirs();
			// contentLength is -1 when the size is unknown; progress is then never reported.
			long total = body.contentLength();
			long done = 0;
			InputStream in = body.byteStream();
			FileOutputStream out;
			try {
				out = new FileOutputStream(target);
			} catch (Exception e) {
				// If the file cannot be opened, the response is closed before rethrowing; the
				// outer catch then deletes the target and returns null.
				response.close();
				throw e;
			}
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					done += len;
					if (total > 0) {
						// Multiplying before dividing in long keeps integer precision: 3000 of
						// 12000 bytes gives 25.
						listener.onProgress((int) (done * 100 / total));
					}
				}
			} finally {
				// Runs on a read or write failure too, so the file and the connection are both
				// closed before the outer catch deletes the partial file.
				out.close();
				response.close();
			}
			return target;
		} catch (Exception e) {
			e.printStackTrace();
			target.delete();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (dialog != null) {
			dialog.setProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(File file) {
		if (dialog != null && dialog.isShowing()) {
			// Dismissing can throw once the window is gone; that is swallowed so the result is
			// still handled.
			try {
				dialog.dismiss();
			} catch (Exception ignored) {
			}
		}
		if (file == null) {
			MyUtil.showToast("下载失败");
			return;
		}
		if (cloudId != null) {
			// The record is posted without waiting for or checking the reply, and the file is
			// opened in either case.
			OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "cloud/saveDownLoadCloudRecord.do")
					.params("id", cloudId)
					.params("userName", LoginInformation.getInstance().getUser().getUserName())
					.params("companyId", Setting.getMyAppSpWithCompany())
					.execute(new JsonCallback<LzyResponse<String>>() {
						@Override
						public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<String>> response) {
						}
					});
		}
		FileUtil.openFile(file, context);
	}
}
