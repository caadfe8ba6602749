// Stand-in for Baidu OCR (no recognition service): the local scan-quality check needs a licence, which is never granted: init reports an error.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
	public interface CameraNativeInitCallback {
		void onError(int errorCode, Throwable e);
	}

	public static final int NO_LICENSE = 10;

	public static void init(Context context, String license, CameraNativeInitCallback callback) {
		if (callback != null) callback.onError(NO_LICENSE, new IllegalStateException("OCR licence unavailable"));
	}

	public static void release() {
	}
}
