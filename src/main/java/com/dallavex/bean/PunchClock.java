/*
 * Holds one row of the PUNCH_CLOCK table as eight plain values, seven strings and one boolean
 * flag, each with a getter and setter and no checks. PunchClockDao builds it through the
 * eight-argument constructor when reading a row, reads the getters when binding an insert or
 * update, and refills an existing instance through the setters. Because it implements
 * Serializable, an instance can be written out with standard Java serialization.
 */
package com.dallavex.bean;

import java.io.Serializable;

/**
 * Automatic punch-clock setting of one attendance group for the signed-in user.
 */
public class PunchClock implements Serializable {
    private String uid;
    private String userName;
    private String groupId;
    private String startTime;
    private String endTime;
    private String mapCoordinate;
    private String scope;
    private boolean isOpen;

    public PunchClock() {
    }

    /**
     * Parameters follow the table's column order, and PunchClockDao passes cursor values to it by
     * position, so swapping two String parameters would silently swap those fields on every load.
     */
    public PunchClock(String uid, String userName, String groupId, String startTime, String endTime, String mapCoordinate, String scope, boolean isOpen) {
        this.uid = uid;
        this.userName = userName;
        this.groupId = groupId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mapCoordinate = mapCoordinate;
        this.scope = scope;
        this.isOpen = isOpen;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
