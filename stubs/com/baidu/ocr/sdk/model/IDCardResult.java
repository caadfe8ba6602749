// Stand-in for Baidu OCR (no recognition service): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
	private Word name;
	private Word gender;
	private Word ethnic;
	private Word idNumber;
	private Word address;
	private Word signDate;
	private Word expiryDate;
	private Word issueAuthority;

	public Word getName() {
		return name;
	}

	public Word getGender() {
		return gender;
	}

	public Word getEthnic() {
		return ethnic;
	}

	public Word getIdNumber() {
		return idNumber;
	}

	public Word getAddress() {
		return address;
	}

	public Word getSignDate() {
		return signDate;
	}

	public Word getExpiryDate() {
		return expiryDate;
	}

	public Word getIssueAuthority() {
		return issueAuthority;
	}
}
