/*
 * Carries one meeting or activity record as a serializable bean: scheduling, description, online
 * and offline sites, passwords, live-stream and chat fields, counters and linked company lists.
 * Most accessors pass their field straight through. A set of getters instead supply display
 * defaults ("无" when Sys.isNull reports a site or the host url, "0" for a null meetingModel) or
 * route the value through Sys.isCheckNull. getPublicString turns the isPublic code into a Chinese
 * label, and getLivePlayUrl derives a play address from livePushUrl. getMapLocationModel is the
 * one getter that changes state, by creating and storing a MapLocation when the field is null.
 */
package com.yc.everydaymeeting.model;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.List;

public class UinMeetingsEntity implements Serializable {

    private String id;
    private String userId;
    private String meetingName;
    private String meetingArea;
    private String meetingStarttime; //活动开始时间
    private String meetingEndtime;//活动结束时间
    private String meetingTitle;
    private String meetingContent;
    private String meetingPerson;//活动主办方
    private String meetingDescribe;//活动描述
    private String meetingOnlineSite;
    private String meetingOfflineSite;
    private String meetingJoinPeople;//活动参与方
    private String meetingLabel;
    private String meetingCharge;//活动收费相关描述
    private String meetingType;
    private String meetingData;
    private String barcode;//二维码
    /**
     * Starts with an empty MapLocation, and the getter recreates one if a setter stored null, so
     * getMapLocationModel never returns null.
     */
    private MapLocation mapLocationModel = new MapLocation();
    /**
     * Primitive int counters, so an unset count reads as 0, never null; joinCount, isJoin,
     * browseCount and zanNum are stored as given, with no range check.
     */
    private int joinCount;//参与的人次
    private int isJoin;//活动参与
    private int browseCount;//浏览数
    private int zanNum;//点赞数
    private String isOnline;//是否线上会议
    private String isPublic;//是否公开
    private String hosturl;
    private  String icon;
    private String hostpwd;//主持人密码
    private String meetpwd;//参会人员密码
    private String userIds;
    private String meetingColorPhoto;
    private String meetingBelong;
    private String meetingFormatTime;
    private String meetingSecondType;
    private String routine;
    private String attachfile;
    private String livePushUrl;
    private String tximGroupId;//聊天群组id
    private String isTxLive;//该会议是否为腾讯云直播
    private String yunwuMeetId;//云屋会议id
    private String parentId;//关联会议Id
    private String roomId;
    /**
     * Both lists and companyIds start as null.
     */
    private List<UinCompany> companyList;
    private List<UinCompany> teamList;
    private String companyIds;

    public String getMeetingModel() {
        // A null model is reported as "0"; any other value, "" included, comes back unchanged.
        return meetingModel==null?"0":meetingModel;
    }

    public void setMeetingModel(String meetingModel) {
        this.meetingModel = meetingModel;
    }

    private String meetingModel;
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getYunwuMeetId() {
        return yunwuMeetId;
    }

    public void setYunwuMeetId(String yunwuMeetId) {
        this.yunwuMeetId = yunwuMeetId;
    }

    public String getIsTxLive() {
        return isTxLive;
    }

    public void setIsTxLive(String isTxLive) {
        this.isTxLive = isTxLive;
    }

    public String getTximGroupId() {
        return tximGroupId;
    }

    public void setTximGroupId(String tximGroupId) {
        this.tximGroupId = tximGroupId;
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public void setLivePushUrl(String livePushUrl) {
        this.livePushUrl = livePushUrl;
    }

    public String getAttachfile() {
        return attachfile;
    }

    public void setAttachfile(String attachfile) {
        this.attachfile = attachfile;
    }

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    public String getMeetingSecondType() {
        return meetingSecondType;
    }

    public void setMeetingSecondType(String meetingSecondType) {
        this.meetingSecondType = meetingSecondType;
    }

    public String getMeetingFormatTime() {
        return meetingFormatTime;
    }

    public void setMeetingFormatTime(String meetingFormatTime) {
        this.meetingFormatTime = meetingFormatTime;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public MapLocation getMapLocationModel() {
        // Creates and stores a MapLocation when the field is null, so the returned object is the
        // one held here and edits to it persist on this entity.
        if(mapLocationModel==null){
            mapLocationModel=new MapLocation();
        }
        return mapLocationModel;
    }

    public void setMapLocationModel(MapLocation mapLocationModel) {
        this.mapLocationModel = mapLocationModel;
    }

    public String getMeetingColorPhoto() {
        return meetingColorPhoto;
    }

    public void setMeetingColorPhoto(String meetingColorPhoto) {
        this.meetingColorPhoto = meetingColorPhoto;
    }

    public String getMeetingBelong() {
        return meetingBelong;
    }

    public void setMeetingBelong(String meetingBelong) {
        this.meetingBelong = meetingBelong;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getHosturl() {
        // When Sys.isNull reports the url, the result is " 无 " with a space on each side; this
        // padded form differs from the "无" returned by the two site getters, so an exact
        // comparison must include the spaces.
        return Sys.isNull(hosturl)?" 无 ":hosturl;
    }

    public void setHosturl(String hosturl) {
        this.hosturl = hosturl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHostpwd() {
        // Both password getters route through Sys.isCheckNull, as do getIsOnline, getUserId and
        // getMeetingDescribe.
        return Sys.isCheckNull(hostpwd);
    }

    public void setHostpwd(String hostpwd) {
        this.hostpwd = hostpwd;
    }

    public String getMeetpwd() {
        return Sys.isCheckNull(meetpwd);
    }

    public void setMeetpwd(String meetpwd) {
        this.meetpwd = meetpwd;
    }

    public String getIsOnline() {
        return Sys.isCheckNull(isOnline);
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsPublic() {
        // Returns the raw code; getPublicString gives its label.
        return isPublic;
    }

    public String getPublicString() {
        // Maps "0" to fully public, "2" to organisation-public and "8" to team-public; "1" and
        // every other value give "不公开" (not public). equals is called on the constant, so a null
        // isPublic falls to the else branch without an exception.
        if("0".equals(isPublic)){
            return "完全公开";
        }else if("1".equals(isPublic)){
            return "不公开";
        }else if("2".equals(isPublic)){
            return "组织公开";
        }else if("8".equals(isPublic)){
            return "团队公开";
        }else{
            return "不公开";
        }
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return Sys.isCheckNull(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getMeetingArea() {
        return meetingArea;
    }

    public void setMeetingArea(String meetingArea) {
        this.meetingArea = meetingArea;
    }

    public String getMeetingStarttime() {
        return meetingStarttime;
    }

    public void setMeetingStarttime(String meetingStarttime) {
        this.meetingStarttime = meetingStarttime;
    }

    public String getMeetingEndtime() {
        return meetingEndtime;
    }

    public void setMeetingEndtime(String meetingEndtime) {
        this.meetingEndtime = meetingEndtime;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public String getMeetingPerson() {
        return meetingPerson;
    }

    public void setMeetingPerson(String meetingPerson) {
        this.meetingPerson = meetingPerson;
    }

    public String getMeetingDescribe() {
        return Sys.isCheckNull(meetingDescribe);
    }

    public void setMeetingDescribe(String meetingDescribe) {
        this.meetingDescribe = meetingDescribe;
    }

    public String getMeetingOnlineSite() {
        // Both site getters give "无" when Sys.isNull reports the value, and otherwise return the
        // value itself.
        return Sys.isNull(meetingOnlineSite)?"无":meetingOnlineSite;
    }

    public void setMeetingOnlineSite(String meetingOnlineSite) {
        this.meetingOnlineSite = meetingOnlineSite;
    }

    public String getMeetingOfflineSite() {
        if(Sys.isNull(meetingOfflineSite)){
            return "无";
        }
        return meetingOfflineSite;
    }

    public void setMeetingOfflineSite(String meetingOfflineSite) {
        this.meetingOfflineSite = meetingOfflineSite;
    }

    public String getMeetingJoinPeople() {
        return meetingJoinPeople;
    }

    public void setMeetingJoinPeople(String meetingJoinPeople) {
        this.meetingJoinPeople = meetingJoinPeople;
    }

    public String getMeetingLabel() {
        return meetingLabel;
    }

    public void setMeetingLabel(String meetingLabel) {
        this.meetingLabel = meetingLabel;
    }

    public String getMeetingCharge() {
        return meetingCharge;
    }

    public void setMeetingCharge(String meetingCharge) {
        this.meetingCharge = meetingCharge;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getMeetingData() {
        return meetingData;
    }

    public void setMeetingData(String meetingData) {
        this.meetingData = meetingData;
    }

    /**
     * Derives a play address from livePushUrl by cutting everything from the last "?", replacing
     * every "rtmp" with "http" and every "livepush" with "liveplay", then appending ".flv". For
     * "rtmp/livepush/a?k=v", end is 15, the cut gives "rtmp/livepush/a", the replacements give
     * "http/liveplay/a", and the result is "http/liveplay/a.flv".
     */
    public String getLivePlayUrl(){
    	String url="";
    	try{
    		// With no "?", lastIndexOf gives -1 and the ternary keeps the whole string.
    		int end=livePushUrl.lastIndexOf("?");
    		url =livePushUrl.substring(0, end<0?livePushUrl.length():end).replace("rtmp","http").replace("livepush","liveplay");
    	}catch(Exception e){
    		return "";
    	}
    	return url+".flv";
    }
}
