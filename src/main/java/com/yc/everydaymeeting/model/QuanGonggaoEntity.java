/*
 * Serializable bean for a posted notice: title, body text, a user name and icon, an id, a creation
 * time and an integer sort key. Every field starts null except sort, which starts at 0.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanGonggaoEntity implements Serializable {
    private String cteateTime;
    /**
     * Body and title are plain text with no length or null checks.
     */
    private String groupBodyText;
    private String groupTitle;
    private String icon;
    private String id;
    /**
     * sort is a primitive int, so an unset value reads as 0; the class itself does no ordering.
     */
    private int sort;
    private String userName;

    public QuanGonggaoEntity() {
    }

    public String getCteateTime() {
        return cteateTime;
    }

    public void setCteateTime(String cteateTime) {
        this.cteateTime = cteateTime;
    }

    public String getGroupBodyText() {
        return groupBodyText;
    }

    public void setGroupBodyText(String groupBodyText) {
        this.groupBodyText = groupBodyText;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
