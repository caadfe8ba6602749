/*
 * Serializable record of one sign entry: class id, flag, group id, map coordinate and location
 * text, needed work time, nick name, picture, sign state and sign time. Every field has a plain
 * getter and setter. All fields except groupId are Strings stored as given, with no parsing of
 * times or coordinates.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class WorkUserSign implements Serializable {
    private String classId;
    private String flag;
    /**
     * The only primitive field, so it defaults to 0 rather than null; an unset group cannot be
     * told apart from group 0.
     */
    private int groupId;
    /**
     * Kept as one String; nothing here splits it into separate numbers or checks its format.
     */
    private String mapCoordinate;
    private String mapLocation;
    private String needWorkTime;
    private String nickName;
    private String picture;
    private String signState;
    private String signTime;

    public WorkUserSign() {
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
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

    public String getNeedWorkTime() {
        return needWorkTime;
    }

    public void setNeedWorkTime(String needWorkTime) {
        this.needWorkTime = needWorkTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
