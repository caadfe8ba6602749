// Stand-in for Baidu search (no search server reachable): answers each search, on the main thread, with NETWORK_ERROR.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class NoServer {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private NoServer() {
	}

	public static <R extends SearchResult> void answer(final R result, final java.util.function.Consumer<R> listener) {
		result.error = SearchResult.ERRORNO.NETWORK_ERROR;
		if (listener != null) MAIN.post(() -> listener.accept(result));
	}
}
