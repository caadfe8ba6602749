/*
 * Declares two release-menu calls beyond IBaseDao: a lookup by account and a removal by flow id.
 * Both answer only through the handler.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;

public interface IReleaseDao extends IBaseDao {
    void getRelaseMenuList(String account, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void deleteRealease(String flowId, MyJsonHttpResponseHandler myJsonHttpResponseHandler);
}
