// Stand-in for Baidu OCR (no recognition service): what to recognise: an ID card image and its side.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
	public static final String ID_CARD_SIDE_FRONT = "front";
	public static final String ID_CARD_SIDE_BACK = "back";

	private File imageFile;
	private String idCardSide;
	private boolean detectDirection;
	private int imageQuality;

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public void setIdCardSide(String idCardSide) {
		this.idCardSide = idCardSide;
	}

	public void setDetectDirection(boolean detectDirection) {
		this.detectDirection = detectDirection;
	}

	public void setImageQuality(int imageQuality) {
		this.imageQuality = imageQuality;
	}
}
