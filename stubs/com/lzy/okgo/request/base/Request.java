// Stand-in for OkGo 3 (not served): a request under construction; execute sends it through okhttp3 and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
	/** The answers kept for cacheKey (in this process): body bytes and their content type. */
	private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

	protected String url;
	protected String baseUrl;
	protected transient Object tag;
	protected String cacheKey;
	protected CacheMode cacheMode = CacheMode.NO_CACHE;
	protected HttpParams params = new HttpParams();
	protected HttpHeaders headers = new HttpHeaders();
	protected transient Callback<T> callback;

	public Request(String url) {
		this.url = url;
		this.baseUrl = url;
	}

	public R tag(Object tag) {
		this.tag = tag;
		return (R) this;
	}

	public R headers(HttpHeaders headers) {
		this.headers.put(headers);
		return (R) this;
	}

	public R headers(String key, String value) {
		headers.put(key, value);
		return (R) this;
	}

	public R params(HttpParams params) {
		this.params.put(params);
		return (R) this;
	}

	public R params(Map<String, String> params, boolean... isReplace) {
		this.params.put(params, isReplace);
		return (R) this;
	}

	public R params(String key, String value, boolean... isReplace) {
		params.put(key, value, isReplace);
		return (R) this;
	}

	public R params(String key, int value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R params(String key, long value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R params(String key, float value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R params(String key, double value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R params(String key, char value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R params(String key, boolean value, boolean... isReplace) {
		params.put(key, String.valueOf(value), isReplace);
		return (R) this;
	}

	public R removeParam(String key) {
		params.remove(key);
		return (R) this;
	}

	public R cacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
		return (R) this;
	}

	public R cacheMode(CacheMode cacheMode) {
		this.cacheMode = cacheMode;
		return (R) this;
	}

	public String getUrl() {
		return url;
	}

	public Object getTag() {
		return tag;
	}

	public HttpParams getParams() {
		return params;
	}

	public HttpHeaders getHeaders() {
		return headers;
	}

	public String getCacheKey() {
		return cacheKey != null ? cacheKey : createUrlFromParams(baseUrl, params.urlParamsMap);
	}

	public CacheMode getCacheMode() {
		return cacheMode;
	}

	public abstract String getMethod();

	/** The body to send, or null for a request without one. */
	public abstract RequestBody generateRequestBody();

	public abstract okhttp3.Request generateRequest(RequestBody requestBody);

	/** Common headers (OkGo.addCommonHeaders) first, then this request's own. */
	protected okhttp3.Request.Builder requestBuilder() {
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
		HttpHeaders all = new HttpHeaders();
		all.put(OkGo.getInstance().getCommonHeaders());
		all.put(headers);
		for (Map.Entry<String, String> entry : all.headersMap.entrySet()) builder.header(entry.getKey(), entry.getValue());
		return builder;
	}

	/** The okhttp3 call; its body reports upload progress to the callback (or to the given listener). */
	public Call getRawCall(ProgressRequestBody.UploadInterceptor interceptor) {
		RequestBody body = generateRequestBody();
		if (body != null && interceptor != null) body = new ProgressRequestBody(body, interceptor);
		return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(body));
	}

	/** Sends the request on the calling thread. */
	public okhttp3.Response execute() throws IOException {
		return getRawCall(null).execute();
	}

	/** The callback fixes the answer's type also where the request was made untyped (OkGo.post(url)). */
	public <E extends T> void execute(Callback<E> typedCallback) {
		final Callback<T> callback = (Callback<T>) (Callback) typedCallback;
		this.callback = callback;
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onStart(Request.this);
			}
		});
		final String key = getCacheKey();
		// Only FIRST_CACHE_THEN_REQUEST and REQUEST_FAILED_READ_CACHE use the stored answer here;
		// in OkGo, IF_NONE_CACHE_REQUEST answers from the cache without sending the request, while
		// this stub always sends it.
		final Object[] cached = cacheMode == CacheMode.NO_CACHE ? null : CACHE.get(key);
		final Call call = getRawCall(new ProgressRequestBody.UploadInterceptor() {
			@Override
			public void uploadProgress(final Progress progress) {
				runOnMain(new Runnable() {
					@Override
					public void run() {
						callback.uploadProgress(progress);
					}
				});
			}
		});
		// the cached answer, if it is to come first, is posted before the network's
		final CountDownLatch cacheDelivered = new CountDownLatch(1);
		if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cached != null) {
			OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
				@Override
				public void run() {
					try {
						T body = callback.convertResponse(cachedResponse(call.request(), cached));
						if (!call.isCanceled()) postCacheSuccess(Response.success(true, body, call, null), false);
					} catch (Throwable e) {
						// a cached answer that no longer converts is left out
					} finally {
						cacheDelivered.countDown();
					}
				}
			});
		} else {
			cacheDelivered.countDown();
		}
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// OkGo retries a call that failed with a SocketTimeoutException, up to the
				// request's retry count, before it reports an error; this stub reports every
				// failure at once.
				await(cacheDelivered);
				if (call.isCanceled()) finishCanceled();
				else deliverError(call, null, e, cached);
			}

			@Override
			public void onResponse(Call call, okhttp3.Response response) {
				await(cacheDelivered);
				if (call.isCanceled()) {
					response.close();
					finishCanceled();
					return;
				}
				int code = response.code();
				if (code == 404 || code >= 500) {
					response.close();
					// OkGo reports this case with its HttpException; here it is an
					// IllegalStateException, so code that tests the exception's class sees a
					// different type.
					deliverError(call, response, new IllegalStateException("network error! http response code is " + code), cached);
					return;
				}
				try {
					byte[] bytes = null;
					MediaType type = null;
					if (cacheMode != CacheMode.NO_CACHE && response.body() != null) {
						type = response.body().contentType();
						bytes = response.body().bytes();
						response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
					}
					T body = callback.convertResponse(response);
					// OkGo keeps the converted body in its database; this stub keeps the raw bytes
					// in memory and runs convertResponse again on each cache hit, so a
					// FileCallback writes its file anew.
					if (bytes != null) CACHE.put(key, new Object[]{bytes, type == null ? null : type.toString()});
					final Response<T> success = Response.success(false, body, call, response);
					if (call.isCanceled()) {
						finishCanceled();
						return;
					}
					runOnMain(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(success);
							callback.onFinish();
						}
					});
				} catch (Throwable e) {
					if (call.isCanceled()) finishCanceled();
					else deliverError(call, response, e, cached);
				}
			}
		});
	}

	/** A cancelled request (cancelTag) hears neither success nor error, only onFinish. */
	private void finishCanceled() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onFinish();
			}
		});
	}

	private void deliverError(Call call, okhttp3.Response rawResponse, Throwable e, Object[] cached) {
		if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
			try {
				T body = callback.convertResponse(cachedResponse(call.request(), cached));
				postCacheSuccess(Response.success(true, body, call, rawResponse), true);
				return;
			} catch (Throwable ignored) {
				// falls through to onError
			}
		}
		final Response<T> error = Response.error(false, call, rawResponse, e);
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onError(error);
				callback.onFinish();
			}
		});
	}

	private void postCacheSuccess(final Response<T> response, final boolean finish) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onCacheSuccess(response);
				if (finish) callback.onFinish();
			}
		});
	}

	private static okhttp3.Response cachedResponse(okhttp3.Request request, Object[] cached) {
		MediaType type = cached[1] == null ? null : MediaType.parse((String) cached[1]);
		return new okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
				.body(ResponseBody.create(type, (byte[]) cached[0])).build();
	}

	private static void await(CountDownLatch latch) {
		try {
			latch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	protected static void runOnMain(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
		else OkGo.getInstance().getDelivery().post(runnable);
	}

	/** url?key=value&... (encoded), for GET requests and cache keys. */
	public static String createUrlFromParams(String url, Map<String, List<String>> params) {
		HttpUrl parsed = HttpUrl.parse(url);
		if (parsed == null) return url;
		HttpUrl.Builder builder = parsed.newBuilder();
		for (Map.Entry<String, List<String>> entry : params.entrySet()) {
			for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
		}
		return builder.build().toString();
	}
}
