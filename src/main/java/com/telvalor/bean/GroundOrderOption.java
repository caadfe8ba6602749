/*
 * Holds one option with a date string, an int isUsed, a nickname and a selected flag, as a mutable
 * serializable record.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class GroundOrderOption implements Serializable {
    private String dateString;
    /**
     * isUsed is an int rather than a boolean and starts at 0, and selected starts false. The
     * boolean accessor is named isSelected rather than getSelected.
     */
    private int isUsed;
    private String nickName;
    private boolean selected;

    public GroundOrderOption() {
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
