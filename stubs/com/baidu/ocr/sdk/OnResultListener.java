// Stand-in for Baidu OCR (no recognition service): told of an OCR answer.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
	void onResult(T result);

	void onError(OCRError error);
}
