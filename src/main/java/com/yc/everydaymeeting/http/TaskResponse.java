/*
 * Wraps the HttpResponse of one request so it can be passed along as a single object.
 */
package com.yc.everydaymeeting.http;

import org.apache.http.HttpResponse;

/**
 * MyHttpTask 执行请求得到的响应
 */
public class TaskResponse {
	private HttpResponse response;

	public TaskResponse(HttpResponse response) {
		this.response = response;
	}

	public HttpResponse getResponse() {
		return response;
	}
}
