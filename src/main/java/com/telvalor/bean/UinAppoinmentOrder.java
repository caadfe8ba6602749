/*
 * Links an order record to the person behind it, keeping the order id and number, a nested
 * UinOrder object, the user name and nick name, and two time fields of different types.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinOrder;

import java.io.Serializable;

public class UinAppoinmentOrder implements Serializable {
    /**
     * A boxed Integer, so it can be null, and unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer createTime;
    private String nickName;
    private String orderId;
    private String orderNo;
    private UinOrder orders;
    /**
     * A string kept apart from the numeric createTime; the class does not relate the two.
     */
    private String time;
    private String userName;

    public UinAppoinmentOrder() {
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public UinOrder getOrders() {
        return orders;
    }

    public void setOrders(UinOrder orders) {
        this.orders = orders;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
