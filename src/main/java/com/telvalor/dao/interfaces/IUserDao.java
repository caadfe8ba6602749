/*
 * Declares account calls beyond IBaseDao: requesting a captcha for a phone number, checking a
 * number, logging out, and resetting the mobile number with the yanzm value. Each call reports via
 * its handler.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface IUserDao extends IBaseDao {

    void getCaptcha(String phoneNumber,  MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void checkMobile(String phoneNumber, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void logout(MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void resetMobileNo(String mobileNo, String yanzm, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

}
