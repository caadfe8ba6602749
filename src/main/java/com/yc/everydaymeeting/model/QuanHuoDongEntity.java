/*
 * Serializable bean for an event: title, start and end times, a group id, its own id, an icon, a
 * join count, a map location with a coordinate field and a remark. Every field is a String,
 * including the times, the count and the coordinate, so none are parsed or checked here.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanHuoDongEntity implements Serializable {
    private String activityTitle;
    /**
     * Nothing here stops endTime from preceding startTime.
     */
    private String endTime;
    private String groupId;
    private String icon;
    private String id;
    /**
     * joinCount is text, so adding one requires parsing it; the class keeps no numeric counter.
     */
    private String joinCount;
    /**
     * mapCoordinate is a single String beside the mapLocation text; this class fixes no format for
     * it, so reader and writer must agree.
     */
    private String mapCoordinate;
    private String mapLocation;
    private String remark;
    private String startTime;

    public QuanHuoDongEntity() {
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
