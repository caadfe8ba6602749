/*
 * Posts schedule queries; both methods send startTime, the app's current city as cityName, and the
 * logged-in user name under the lowercase key username.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.dao.interfaces.IScheduleDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;

public class ScheduleDaoImpl extends BaseDaoImpl implements IScheduleDao{

	@Override
	public void getWeatherAndUnRead(String startTime , MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("startTime", params, startTime);
		insertParams("cityName",params,MyApplication.getInstance().getCurrentCity());
		insertParams("username", params, LoginInformation.getInstance().getUser().getUserName());
		MyHttpService.post("schedule/searchScheduleUnDoneCountAndWeather.shtml", params, handler);
	}

	/**
	 * Adds page and posts to the searchScheduleWithoutWeather path; getWeatherAndUnRead posts the
	 * same fields, without page, to the other path.
	 */
	@Override
	public void getScheduleList(int page, String startTime,
			MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("startTime", params, startTime);
		insertParams("page",params,page+"");
		insertParams("cityName",params,MyApplication.getInstance().getCurrentCity());
		insertParams("username", params, LoginInformation.getInstance().getUser().getUserName());
		MyHttpService.post("schedule/searchScheduleWithoutWeather.shtml", params, handler);
	}

}
