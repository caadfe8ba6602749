// Stand-in for Baidu OCR (no recognition service): an OCR access token (none is ever granted here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}
}
