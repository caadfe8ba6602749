// Stand-in for Baidu OCR (no recognition service): one recognised field.
package com.baidu.ocr.sdk.model;

public class Word {
	private String words;

	public String getWords() {
		return words;
	}

	@Override
	public String toString() {
		return words;
	}
}
