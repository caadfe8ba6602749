// Stand-in for OkGo 3 (not served): a request with a body: form fields, multipart with files, or a JSON string.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
	private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

	protected boolean isMultipart;
	protected String json;

	public BodyRequest(String url) {
		super(url);
	}

	public R isMultipart(boolean isMultipart) {
		this.isMultipart = isMultipart;
		return (R) this;
	}

	public R params(String key, File file) {
		params.put(key, file);
		return (R) this;
	}

	public R addFileParams(String key, List<File> files) {
		params.putFileParams(key, files);
		return (R) this;
	}

	/** The body becomes this JSON text; form fields then go into the URL's query. */
	public R upJson(String json) {
		this.json = json;
		return (R) this;
	}

	@Override
	public RequestBody generateRequestBody() {
		if (json != null) {
			// With a JSON body the form fields always go into the URL's query here; OkGo puts them
			// there only when isSpliceUrl(true) was set.
			url = createUrlFromParams(baseUrl, params.urlParamsMap);
			return RequestBody.create(MEDIA_TYPE_JSON, json);
		}
		if (params.fileParamsMap.isEmpty() && !isMultipart) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
				for (String value : entry.getValue()) form.add(entry.getKey(), value);
			}
			return form.build();
		}
		MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
			for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
		}
		for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
			for (File file : entry.getValue()) {
				String type = URLConnection.guessContentTypeFromName(file.getName());
				MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
				multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
			}
		}
		return multipart.build();
	}

	@Override
	public okhttp3.Request generateRequest(RequestBody requestBody) {
		return requestBuilder().url(url).method(getMethod(), requestBody).build();
	}
}
