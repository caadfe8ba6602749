// Stand-in for OkServer 2 (not served): one upload: sends its request (counting the bytes sent) and hands the answer text to its listeners.
package com.lzy.okserver.upload;

import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.ProgressTask;
import com.lzy.okserver.task.XExecutor;

import java.io.IOException;

@SuppressWarnings("unchecked")
public class UploadTask<T> extends ProgressTask<T, UploadTask<T>> {

	public UploadTask(Progress progress) {
		super(progress);
		UploadManager.getInstance().replace(progress);
	}

	/** Typed here too, so a task made from a raw request chains on to register. */
	@Override
	public UploadTask<T> priority(int priority) {
		return super.priority(priority);
	}

	@Override
	public UploadTask<T> extra1(Object extra1) {
		return super.extra1(extra1);
	}

	public UploadTask<T> register(UploadListener<T> listener) {
		if (listener != null) addListener(listener.tag, listener);
		return this;
	}

	@Override
	protected XExecutor pool() {
		return OkUpload.getInstance().getThreadPool();
	}

	@Override
	protected T transfer(Request<?, ?> request) throws Throwable {
		okhttp3.Response response = newCall(request, true).execute();
		try {
			if (!response.isSuccessful()) throw new IOException("upload failed: http " + response.code());
			return (T) (response.body() == null ? null : response.body().string());
		} finally {
			response.close();
		}
	}

	@Override
	protected void forget() {
		OkUpload.getInstance().getTaskMap().remove(progress.tag);
		UploadManager.getInstance().delete(progress.tag);
	}
}
