/*
 * Holds one follower entry: the time as text, an icon, a nickname and a user name. Each sits
 * behind a plain getter and setter with no validation, and instances are Serializable.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinServiceAccountFollow implements Serializable {
    private String createTime;
    private String icon;
    /**
     * nickName and userName are separate fields; nothing here falls back from one to the other
     * when one is null.
     */
    private String nickName;
    private String userName;

    public UinServiceAccountFollow() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
