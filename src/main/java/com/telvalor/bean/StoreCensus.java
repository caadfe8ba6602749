/*
 * Stores one row of five values: an int count named add, plus a time, a title, a user name and a
 * zf string, all read and written through plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class StoreCensus implements Serializable {
    /**
     * A primitive int, so a count that was never set reads 0 rather than null.
     */
    private int add;
    private String time;
    private String title;
    private String userName;
    private String zf;

    public StoreCensus() {
    }

    public int getAdd() {
        return add;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getZf() {
        return zf;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }
}
