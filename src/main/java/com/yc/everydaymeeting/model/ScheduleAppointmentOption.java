/*
 * Serializable bean for one schedule time slot: id, start and end time text, busy and work-or-rest
 * markers as strings, a person count as text, a selected flag and a list of users.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleAppointmentOption implements Serializable {
    private String endTime;
    private String id;
    private String isBusy;
    private String isWorkOrRest;
    /**
     * personNumber is text and not derived from userList, so the two can disagree.
     */
    private String personNumber;
    /**
     * selected is a primitive boolean, so a new option starts unselected; it is the only
     * non-String scalar here.
     */
    private boolean selected;
    private String startTime;
    /**
     * userList stays null until set; callers must check before reading its size.
     */
    private List<SysUserModel> userList;

    public ScheduleAppointmentOption() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(String isBusy) {
        this.isBusy = isBusy;
    }

    public String getIsWorkOrRest() {
        return isWorkOrRest;
    }

    public void setIsWorkOrRest(String isWorkOrRest) {
        this.isWorkOrRest = isWorkOrRest;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<SysUserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<SysUserModel> userList) {
        this.userList = userList;
    }
}
