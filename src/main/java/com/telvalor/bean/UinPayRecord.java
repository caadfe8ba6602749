/*
 * Holds one payment record: its type, end time, total fee and two users, one as payer and one as
 * user, with plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinPayRecord implements Serializable {
    private String payType;
    private UserModel payUser;
    private String timeEnd;
    /**
     * totalFee is text, so any sum or comparison needs parsing first; no unit or format is checked
     * here.
     */
    private String totalFee;
    private UserModel user;

    public UinPayRecord() {
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public UserModel getPayUser() {
        return payUser;
    }

    public void setPayUser(UserModel payUser) {
        this.payUser = payUser;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
