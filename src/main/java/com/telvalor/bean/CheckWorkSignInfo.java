/*
 * Holds one user's sign details as a mutable serializable record of eight String fields with plain
 * getters and setters. The fields cover start and end times and pictures, a time value, icon,
 * nickname and user name.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CheckWorkSignInfo implements Serializable {
    /**
     * Picture and time fields get no format check: whatever the setter receives is returned
     * unchanged, and each field starts null.
     */
    private String endPicture;
    private String endTime;
    private String icon;
    private String nickName;
    private String startPicture;
    private String startTime;
    /**
     * time is stored apart from startTime and endTime; nothing here derives one from the others.
     */
    private String time;
    private String userName;

    public CheckWorkSignInfo() {
    }

    public String getEndPicture() {
        return endPicture;
    }

    public void setEndPicture(String endPicture) {
        this.endPicture = endPicture;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getStartPicture() {
        return startPicture;
    }

    public void setStartPicture(String startPicture) {
        this.startPicture = startPicture;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
