// Stand-in for OkGo 3 (not served): form fields and file parts of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams implements Serializable {
	public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
	/**
	 * File parts are held as plain File objects here; OkGo keeps each one in a FileWrapper that
	 * carries its file name and content type.
	 */
	public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

	public void put(String key, String value, boolean... isReplace) {
		if (key == null || value == null) return;
		List<String> values = urlParamsMap.get(key);
		if (values == null || (isReplace.length == 0 || isReplace[0])) {
			values = new ArrayList<>();
			urlParamsMap.put(key, values);
		}
		values.add(value);
	}

	public void put(String key, File file) {
		if (key == null || file == null) return;
		List<File> files = fileParamsMap.get(key);
		if (files == null) {
			files = new ArrayList<>();
			fileParamsMap.put(key, files);
		}
		files.add(file);
	}

	public void putFileParams(String key, List<File> files) {
		if (files == null) return;
		for (File file : files) put(key, file);
	}

	public void put(Map<String, String> params, boolean... isReplace) {
		if (params == null) return;
		for (Map.Entry<String, String> entry : params.entrySet()) put(entry.getKey(), entry.getValue(), isReplace);
	}

	public void put(HttpParams params) {
		if (params == null) return;
		urlParamsMap.putAll(params.urlParamsMap);
		fileParamsMap.putAll(params.fileParamsMap);
	}

	public void remove(String key) {
		urlParamsMap.remove(key);
		fileParamsMap.remove(key);
	}

	@Override
	public String toString() {
		return urlParamsMap + " " + fileParamsMap;
	}
}
