package com.pelrofen.sdk;

/**
 * A failed call of the card-recognition service, with the HTTP status or the service's error code.
 */
public class BaseException extends Exception {
	private final int code;

	public BaseException(int code) {
		super("error code " + code);
		this.code = code;
	}

	public BaseException(int code, Throwable cause) {
		super("error code " + code, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
