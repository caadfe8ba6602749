// Stand-in for Tencent IM SDK (no server reachable): the answer to an operation without a value (on the main thread).
package com.tencent.imsdk;

public interface TIMCallBack {
	void onError(int code, String desc);

	void onSuccess();
}
