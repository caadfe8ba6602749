// Stand-in for OkGo 3 (not served): a GET; the fields go into the URL's query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
	public GetRequest(String url) {
		super(url);
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public RequestBody generateRequestBody() {
		return null;
	}

	@Override
	public okhttp3.Request generateRequest(RequestBody requestBody) {
		url = createUrlFromParams(baseUrl, params.urlParamsMap);
		return requestBuilder().url(url).get().build();
	}
}
