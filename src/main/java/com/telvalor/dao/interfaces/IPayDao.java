/*
 * Declares payment calls beyond IBaseDao: a list selected by an int type, paying an order, paged
 * history from a start time, and authorisation by app id. Each call answers through its
 * MyJsonHttpResponseHandler.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface IPayDao extends IBaseDao{
    void getPayList(int type, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void payForZfb(String orderNo,String payAppId,String otherPayAppId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
    void getPayHistory(int page,String startTime, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void authPay(String appId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
}
