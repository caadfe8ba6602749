/*
 * Holds a work-time setup as strings: overall start and end, morning and afternoon start and end,
 * a week value, am and pm values, and a flexible-time flag. Only the four morning and afternoon
 * boundary getters fill in defaults. The others return the stored string, which starts empty.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;

public class AttendanceTimeEntity implements Serializable {
    String startTime = "";
    String endTime = "";
    String amStartTime = "";
    String amEndTime = "";
    String pmStartTime = "";
    String pmEndTime = "";
    String week = "";
    String am = "";
    String pm = "";
    /**
     * Named isFree with accessors isFree() and setFree(boolean), so bean tools see the property as
     * free.
     */
    boolean isFree = false;// 是否弹性工作时间

    public String getAm() {
        return am;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getAmStartTime() {
        // When Sys.isNull(amStartTime) is true, the getter returns a default instead of the stored
        // value. Across the four boundaries the defaults give 08:00 to 12:00, then 13:00 to 18:00.
        // The field itself keeps what was set.
        return Sys.isNull(amStartTime) ? "08:00" : amStartTime;
    }
    public String getWeek() {
        return  week ;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setAmStartTime(String amStartTime) {
        this.amStartTime = amStartTime;
    }

    public String getAmEndTime() {
        return Sys.isNull(amEndTime) ? "12:00" : amEndTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public String getPmStartTime() {
        return Sys.isNull(pmStartTime) ? "13:00" : pmStartTime;
    }

    public void setPmStartTime(String pmStartTime) {
        this.pmStartTime = pmStartTime;
    }

    public String getPmEndTime() {
        return Sys.isNull(pmEndTime) ? "18:00" : pmEndTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
