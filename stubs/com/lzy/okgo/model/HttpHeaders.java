// Stand-in for OkGo 3 (not served): request headers, in the order put.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpHeaders implements Serializable {
	public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

	public HttpHeaders() {
	}

	public HttpHeaders(String key, String value) {
		put(key, value);
	}

	public void put(String key, String value) {
		if (key != null && value != null) headersMap.put(key, value);
	}

	public void put(HttpHeaders headers) {
		if (headers != null) headersMap.putAll(headers.headersMap);
	}

	public String get(String key) {
		return headersMap.get(key);
	}

	public String remove(String key) {
		return headersMap.remove(key);
	}
}
