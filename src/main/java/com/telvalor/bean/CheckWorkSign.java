/*
 * Gathers, in one flat record, user fields (userName, nickName, staffNumber, icon, nos), group
 * fields (groupName, groupId), ten counters under the same short prefixes AttendancePoints uses,
 * time totals and averages, start, end and time strings, and an orders value. Every accessor is a
 * plain get or set with no defaults, so reference fields are null until set and the two int totals
 * start at 0. Unlike in AttendancePoints, the counters here are strings, so values moved between
 * the two need converting, for example 1.5f to "1.5" with String.valueOf.
 */
package com.telvalor.bean;

public class CheckWorkSign {
    private String userName;
    private String nickName;
    private String nos;
    /**
     * Counters are Strings with no default, so getCcNum and the rest return null until set and
     * must be parsed before any arithmetic.
     */
    private String ccNum;
    private String groupName;
    private String qjNum;
    private String wqNum;
    private String kgNum;
    private String qkNum;
    private String cdNum;
    private String workNum;
    private String staffNumber;
    private String zcNum;
    private String ztNum;
    /**
     * Early and late totals are primitive int and read 0 when never set, while the time totals
     * below are boxed.
     */
    private int totalEarlyTime;
    private int totalLateTime;
    /**
     * totalTime and averageTime are boxed Float: an unset value returns null, and assigning it to
     * a float unboxes it and throws NullPointerException.
     */
    private Float totalTime;
    private Float averageTime;
    private String cqNum;
    /**
     * time, startTime and endTime are plain strings with no format check; whatever the setter
     * receives is returned.
     */
    private String time;
    private String icon;
    private String startTime;
    private String endTime;
    /**
     * orders and groupId are boxed Integer, null until set, so sorting or comparing on them has to
     * handle null first.
     */
    private  Integer orders;
    private Integer groupId;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNos() {
        return nos;
    }

    public void setNos(String nos) {
        this.nos = nos;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getCcNum() {
        return ccNum;
    }

    public void setCcNum(String ccNum) {
        this.ccNum = ccNum;
    }

    public String getQjNum() {
        return qjNum;
    }

    public void setQjNum(String qjNum) {
        this.qjNum = qjNum;
    }

    public String getWqNum() {
        return wqNum;
    }

    public void setWqNum(String wqNum) {
        this.wqNum = wqNum;
    }

    public String getKgNum() {
        return kgNum;
    }

    public void setKgNum(String kgNum) {
        this.kgNum = kgNum;
    }

    public String getQkNum() {
        return qkNum;
    }

    public void setQkNum(String qkNum) {
        this.qkNum = qkNum;
    }

    public String getCdNum() {
        return cdNum;
    }

    public void setCdNum(String cdNum) {
        this.cdNum = cdNum;
    }

    public String getZtNum() {
        return ztNum;
    }

    public void setZtNum(String ztNum) {
        this.ztNum = ztNum;
    }

    public String getZcNum() {
        return zcNum;
    }

    public void setZcNum(String zcNum) {
        this.zcNum = zcNum;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getCqNum() {
        return cqNum;
    }

    public void setCqNum(String cqNum) {
        this.cqNum = cqNum;
    }

    public int getTotalEarlyTime() {
        return totalEarlyTime;
    }

    public void setTotalEarlyTime(int totalEarlyTime) {
        this.totalEarlyTime = totalEarlyTime;
    }

    public int getTotalLateTime() {
        return totalLateTime;
    }

    public void setTotalLateTime(int totalLateTime) {
        this.totalLateTime = totalLateTime;
    }

    public Float getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Float totalTime) {
        this.totalTime = totalTime;
    }

    public Float getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(Float averageTime) {
        this.averageTime = averageTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
