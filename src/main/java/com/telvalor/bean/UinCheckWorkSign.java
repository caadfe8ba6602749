/*
 * Serializable record of one attendance sign, with its user, time, location, status, icon and
 * favour data. Most String fields start as empty strings, so they read as "" rather than null
 * until set; picture, icon and isFavour have no initializer and start as null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCheckWorkSign implements Serializable {
    private String id = "", userName = "", nickName = "", picture, groupid = "",
            signTime = "", mapLocation = "", isOut = "", mapCoordinate = "";
    /**
     * Starts at 0 until set; the setter accepts any int without checking it.
     */
    private int signState = 0;//打卡状态
    private String icon;//打卡状态的图标
    private String isFavour;//点赞状态
    /**
     * A primitive int, so it reads 0 rather than null before the setter runs, and nothing stops it
     * from going negative.
     */
    private int favourCount;//点赞数

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The accessor pair keeps the lower-case name groupid, so the bean property is groupid, not
     * groupId, for any name-based mapping.
     */
    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getMapLocation() {
        return mapLocation;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsFavour() {
        return isFavour;
    }

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public int getFavourCount() {
        return favourCount;
    }

    public void setFavourCount(int favourCount) {
        this.favourCount = favourCount;
    }

    /**
     * This setter stores whatever it is given, null included, so the "" start value of mapLocation
     * is replaced as well.
     */
    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    public String getIsOut() {
        return isOut;
    }

    public void setIsOut(String isOut) {
        this.isOut = isOut;
    }
}
