// Stand-in for OkGo 3 (not served): the upload records (kept in this process, not in a database).
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadManager {
	private static final UploadManager INSTANCE = new UploadManager();

	private final Map<String, Progress> records = new LinkedHashMap<>();

	public static UploadManager getInstance() {
		return INSTANCE;
	}

	public synchronized void replace(Progress progress) {
		records.put(progress.tag, progress);
	}

	public synchronized void delete(String tag) {
		records.remove(tag);
	}

	/**
	 * These lists hold the very Progress objects given to replace, unlike OkGo, whose database
	 * reads build new ones.
	 */
	public synchronized List<Progress> getAll() {
		return new ArrayList<>(records.values());
	}

	public synchronized List<Progress> getFinished() {
		List<Progress> list = new ArrayList<>();
		for (Progress progress : records.values()) if (progress.status == Progress.FINISH) list.add(progress);
		return list;
	}

	public synchronized List<Progress> getUploading() {
		List<Progress> list = new ArrayList<>();
		for (Progress progress : records.values()) if (progress.status != Progress.FINISH) list.add(progress);
		return list;
	}
}
