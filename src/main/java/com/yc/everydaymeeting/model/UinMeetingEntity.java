/*
 * Holds one meeting for showing in a list and for passing between screens as a Serializable: its
 * name, times, sites, people, passwords, live-stream data, counters and pictures. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose adapters call getItemType
 * to choose a layout for each row. setMeetingColorPhoto keeps that type in step with the photo
 * string by choosing TEXT or IMG and rebuilding the image list. Some getters substitute
 * placeholders or go through Sys helpers, and getLivePlayUrl derives a play address from the
 * stored push address.
 */
package com.yc.everydaymeeting.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinMeetingEntity implements MultiItemEntity, Serializable {

    /**
     * Row-type codes returned by getItemType; TEXT is 1 and IMG is 2, and a new instance starts as
     * TEXT.
     */
    public static final Integer TEXT = 1;
    public static final Integer IMG = 2;
    /**
     * Public and boxed; getItemType unboxes it, so it must not be set to null or the adapter's
     * call will throw NullPointerException.
     */
    public Integer itemType = TEXT;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This list starts empty and setMeetingColorPhoto replaces it with a new list built from the
     * photo string.
     */
    private List<String> images = new ArrayList<>();

    public List<String> getImages() {

        return images;
    }

    public void setImages(List<String> images) {
        // Replaces the list without touching itemType, so afterwards the row type may not match
        // whether images exist; setMeetingColorPhoto is the method that sets both together.
        this.images = images;
    }


    private String yunwuMeetId;

    public String getYunwuMeetId() {
        return yunwuMeetId;
    }

    public void setYunwuMeetId(String yunwuMeetId) {
        this.yunwuMeetId = yunwuMeetId;
    }

    private String isTxLive;

    public String getIsTxLive() {
        return isTxLive;
    }

    public void setIsTxLive(String isTxLive) {
        this.isTxLive = isTxLive;
    }


    private String tximGroupId; //腾讯IM群组id

    public String getTximGroupId() {
        return tximGroupId;
    }

    public void setTximGroupId(String tximGroupId) {
        this.tximGroupId = tximGroupId;
    }


    private String livePushUrl;

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public void setLivePushUrl(String livePushUrl) {
        this.livePushUrl = livePushUrl;
    }

    private String attachfile;

    public String getAttachfile() {
        return attachfile;
    }

    public void setAttachfile(String attachfile) {
        this.attachfile = attachfile;
    }


    private String routine;

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    private String meetingSecondType;

    public String getMeetingSecondType() {
        return meetingSecondType;
    }


    public void setMeetingSecondType(String meetingSecondType) {
        this.meetingSecondType = meetingSecondType;
    }


    private String meetingFormatTime;

    public String getMeetingFormatTime() {
        return meetingFormatTime;
    }

    public void setMeetingFormatTime(String meetingFormatTime) {
        this.meetingFormatTime = meetingFormatTime;
    }


    private Integer browseCount;//浏览次数
    private Integer zanNum;    //赞的次数

    public Integer getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(Integer browseCount) {
        this.browseCount = browseCount;
    }

    public Integer getZanNum() {
        return zanNum;
    }

    public void setZanNum(Integer zanNum) {
        this.zanNum = zanNum;
    }


    /**
     * Created eagerly, so a freshly built instance already holds a location object.
     */
    private MapLocation mapLocationModel = new MapLocation();//地图位置

    public MapLocation getMapLocationModel() {
        // If setMapLocationModel was given null, a new object is created and stored here, so the
        // getter returns non-null and later edits to the returned object persist.
        if (mapLocationModel == null) {
            mapLocationModel = new MapLocation();
        }
        return mapLocationModel;
    }

    public void setMapLocationModel(MapLocation mapLocationModel) {
        this.mapLocationModel = mapLocationModel;
    }


    private String meetingColorPhoto;

    public String getMeetingColorPhoto() {
        return meetingColorPhoto;
    }

    /**
     * Lets a caller override the type chosen by setMeetingColorPhoto; whichever of the two runs
     * last decides the row layout.
     */
    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    /**
     * 设置图片地址，并据此设置条目类型
     *
     * @param meetingColorPhoto 逗号分隔的图片地址
     */
    public void setMeetingColorPhoto(String meetingColorPhoto) {
        // A null or empty value gives TEXT and an empty image list.
        images = new ArrayList<>();
        if (TextUtils.isEmpty(meetingColorPhoto)) {
            itemType = TEXT;
        } else {
            itemType = IMG;
            // split drops trailing empty strings but keeps inner ones: "a,,b" gives three entries
            // with an empty middle one, and "a," gives a single entry.
            String[] photos = meetingColorPhoto.split(",");
            if (photos != null) {
                // Entries replace any earlier ones, so calling this twice with the same value
                // lists every image once.
                for (String str : photos) {
                    images.add(str);
                }
            }
        }
        // The raw string is kept as given, so getMeetingColorPhoto returns the comma-joined form
        // while getImages returns the split entries.
        this.meetingColorPhoto = meetingColorPhoto;
    }

    private String meetingBelong;

    public String getMeetingBelong() {
        return meetingBelong;
    }

    public void setMeetingBelong(String meetingBelong) {
        this.meetingBelong = meetingBelong;
    }

    private String userIds;

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    private String hosturl;

    public String getHosturl() {
        // When Sys.isNull treats the value as absent, this returns " 无 " with a space on each
        // side, unlike the unpadded placeholder from getMeetingOnlineSite and
        // getMeetingOfflineSite.
        return Sys.isNull(hosturl) ? " 无 " : hosturl;
    }

    public void setHosturl(String hosturl) {
        this.hosturl = hosturl;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    private String hostpwd;

    public String getHostpwd() {
        // Both passwords go through Sys.isCheckNull on read, while the field keeps the value
        // exactly as set.
        return Sys.isCheckNull(hostpwd);
    }

    public void setHostpwd(String hostpwd) {
        this.hostpwd = hostpwd;
    }

    private String meetpwd;

    public String getMeetpwd() {
        return Sys.isCheckNull(meetpwd);
    }

    public void setMeetpwd(String meetpwd) {
        this.meetpwd = meetpwd;
    }

    private String isOnline;

    public String getIsOnline() {
        return Sys.isCheckNull(isOnline);
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    private String isPublic;

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    private Integer joinCount;

    public Integer getJoinCount() {
        // No default is applied, so this can return null, and a caller that unboxes it to int
        // would then throw.
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    private Integer isJoin;

    public Integer getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(Integer isJoin) {
        this.isJoin = isJoin;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String userId;

    public String getUserId() {
        return Sys.isCheckNull(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String meetingName;//会议名称

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    private String meetingArea; //会议区号

    public String getMeetingArea() {
        return meetingArea;
    }

    public void setMeetingArea(String meetingArea) {
        this.meetingArea = meetingArea;
    }

    private String meetingStarttime;//会议开始时间

    public String getMeetingStarttime() {
        return meetingStarttime;
    }

    public void setMeetingStarttime(String meetingStarttime) {
        this.meetingStarttime = meetingStarttime;
    }

    private String meetingEndtime;//会议结束时间

    public String getMeetingEndtime() {
        return meetingEndtime;
    }

    public void setMeetingEndtime(String meetingEndtime) {
        this.meetingEndtime = meetingEndtime;
    }

    private String meetingTitle;//会议主题

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    private String meetingContent;//会议内容（发布内容）

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    private String meetingPerson;//召集人

    public String getMeetingPerson() {
        return meetingPerson;
    }

    public void setMeetingPerson(String meetingPerson) {
        this.meetingPerson = meetingPerson;
    }

    private String meetingDescribe;//会议整体描述

    public String getMeetingDescribe() {
        return Sys.isCheckNull(meetingDescribe);
    }

    public void setMeetingDescribe(String meetingDescribe) {
        this.meetingDescribe = meetingDescribe;
    }

    private String meetingOnlineSite;//线上地址

    public String getMeetingOnlineSite() {
        return Sys.isNull(meetingOnlineSite) ? "无" : meetingOnlineSite;
    }

    public void setMeetingOnlineSite(String meetingOnlineSite) {
        this.meetingOnlineSite = meetingOnlineSite;
    }

    private String meetingOfflineSite;//线下地址

    public String getMeetingOfflineSite() {
        // Uses the same unpadded placeholder as getMeetingOnlineSite when Sys.isNull reports the
        // value as absent.
        if (Sys.isNull(meetingOfflineSite)) {
            return "无";
        }
        return meetingOfflineSite;
    }

    public void setMeetingOfflineSite(String meetingOfflineSite) {
        this.meetingOfflineSite = meetingOfflineSite;
    }

    private String meetingJoinPeople;//参加人员名称

    public String getMeetingJoinPeople() {
        return meetingJoinPeople;
    }

    public void setMeetingJoinPeople(String meetingJoinPeople) {
        this.meetingJoinPeople = meetingJoinPeople;
    }

    private String meetingLabel;//会议标签

    public String getMeetingLabel() {
        return meetingLabel;
    }

    public void setMeetingLabel(String meetingLabel) {
        this.meetingLabel = meetingLabel;
    }

    private String meetingCharge;//会议纪要负责人

    public String getMeetingCharge() {
        return meetingCharge;
    }

    public void setMeetingCharge(String meetingCharge) {
        this.meetingCharge = meetingCharge;
    }

    private String meetingType;/*会议类型*/

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    private String meetingData;
    /*会议日期数据*/
    public String getMeetingData() {
        return meetingData;
    }

    public void setMeetingData(String meetingData) {
        this.meetingData = meetingData;
    }


    /**
     * 由推流地址推出 flv 播放地址
     */
    public String getLivePlayUrl() {
        String url = "";
        try {
            // Keeps the text before the last "?", then turns every "rtmp" into "http" and every
            // "livepush" into "liveplay"; for example "rtmp-a-livepush-b?c" becomes
            // "http-a-liveplay-b".
            url = livePushUrl.substring(0, livePushUrl.lastIndexOf("?")).replace("rtmp", "http").replace("livepush", "liveplay");
        } catch (Exception e) {
            // 推流地址为空或不含 "?" 时保留空字符串
        }
        // The suffix is added even on failure: a null livePushUrl, or one with no "?" so that
        // substring receives an end index of -1, throws inside the try, and the method then
        // returns just ".flv".
        return url + ".flv";
    }

}
