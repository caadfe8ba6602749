/*
 * Serializable schedule entry whose fifteen fields are all Strings: timing values, online and
 * offline places, a map coordinate, an object id, a type and two yunwu fields. Nothing is parsed
 * or checked here, so any ordering among start, end, first, last and clock times depends on the
 * code that fills and reads them. Each getter returns its field and each setter replaces it.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinSchedule implements Serializable {
    /**
     * clockTime, startTime, endTime, firstTime and lastTime are stored with no format enforced.
     * Comparing any two of them needs the same parsing on both sides.
     */
    private String clockTime;
    private String endTime;
    private String firstTime;
    private String id;
    private String lastTime;
    /**
     * The coordinate is a single string, and splitting it into parts is left to whoever reads it.
     */
    private String mapCoordinate;
    private String objectId;
    private String offlineAddress;
    private String onlineAddress;
    /**
     * Held as plain text in memory, and written out as-is whenever the object is serialized.
     */
    private String onlinePwd;
    private String scheduleName;
    private String startTime;
    /**
     * Nothing here ties the type value to which address fields are filled, so online and offline
     * fields can both be set or both be null.
     */
    private String type;
    /**
     * yunwuMeetId and yunwuUserType are stored independently, and nothing here keeps them
     * consistent with each other.
     */
    private String yunwuMeetId;
    private String yunwuUserType;

    public UinSchedule() {
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getOfflineAddress() {
        return offlineAddress;
    }

    public void setOfflineAddress(String offlineAddress) {
        this.offlineAddress = offlineAddress;
    }

    public String getOnlineAddress() {
        return onlineAddress;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    public String getOnlinePwd() {
        return onlinePwd;
    }

    public void setOnlinePwd(String onlinePwd) {
        this.onlinePwd = onlinePwd;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYunwuMeetId() {
        return yunwuMeetId;
    }

    public void setYunwuMeetId(String yunwuMeetId) {
        this.yunwuMeetId = yunwuMeetId;
    }

    public String getYunwuUserType() {
        return yunwuUserType;
    }

    public void setYunwuUserType(String yunwuUserType) {
        this.yunwuUserType = yunwuUserType;
    }
}
