/*
 * One log entry that carries a creation date, a description, an icon and a nick name, all as
 * strings passed through unchanged.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class MonitorLog implements Serializable {
    /**
     * Kept as the raw text it was given. Nothing here parses or checks its format, so ordering or
     * reformatting dates is left to callers.
     */
    private String createDate;
    private String description;
    private String icon;
    private String nickName;

    public MonitorLog() {
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
}
