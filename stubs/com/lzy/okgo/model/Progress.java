// Stand-in for OkGo 3 (not served): the state of one upload/download (sizes, speed, status) handed to progress listeners.
package com.lzy.okgo.model;

import android.os.SystemClock;

import java.io.Serializable;

public class Progress implements Serializable {
	public static final int NONE = 0;
	public static final int WAITING = 1;
	public static final int LOADING = 2;
	public static final int PAUSE = 3;
	public static final int ERROR = 4;
	public static final int FINISH = 5;

	public String tag;
	public String url;
	public String folder;
	public String filePath;
	public String fileName;
	public float fraction;
	public long totalSize = -1;
	public long currentSize;
	public transient long speed;
	public int status = NONE;
	public int priority;
	public long date = System.currentTimeMillis();
	public transient Object request;
	public Object extra1;
	public Object extra2;
	public Object extra3;
	public Throwable exception;

	private transient long lastRefreshTime = SystemClock.elapsedRealtime();
	private transient long bytesSinceRefresh;

	/** Counts written/read bytes; returns true when the listeners should hear of it (at most every 300 ms, and at the end). */
	public boolean add(long bytes) {
		currentSize += bytes;
		bytesSinceRefresh += bytes;
		if (totalSize > 0) fraction = currentSize * 1.0f / totalSize;
		long now = SystemClock.elapsedRealtime();
		boolean done = totalSize > 0 && currentSize >= totalSize;
		if (now - lastRefreshTime >= 300 || done) {
			long interval = Math.max(now - lastRefreshTime, 1);
			speed = bytesSinceRefresh * 1000 / interval;
			lastRefreshTime = now;
			bytesSinceRefresh = 0;
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Progress{tag=" + tag + ", fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
				+ ", speed=" + speed + ", status=" + status + ", filePath=" + filePath + "}";
	}
}
