package com.pelrofen.sdk;

/**
 * Writing the request body (the card image) to the service failed.
 */
public class PostException extends BaseException {

	public PostException(int code, Throwable cause) {
		super(code, cause);
	}
}
