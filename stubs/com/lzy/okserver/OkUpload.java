// Stand-in for OkServer 2 (not served): the upload queue: one task per tag, run on its pool.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.task.XExecutor;
import com.lzy.okserver.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public class OkUpload {
	private static final OkUpload INSTANCE = new OkUpload();

	private final XExecutor threadPool = new XExecutor();
	private final Map<String, UploadTask<?>> taskMap = new ConcurrentHashMap<>();

	public static OkUpload getInstance() {
		return INSTANCE;
	}

	public static <T> UploadTask<T> request(String tag, Request<T, ? extends Request> request) {
		UploadTask<T> task = (UploadTask<T>) INSTANCE.taskMap.get(tag);
		if (task == null) {
			Progress progress = new Progress();
			progress.tag = tag;
			progress.url = request.getUrl();
			progress.request = request;
			task = new UploadTask<>(progress);
			INSTANCE.taskMap.put(tag, task);
		}
		return task;
	}

	/** The tasks of these records (the running ones where they exist). */
	public static List<UploadTask<?>> restore(List<Progress> progressList) {
		List<UploadTask<?>> tasks = new ArrayList<>();
		for (Progress progress : progressList) {
			UploadTask<?> task = INSTANCE.taskMap.get(progress.tag);
			if (task == null) {
				task = new UploadTask<>(progress);
				INSTANCE.taskMap.put(progress.tag, task);
			}
			tasks.add(task);
		}
		return tasks;
	}

	public XExecutor getThreadPool() {
		return threadPool;
	}

	public Map<String, UploadTask<?>> getTaskMap() {
		return taskMap;
	}

	public void startAll() {
		for (UploadTask<?> task : taskMap.values()) {
			if (task.progress.status != Progress.FINISH) task.start();
		}
	}

	public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
		threadPool.addOnAllTaskEndListener(listener);
	}

	public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
		threadPool.removeOnAllTaskEndListener(listener);
	}
}
