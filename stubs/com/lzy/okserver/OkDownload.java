// Stand-in for OkServer 2 (not served): the download queue: one task per tag, saving into its folder.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
	private static final OkDownload INSTANCE = new OkDownload();

	private final XExecutor threadPool = new XExecutor();
	private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
	private String folder;

	public static OkDownload getInstance() {
		return INSTANCE;
	}

	public static DownloadTask request(String tag, Request<java.io.File, ? extends Request> request) {
		DownloadTask task = INSTANCE.taskMap.get(tag);
		if (task == null) {
			Progress progress = new Progress();
			progress.tag = tag;
			progress.url = request.getUrl();
			progress.folder = INSTANCE.getFolder();
			progress.request = request;
			task = new DownloadTask(progress);
			INSTANCE.taskMap.put(tag, task);
		}
		return task;
	}

	public String getFolder() {
		return folder != null ? folder : Environment.getExternalStorageDirectory() + FileConvert.DM_TARGET_FOLDER;
	}

	public OkDownload setFolder(String folder) {
		this.folder = folder;
		return this;
	}

	public XExecutor getThreadPool() {
		return threadPool;
	}

	public Map<String, DownloadTask> getTaskMap() {
		return taskMap;
	}
}
