/*
 * Holds one sign record as a mutable serializable value for a multi-type list adapter. itemType,
 * returned through the MultiItemEntity interface, tells the adapter which layout to use, while the
 * other fields carry address, times, counts and state.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CheckWorkMonthDetailSignEntity implements MultiItemEntity, Serializable {
    private String address;
    private String avgSeconds;
    /**
     * checkCount starts at 0 under either constructor.
     */
    private int checkCount;
    private String endTime;
    /**
     * Stays 0 with the no-argument constructor; the int constructor or the setter changes it.
     */
    private int itemType;
    private String pDate;
    private String signState;
    private String startTime;

    public CheckWorkMonthDetailSignEntity() {
    }

    public CheckWorkMonthDetailSignEntity(int itemType) {
        this.itemType = itemType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvgSeconds() {
        return avgSeconds;
    }

    public void setAvgSeconds(String avgSeconds) {
        this.avgSeconds = avgSeconds;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * getpDate and setpDate keep the field's lowercase p, so code that looks for getPDate or
     * setPDate will not find them.
     */
    public String getpDate() {
        return pDate;
    }

    public void setpDate(String pDate) {
        this.pDate = pDate;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
