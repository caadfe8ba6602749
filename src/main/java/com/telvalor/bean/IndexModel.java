/*
 * Pairs a group name with an untyped payload; callers must cast obj back to whatever type they
 * stored.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

public class IndexModel {
    /**
     * @群名称
     */
    public  String topc;

    /**
     * The value goes through Sys.isCheckNull instead of being returned raw.
     */
    public String getTopc() {
        return Sys.isCheckNull(topc);
    }

    public void setTopc(String topc) {
        this.topc = topc;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public  Object obj;
}
