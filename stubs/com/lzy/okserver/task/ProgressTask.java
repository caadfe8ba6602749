// Stand-in for OkServer 2 (not served): what upload and download tasks share: state, listeners, start/pause/remove on the pool.
package com.lzy.okserver.task;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.ProgressListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class ProgressTask<T, S extends ProgressTask<T, S>> implements Runnable {
	public Progress progress;
	private final Map<Object, ProgressListener<T>> listeners = new LinkedHashMap<>();
	private volatile Call call;

	protected ProgressTask(Progress progress) {
		this.progress = progress;
	}

	protected abstract XExecutor pool();

	/** Sends the request and turns the answer into the result (on a pool thread). */
	protected abstract T transfer(Request<?, ?> request) throws Throwable;

	protected abstract void forget();

	public S priority(int priority) {
		progress.priority = priority;
		return (S) this;
	}

	public S extra1(Object extra1) {
		progress.extra1 = extra1;
		return (S) this;
	}

	protected void addListener(Object tag, ProgressListener<T> listener) {
		if (listener != null) listeners.put(tag, listener);
	}

	public void unRegister(String tag) {
		listeners.remove(tag);
	}

	/**
	 * Starts with no prior save and writes nothing to a database, unlike OkServer, whose tasks
	 * throw an IllegalStateException on start unless save was called first.
	 */
	public void start() {
		if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
		progress.status = Progress.WAITING;
		progress.exception = null;
		notifyListeners(0, null);
		pool().execute(this);
	}

	public void pause() {
		pool().remove(this);
		if (call != null) call.cancel();
		if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
			progress.status = Progress.PAUSE;
			notifyListeners(1, null);
		}
	}

	/**
	 * Only the counters and status are reset here, whereas OkServer's DownloadTask.restart also
	 * deletes the partly downloaded file.
	 */
	public void restart() {
		pause();
		progress.currentSize = 0;
		progress.fraction = 0;
		progress.status = Progress.NONE;
		start();
	}

	public void remove() {
		pause();
		forget();
		notifyListeners(4, null);
		listeners.clear();
	}

	@Override
	public void run() {
		if (progress.status != Progress.WAITING) return;
		progress.status = Progress.LOADING;
		try {
			T result = transfer((Request<?, ?>) progress.request);
			progress.status = Progress.FINISH;
			progress.fraction = 1;
			notifyListeners(1, null);
			notifyListeners(3, result);
		} catch (Throwable e) {
			if (progress.status == Progress.PAUSE) return;
			progress.status = Progress.ERROR;
			progress.exception = e;
			notifyListeners(2, null);
		} finally {
			call = null;
		}
	}

	/** The call for the request; the caller copies the sizes into progress through onTransferred. */
	protected Call newCall(Request<?, ?> request, boolean countUpload) {
		call = request.getRawCall(countUpload ? p -> transferred(p) : null);
		return call;
	}

	protected void transferred(Progress counted) {
		progress.totalSize = counted.totalSize;
		progress.currentSize = counted.currentSize;
		progress.fraction = counted.fraction;
		progress.speed = counted.speed;
		notifyListeners(1, null);
	}

	/** what: 0 start, 1 progress, 2 error, 3 finish, 4 remove; run on the main thread. */
	private void notifyListeners(final int what, final T result) {
		OkGo.getInstance().getDelivery().post(new Runnable() {
			@Override
			public void run() {
				for (ProgressListener<T> listener : new ArrayList<>(listeners.values())) {
					if (what == 0) listener.onStart(progress);
					else if (what == 1) listener.onProgress(progress);
					else if (what == 2) listener.onError(progress);
					else if (what == 3) listener.onFinish(result, progress);
					else listener.onRemove(progress);
				}
			}
		});
	}
}
