// Stand-in for OkGo 3 (not served): entry point; hands every request to one okhttp3 client and delivers callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
	public static final long DEFAULT_MILLISECONDS = 60000;

	private static final OkGo INSTANCE = new OkGo();

	private Application context;
	private final Handler delivery = new Handler(Looper.getMainLooper());
	private OkHttpClient okHttpClient;
	private final HttpHeaders commonHeaders = new HttpHeaders();

	private OkGo() {
		okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
				.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
				.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
				.build();
	}

	public static OkGo getInstance() {
		return INSTANCE;
	}

	public OkGo init(Application app) {
		context = app;
		return this;
	}

	public Application getContext() {
		return context;
	}

	public Handler getDelivery() {
		return delivery;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	public OkGo setOkHttpClient(OkHttpClient client) {
		okHttpClient = client;
		return this;
	}

	public HttpHeaders getCommonHeaders() {
		return commonHeaders;
	}

	public OkGo addCommonHeaders(HttpHeaders headers) {
		commonHeaders.put(headers);
		return this;
	}

	public static <T> GetRequest<T> get(String url) {
		return new GetRequest<>(url);
	}

	public static <T> PostRequest<T> post(String url) {
		return new PostRequest<>(url);
	}

	public void cancelTag(Object tag) {
		cancelTag(okHttpClient, tag);
	}

	public static void cancelTag(OkHttpClient client, Object tag) {
		if (client == null || tag == null) return;
		for (Call call : client.dispatcher().queuedCalls()) {
			if (tag.equals(call.request().tag())) call.cancel();
		}
		for (Call call : client.dispatcher().runningCalls()) {
			if (tag.equals(call.request().tag())) call.cancel();
		}
	}

	public void cancelAll() {
		cancelAll(okHttpClient);
	}

	public static void cancelAll(OkHttpClient client) {
		if (client != null) client.dispatcher().cancelAll();
	}
}
