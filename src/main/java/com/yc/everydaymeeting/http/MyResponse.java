/*
 * Immutable result of one request: every field is final and set in the constructor, so a response
 * cannot change after construction.
 */
package com.yc.everydaymeeting.http;

/**
 * MyHttpTask 发给 Handler 的结果：是否完成请求、返回内容、服务器的错误码和错误信息、状态码是否异常
 */
public class MyResponse {
	public final boolean success;
	public final String content;
	public final String errorCode;
	public final String errorMsg;
	public final boolean isStateError;

	public MyResponse(boolean success, String content, String errorCode, String errorMsg, boolean isStateError) {
		this.success = success;
		this.content = content;
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
		this.isStateError = isStateError;
	}
}
