// Stand-in for OkGo 3 (not served): base callback; subclasses give convertResponse and onSuccess.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

	@Override
	public void onStart(Request<T, ? extends Request> request) {
	}

	@Override
	public void onCacheSuccess(Response<T> response) {
	}

	@Override
	public void onError(Response<T> response) {
		if (response.getException() != null) response.getException().printStackTrace();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void uploadProgress(Progress progress) {
	}

	@Override
	public void downloadProgress(Progress progress) {
	}
}
