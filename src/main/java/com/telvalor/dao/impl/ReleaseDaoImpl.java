/*
 * Lists and deletes entries behind the flow/ paths, reading the current company id from the app's
 * getSP() store under a key built from the user name.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.dao.interfaces.IReleaseDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;

public class ReleaseDaoImpl extends BaseDaoImpl implements IReleaseDao{
	/**
	 * Both keys are built when the object is created, from whichever user is logged in then, so an
	 * instance kept across a user switch still reads the old user's keys. For user u1, spId is
	 * "u1_current_company_id".
	 */
	String spStr = LoginInformation.getInstance().getUser().getUserName()+"_current_company_name";
	String spId = LoginInformation.getInstance().getUser().getUserName()+"_current_company_id";
	@Override
	public void getRelaseMenuList(String type , MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// When spId is absent, "0" is sent as companyId.
		params.put("companyId",MyApplication.getInstance().getSP().getString(spId, "0"));
		params.put("type",type);
		params.put("userName",LoginInformation.getInstance().getUser().getUserName());
		MyHttpService.post("flow/getMobileMenuList.shtml", params, handler);
	}

	@Override
	public void deleteRealease(String menuId, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("userName", LoginInformation.getInstance().getUser().getUserName());
		insertParams("menuId", params, menuId);
		MyHttpService.post("flow/deleteMobileMenu.do", params, handler);
	}
}
