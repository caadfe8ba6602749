/*
 * Describes a work shift: a class name and type, several time strings (on, off, start, end, work,
 * flexible and rest times), a week string, the user name, and a list of UinFlowControl entries
 * beside a single controlId. Every time is held as text, so any comparison or arithmetic needs
 * parsing first. The class does not check one time against another.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UinCheckWorkClass implements Serializable {
    private String className;
    private String classType;
    /**
     * A lone string beside the controls list; the setters store each independently, so neither is
     * derived from the other.
     */
    private String controlId;
    /**
     * Null until set, and getControls returns this same list, so edits made through it change this
     * object.
     */
    private List<UinFlowControl> controls;
    private String endTime;
    private String flexibletime;
    private String id;
    private String offTime;
    private String onTime;
    /**
     * A single String despite the plural name; any splitting into parts happens outside this
     * class.
     */
    private String restTimes;
    private String startTime;
    private String userName;
    /**
     * Held as one string; the class does not parse or check what it contains.
     */
    private String week;
    private String workTime;

    public UinCheckWorkClass() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public List<UinFlowControl> getControls() {
        return controls;
    }

    public void setControls(List<UinFlowControl> controls) {
        this.controls = controls;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFlexibletime() {
        return flexibletime;
    }

    public void setFlexibletime(String flexibletime) {
        this.flexibletime = flexibletime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getRestTimes() {
        return restTimes;
    }

    public void setRestTimes(String restTimes) {
        this.restTimes = restTimes;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
