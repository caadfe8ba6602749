/*
 * Declares attendance requests for records, statistics, groups, classes, rest days, service seats
 * and accounts, and signing. Each returns void and hands the reply to the
 * MyJsonHttpResponseHandler passed last. The list methods take a page number.
 */
package com.telvalor.dao.interfaces;

import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.bean.UinCheckWorkRest;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface IAttendanceDao extends IBaseDao {

	public void getAttendanceList(int page, MyJsonHttpResponseHandler handler);

	public void getAttendanceStatistics(String startDate,
			String endDate, String replace,
			MyJsonHttpResponseHandler handler);

	public void getAttendanceGroup(int page, MyJsonHttpResponseHandler handler);

	public void getAttendanceGroupInfo(String replace, String info,
			MyJsonHttpResponseHandler handler);

	public void saveAttendanceClass(UinCheckWorkClass bean,
			MyJsonHttpResponseHandler handler);

	public void getAttendanceRest(int page, MyJsonHttpResponseHandler handler);

	public void saveAttendanceRest(UinCheckWorkRest bean,
			MyJsonHttpResponseHandler handler);
	
	/**
	 * saveAttendanceRest is overloaded by bean type, so the compiler picks the version from the
	 * argument's static type. A bare null argument matches both and needs a cast to compile.
	 */
	public void saveAttendanceRest(UinCheckWorkHolidayCommon bean,
			MyJsonHttpResponseHandler handler);
	
	public void getCustomServiceSeat(int page, MyJsonHttpResponseHandler handler);
	
	public void saveServiceSeat(UinServiceSeat bean, MyJsonHttpResponseHandler handler);
	
	public void getCustomServiceAccount(int page, MyJsonHttpResponseHandler handler);
	
	public void saveCustomServiceAccount(UinServiceAccount bean, MyJsonHttpResponseHandler handler);
	
	/**
	 * All five values are Strings in a fixed order, so swapped arguments still compile.
	 */
	public void checkWorkSign(String userId, String groupId, String isSign, String x, String y, MyJsonHttpResponseHandler handler);

	public void saveAttendanceGroup(UinCheckWorkGroup bean, MyJsonHttpResponseHandler handler);
}
