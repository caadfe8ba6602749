/*
 * Plain serializable holder of six string fields for one contact, filled by the six-argument
 * constructor or by setters. UserInfoDao reads and writes these same fields, in this order, as the
 * columns of its table, and any of them may be null.
 */
package com.dallavex.bean;

import java.io.Serializable;

/**
 * Local copy of a contact shown in chats and contact lists.
 */
public class UserInfo implements Serializable {
    /**
     * The key of the row in UserInfoDao; while it is null, UserInfoDao.hasKey reports false.
     */
    private String id;
    private String userName;
    private String nickName;
    private String icon;
    private String mobile;
    private String userType;

    public UserInfo() {
    }

    /**
     * The argument order matches columns 0 to 5, the order in which UserInfoDao.readEntity passes
     * the cursor values.
     */
    public UserInfo(String id, String userName, String nickName, String icon, String mobile, String userType) {
        this.id = id;
        this.userName = userName;
        this.nickName = nickName;
        this.icon = icon;
        this.mobile = mobile;
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
