/*
 * Serializable row pairing an id with a nickname, an icon and a state string, read and written
 * through plain accessors.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UserResumeApply implements Serializable {
    private String currentId;
    private String icon;
    private String nickName;
    /**
     * The state is kept as a String whose allowed values are not checked here. It is null until
     * setState is called.
     */
    private String state;

    public UserResumeApply() {
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
