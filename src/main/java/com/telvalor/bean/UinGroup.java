/*
 * Holds one group's record as eight String fields with plain getters and setters; no getter
 * supplies a default, so any field never set comes back null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinGroup implements Serializable {
    private String groupName;
    private String groupOnlineSite;
    /**
     * hostpwd and meetpwd are stored and returned as plain Strings, and being non-transient they
     * are included whenever the object is serialized.
     */
    private String hostpwd;
    private String icon;
    private String id;
    private String meetpwd;
    /**
     * Holds a user id as text; no UserModel is kept alongside it.
     */
    private String userId;
    private String yunwuMeetId;

    public UinGroup() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupOnlineSite() {
        return groupOnlineSite;
    }

    public void setGroupOnlineSite(String groupOnlineSite) {
        this.groupOnlineSite = groupOnlineSite;
    }

    public String getHostpwd() {
        return hostpwd;
    }

    public void setHostpwd(String hostpwd) {
        this.hostpwd = hostpwd;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetpwd() {
        return meetpwd;
    }

    public void setMeetpwd(String meetpwd) {
        this.meetpwd = meetpwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYunwuMeetId() {
        return yunwuMeetId;
    }

    public void setYunwuMeetId(String yunwuMeetId) {
        this.yunwuMeetId = yunwuMeetId;
    }
}
