/*
 * Extends the loopj JSON handler to hold its caller only weakly, so isExist can tell whether the
 * caller is gone before a callback uses it, and keeps errorCode and errorMsg from a failed
 * request's JSON body.
 */
package com.yc.everydaymeeting.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MyJsonHttpResponseHandler extends JsonHttpResponseHandler {

	protected WeakReference<Object> mActivity = null;
	protected String errorCode;
	protected String errorMsg;

	public MyJsonHttpResponseHandler(Object activity) {
		mActivity = new WeakReference<Object>(activity);
	}

	public boolean isExist() {
		if (mActivity.get() == null) {
			return false;
		}
		return true;
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response) {
		super.onSuccess(statusCode, response);
	}

	@Override
	public void onFailure(int statusCode, Throwable e, JSONObject errRsp) {
		handleError(statusCode, errRsp);
		super.onFailure(statusCode, e, errRsp);
	}

	/**
	 * Only 400, 401 and 500 read the fields; optString gives an empty string for a missing key,
	 * while a null body throws, is caught, and leaves the previous values.
	 */
	private void handleError(int statusCode, JSONObject rsp) {
		if (statusCode != 0) {
			if(statusCode==400||statusCode==401||statusCode==500){
				try {
					errorCode = rsp.optString("errorCode", "");
					errorMsg = rsp.optString("errorMsg", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


}
