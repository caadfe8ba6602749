// Stand-in for OkGo 3 (not served): what a request reports to; convertResponse runs off the main thread, the rest on it.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
	void onStart(Request<T, ? extends Request> request);

	void onSuccess(Response<T> response);

	void onCacheSuccess(Response<T> response);

	void onError(Response<T> response);

	void onFinish();

	void uploadProgress(Progress progress);

	void downloadProgress(Progress progress);
}
