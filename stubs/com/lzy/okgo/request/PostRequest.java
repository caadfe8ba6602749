// Stand-in for OkGo 3 (not served): a POST (form, multipart or JSON body).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
	public PostRequest(String url) {
		super(url);
	}

	@Override
	public String getMethod() {
		return "POST";
	}
}
