/*
 * Carries attendance statistics on top of BaseBean: an average-hours string, a UinCheckWorkGroup,
 * two sign lists, six day counts kept as strings, a UinCheckWorkUser and a ranking. The list
 * getters never return null, and the day-count strings start empty rather than null, so a freshly
 * built object can be read without null checks on those members.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceStatisticsEntity extends BaseBean implements Serializable {
    //考勤时长统计
    private String avgHours;
    private UinCheckWorkGroup model;
    /**
     * When unset, getHardWorkList and getHardWorkTimeList build a new empty ArrayList on each call
     * without storing it, so items added to that result are lost. To fill a list, build it and
     * pass it to the setter.
     */
    private List<UinCheckWorkSign> hardWorkList;
    private List<CheckWorkSignInfo> hardWorkTimeList;
    /**
     * Day counts start as empty strings, not numbers; passing null to a setter makes the matching
     * getter return null.
     */
    private String lackDays="";
    private String normalDays="";
    private String workDays="";
    private String lateDays = "";
    private String earlyDays = "";
    private String absentDays = "";
    private UinCheckWorkUser user;
    /**
     * Boxed Integer, null until setRanking is called, so unboxing it before then throws
     * NullPointerException.
     */
    private Integer ranking;

    public String getAvgHours() {
        return avgHours;
    }

    public void setAvgHours(String avgHours) {
        this.avgHours = avgHours;
    }

    public UinCheckWorkGroup getModel() {
        return model;
    }

    public void setModel(UinCheckWorkGroup model) {
        this.model = model;
    }

    public List<UinCheckWorkSign> getHardWorkList() {
        return hardWorkList == null ? new ArrayList<UinCheckWorkSign>() : hardWorkList;
    }

    public void setHardWorkList(List<UinCheckWorkSign> list) {
        this.hardWorkList = list;
    }

    public List<CheckWorkSignInfo> getHardWorkTimeList() {
        return hardWorkTimeList == null ? new ArrayList<CheckWorkSignInfo>() : hardWorkTimeList;
    }

    public void setHardWorkTimeList(List<CheckWorkSignInfo> list) {
        this.hardWorkTimeList = list;
    }

    public String getLackDays() {
        return lackDays;
    }

    public void setLackDays(String lackDays) {
        this.lackDays = lackDays;
    }

    public String getNormalDays() {
        return normalDays;
    }

    public void setNormalDays(String normalDays) {
        this.normalDays = normalDays;
    }

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public String getLateDays() {
        return lateDays;
    }

    public void setLateDays(String lateDays) {
        this.lateDays = lateDays;
    }

    public String getEarlyDays() {
        return earlyDays;
    }

    public void setEarlyDays(String earlyDays) {
        this.earlyDays = earlyDays;
    }

    public String getAbsentDays() {
        return absentDays;
    }

    public void setAbsentDays(String absentDays) {
        this.absentDays = absentDays;
    }

    public UinCheckWorkUser getUser() {
        return user;
    }

    public void setUser(UinCheckWorkUser user) {
        this.user = user;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

}
