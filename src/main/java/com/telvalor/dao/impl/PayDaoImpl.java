/*
 * Posts payment requests to the pay/ paths, each method filling a fresh RequestParams and passing
 * the caller's handler to MyHttpService.post. payForZfb sends only its three arguments. The other
 * three methods add the logged-in user name and the company id from
 * Setting.getMyAppSpWithCompany().
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.dao.interfaces.IPayDao;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;

public class PayDaoImpl extends BaseDaoImpl implements IPayDao{

	/**
	 * The amount goes under the snake_case key total_amount, unlike the camel-case keys beside it,
	 * and is sent as the caller's string with no formatting here.
	 */
	@Override
	public void payForZfb(String subName, String bodyContent,
			String totalAmount, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("subName", params, subName);
		insertParams("bodyContent", params, bodyContent);
		insertParams("total_amount", params, totalAmount);
		MyHttpService.post("pay/getOrderInfo.do", params, handler);
	}

	@Override
	public void authPay(String resultJson, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("resultJson", params, resultJson);
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		insertParams("companyId", params, Setting.getMyAppSpWithCompany());
		MyHttpService.post("pay/alipay.do", params, handler);
	}

	@Override
	public void getPayList(int page, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("page", params, page+"");
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		insertParams("companyId", params, Setting.getMyAppSpWithCompany());
		MyHttpService.post("pay/getPayRecordList.do", params, handler);
	}

	/**
	 * Sends the same user and company fields as getPayList, plus transactionId to pick one
	 * record's history.
	 */
	@Override
	public void getPayHistory(int page, String transactionId,
			MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("page", params, page+"");
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		insertParams("transactionId", params, transactionId);
		insertParams("companyId", params, Setting.getMyAppSpWithCompany());
		MyHttpService.post("pay/getPayHistory.do", params, handler);
	}
}
