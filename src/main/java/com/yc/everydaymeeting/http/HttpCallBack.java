/*
 * Callback pair: postPrePay receives a code string; generateOrder takes nothing.
 */
package com.yc.everydaymeeting.http;

public interface HttpCallBack {

    void postPrePay(String code);

    void generateOrder();
}
