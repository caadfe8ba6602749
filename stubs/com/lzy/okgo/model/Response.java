// Stand-in for OkGo 3 (not served): what a callback receives: the converted body or the failure, with the raw okhttp3 parts.
package com.lzy.okgo.model;

import okhttp3.Call;
import okhttp3.Headers;

public final class Response<T> {
	private T body;
	private Throwable throwable;
	private boolean isFromCache;
	private Call rawCall;
	private okhttp3.Response rawResponse;

	public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
		Response<T> response = new Response<>();
		response.isFromCache = isFromCache;
		response.body = body;
		response.rawCall = rawCall;
		response.rawResponse = rawResponse;
		return response;
	}

	public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
		Response<T> response = new Response<>();
		response.isFromCache = isFromCache;
		response.rawCall = rawCall;
		response.rawResponse = rawResponse;
		response.throwable = throwable;
		return response;
	}

	public int code() {
		return rawResponse == null ? -1 : rawResponse.code();
	}

	public String message() {
		return rawResponse == null ? null : rawResponse.message();
	}

	public Headers headers() {
		return rawResponse == null ? null : rawResponse.headers();
	}

	public boolean isSuccessful() {
		return throwable == null;
	}

	public T body() {
		return body;
	}

	public void setBody(T body) {
		this.body = body;
	}

	public Throwable getException() {
		return throwable;
	}

	public void setException(Throwable exception) {
		this.throwable = exception;
	}

	public Call getRawCall() {
		return rawCall;
	}

	public okhttp3.Response getRawResponse() {
		return rawResponse;
	}

	public boolean isFromCache() {
		return isFromCache;
	}
}
