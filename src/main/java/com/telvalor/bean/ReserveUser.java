/*
 * Details of one user tied to a reservation: fee, icon, nick name, phone number and username, all
 * as strings passed through unchanged.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class ReserveUser implements Serializable {
    /**
     * Kept as a string exactly as given, so code that sums or compares fees has to parse it first.
     */
    private String fee;
    private String icon;
    private String nickName;
    /**
     * Stored as text, with no format check.
     */
    private String phoneNum;
    private String username;

    public ReserveUser() {
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
