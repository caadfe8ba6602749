// Stand-in for Baidu OCR (no recognition service): every request answers onError "OCR service unavailable" (on the main thread).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
	private static final OCR INSTANCE = new OCR();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static OCR getInstance() {
		return INSTANCE;
	}

	public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
		unavailable(listener);
	}

	/** No licence is ever granted. */
	public String getLicense() {
		return null;
	}

	public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
		unavailable(listener);
	}

	private static void unavailable(final OnResultListener<?> listener) {
		if (listener != null) MAIN.post(() -> listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service unavailable")));
	}
}
