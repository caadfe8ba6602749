/*
 * Holds an item's title, two expand flags, a num string and an unread count as a mutable
 * serializable record.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class GroundMgrItem implements Serializable {
    /**
     * title is public and has no accessor, unlike the private fields that have getters and
     * setters.
     */
    public String title;
    private boolean expandNum;
    private boolean expanded;
    private String num;
    /**
     * unreadNum is an int that starts at 0, while num is a String; the class keeps them apart.
     */
    private int unreadNum;

    public GroundMgrItem() {
    }

    public boolean isExpandNum() {
        return expandNum;
    }

    public void setExpandNum(boolean expandNum) {
        this.expandNum = expandNum;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
