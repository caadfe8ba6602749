// Stand-in for Tencent IM SDK (no server reachable): the answer to an operation with a value (on the main thread).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
	void onError(int code, String desc);

	void onSuccess(T t);
}
