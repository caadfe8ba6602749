// Stand-in for OkServer 2 (not served): the task pool (higher priority first); tells listeners when every task has ended.
package com.lzy.okserver.task;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
	public interface OnAllTaskEndListener {
		void onAllTaskEnd();
	}

	private final List<OnAllTaskEndListener> allTaskEndListeners = new ArrayList<>();

	public XExecutor() {
		super(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, (a, b) -> priority(b) - priority(a)));
	}

	private static int priority(Runnable runnable) {
		return runnable instanceof ProgressTask ? ((ProgressTask<?, ?>) runnable).progress.priority : 0;
	}

	public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
		synchronized (allTaskEndListeners) {
			allTaskEndListeners.add(listener);
		}
	}

	public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
		synchronized (allTaskEndListeners) {
			allTaskEndListeners.remove(listener);
		}
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		if (getActiveCount() <= 1 && getQueue().isEmpty()) {
			OkGo.getInstance().getDelivery().post(new Runnable() {
				@Override
				public void run() {
					List<OnAllTaskEndListener> listeners;
					synchronized (allTaskEndListeners) {
						listeners = new ArrayList<>(allTaskEndListeners);
					}
					for (OnAllTaskEndListener listener : listeners) listener.onAllTaskEnd();
				}
			});
		}
	}
}
