// Stand-in for OkGo 3 (not served): turns the okhttp3 response into the callback's type (runs off the main thread).
package com.lzy.okgo.convert;

public interface Converter<T> {
	T convertResponse(okhttp3.Response response) throws Throwable;
}
