/*
 * Posts account requests about mobile numbers and logging out. checkMobile and getCaptcha send
 * only the number and never read LoginInformation. resetMobileNo and logout dereference the
 * logged-in user to add its name.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.dao.interfaces.IUserDao;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

public class UserDaoImpl extends BaseDaoImpl implements IUserDao{

	@Override
	public void checkMobile(String mobileNo, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("mobileNo", params, mobileNo);
		MyHttpService.post("mobile/checkMobileNoIsExist.do", params, handler);
	}

	@Override
	public void getCaptcha(String mobileNo, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("mobileNo", params, mobileNo);
		// The path comes from the MyURL.kGetCaptchaURL constant rather than a literal as in the
		// other methods.
		MyHttpService.post(MyURL.kGetCaptchaURL, params, handler);
	}

	@Override
	public void resetMobileNo(String mobileNo, String captchaCode,
			MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("mobileNo", params, mobileNo);
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		// The captchaCode supplied by the caller travels with the new number and the current user
		// name in one request.
		insertParams("captchaCode", params, captchaCode);
		MyHttpService.post("mobile/resetMobileNo.do",params,handler);
	}

	@Override
	public void logout(MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		MyHttpService.post("mobile/loginOut.do", params, handler);
	}

}
