// Stand-in for OkServer 2 (not served): one download: fetches its request into the download folder, reporting progress.
package com.lzy.okserver.download;

import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.ProgressTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.io.IOException;

public class DownloadTask extends ProgressTask<File, DownloadTask> {

	public DownloadTask(Progress progress) {
		super(progress);
	}

	public DownloadTask register(DownloadListener listener) {
		if (listener != null) addListener(listener.tag, listener);
		return this;
	}

	public DownloadTask folder(String folder) {
		progress.folder = folder;
		return this;
	}

	public DownloadTask fileName(String fileName) {
		progress.fileName = fileName;
		return this;
	}

	@Override
	protected XExecutor pool() {
		return OkDownload.getInstance().getThreadPool();
	}

	/**
	 * This stub always fetches the whole file from the first byte and keeps no saved record,
	 * whereas OkServer resumes a partial download with a Range header from the size it saved.
	 */
	@Override
	protected File transfer(Request<?, ?> request) throws Throwable {
		okhttp3.Response response = newCall(request, false).execute();
		try {
			if (!response.isSuccessful()) throw new IOException("download failed: http " + response.code());
			FileConvert convert = new FileConvert(progress.folder, progress.fileName);
			convert.setCallback(this::transferred);
			Progress counted = new Progress();
			File file = convert.write(response, counted);
			progress.filePath = counted.filePath;
			progress.fileName = counted.fileName;
			return file;
		} finally {
			response.close();
		}
	}

	@Override
	protected void forget() {
		OkDownload.getInstance().getTaskMap().remove(progress.tag);
	}
}
