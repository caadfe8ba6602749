/*
 * Declares a schedule list query by int status and account, and a weather-and-unread lookup keyed
 * on a single longLat String. Both answer through the handler.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface IScheduleDao extends IBaseDao {
    void getScheduleList(int status, String account, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void getWeatherAndUnRead(String longLat, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
}
