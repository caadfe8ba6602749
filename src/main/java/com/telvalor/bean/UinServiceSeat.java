/*
 * Groups the details of one seat into a Serializable bean: identifiers, name and class text, a
 * duty user name together with a list of UserModel entries, a list of UinCompanyTeam entries,
 * meeting id, password and URL strings, a schedule string and an open-meeting flag. Every member
 * is a private field reached through a plain getter and setter. Nothing is derived, validated or
 * kept in step between fields, so dutyUserName and dutyUserList, for example, can disagree.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UinServiceSeat implements Serializable {
    /**
     * Held as text; no date parsing or format check happens here, so any string the setter
     * receives is kept.
     */
    private String createdDate;
    /**
     * Typed as the concrete ArrayList; the setter keeps the caller's list and the getter hands
     * back that same object, so edits through either side change the bean.
     */
    private ArrayList<UserModel> dutyUserList;
    private String dutyUserName;
    private String groupId;
    private String hostPwd;
    private String hostUrl;
    private String id;
    /**
     * isMobileMessage and isUService are Strings, not booleans: whatever text is set is kept, and
     * tests on them must compare text.
     */
    private String isMobileMessage;
    private String isUService;
    private String meetId;
    private String meetPwd;
    private String meetingOnlineSite;
    private String mobileNo;
    /**
     * An Integer, so it can be null; unboxing a null value to int throws NullPointerException.
     */
    private Integer openMetting;
    private String schedule;
    private String seatClasses;
    private String seatId;
    private String seatName;
    /**
     * Shares the caller's list the same way dutyUserList does; no copy is made.
     */
    private ArrayList<UinCompanyTeam> teamList;
    private String userId;

    /**
     * Leaves all fields null, including both lists, so callers iterating a list must check for
     * null first.
     */
    public UinServiceSeat() {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public ArrayList<UserModel> getDutyUserList() {
        return dutyUserList;
    }

    public void setDutyUserList(ArrayList<UserModel> dutyUserList) {
        this.dutyUserList = dutyUserList;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public void setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsMobileMessage() {
        return isMobileMessage;
    }

    public void setIsMobileMessage(String isMobileMessage) {
        this.isMobileMessage = isMobileMessage;
    }

    public String getIsUService() {
        return isUService;
    }

    public void setIsUService(String isUService) {
        this.isUService = isUService;
    }

    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public String getMeetPwd() {
        return meetPwd;
    }

    public void setMeetPwd(String meetPwd) {
        this.meetPwd = meetPwd;
    }

    public String getMeetingOnlineSite() {
        return meetingOnlineSite;
    }

    public void setMeetingOnlineSite(String meetingOnlineSite) {
        this.meetingOnlineSite = meetingOnlineSite;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getOpenMetting() {
        return openMetting;
    }

    public void setOpenMetting(Integer openMetting) {
        this.openMetting = openMetting;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSeatClasses() {
        return seatClasses;
    }

    public void setSeatClasses(String seatClasses) {
        this.seatClasses = seatClasses;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
