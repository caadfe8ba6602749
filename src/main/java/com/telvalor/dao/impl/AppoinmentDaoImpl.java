/*
 * Builds form parameters for appointment and professor requests and hands them, with the caller's
 * handler, to MyHttpService.post under a fixed endpoint path for each method. Nothing is returned,
 * so each result reaches the caller only through the handler. Most methods add the logged-in
 * user's name, read from LoginInformation at call time, so a user must be logged in before they
 * are called.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.dao.interfaces.IAppoinmentDao;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinOrder;

public class AppoinmentDaoImpl extends BaseDaoImpl implements IAppoinmentDao {
    /**
     * Searches professors with the date, type, label and name filters carried by order. curpage is
     * turned into text, so page 3 is sent as "3", and the searching user goes in currentUserName.
     */
    @Override
    public void getProfessorList(UinOrder order, int curpage, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("workDate", params, order.getWorkDate());
        insertParams("orderType", params,order.getOrderType());
        insertParams("orderLabel", params,order.getOrderLabel());
        insertParams("page", params, curpage + "");
        insertParams("orderName", params,order.getOrderName());
        insertParams("currentUserName", params,LoginInformation.getInstance().getUser()
                .getUserName());
        MyHttpService.post("order/searchProfessor.shtml", params, handler);
    }

    /**
     * Sends orderId with the logged-in user's name, whereas getAppoinmentOrderInfo below takes the
     * user name from its caller instead.
     */
    @Override
    public void getAppontmentInfo(String orderId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("order/getOrderInfo.shtml", params, handler);
    }

    @Override
    public void getAppoinmentOrderInfo(String orderId, String userName, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("userName", userName);
        MyHttpService.post("order/getAppoinmentOrderInfo.shtml", params, handler);

    }

    /**
     * watchProfessor and cancleWatchProfessor send the same two fields and differ only in
     * endpoint, so a follow and its undo name the same professorName and user.
     */
    @Override
    public void watchProfessor(String professorName, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("professorName", professorName);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/watchProfessor.shtml", params, handler);
    }
    /**
     * userName selects whose created orders to list, while currentUserName is always the logged-in
     * user, so the two may differ.
     */
    @Override
    public void getCreateAppoinmentListByUsername(String userName, int curpage, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("currentUserName", LoginInformation.getInstance().getUser().getUserName());
        params.put("page", String.valueOf(curpage));
        MyHttpService.post("order/getOrderListByUser.shtml", params, handler);
    }

    @Override
    public void personOrder(String orderDetailId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderDetailIds", orderDetailId);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("order/personOrder.shtml", params, handler);
    }

    @Override
    public void cancleWatchProfessor(String professorName, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("professorName", professorName);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/cancelWatchProfessor.shtml", params, handler);
    }
}
