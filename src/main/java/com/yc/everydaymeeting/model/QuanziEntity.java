/*
 * Serializable bean for one group: name, description, label, type, logo and charge text, an id
 * plus separate hxGroupId and tximGroupId strings, member and online counts as text, a message and
 * its type, several int flags and roles, user fields and a member list. It has no logic beyond
 * plain accessors, so any relation between fields is left to the code that fills it; nothing here
 * keeps memberNum in step with userList.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuanziEntity implements Serializable {
    private String columnOfflineSite;
    private String groupCharge;
    private String groupDescribe;
    private String groupLabel;
    private String groupLogo;
    private String groupName;
    /**
     * groupRole, isJoin, isOpenMeeting, isPublic and permission are primitive ints, so an unset
     * value reads as 0; the meaning of each number is not defined in this class.
     */
    private int groupRole;
    private String groupType;
    /**
     * hxGroupId and tximGroupId are two separate id strings beside id; setting one does not touch
     * the others.
     */
    private String hxGroupId;
    private String icon;
    private String id;
    private int isJoin;
    private int isOpenMeeting;
    private int isPublic;
    /**
     * isUserOnline is a String while the other is-flags are ints, so it must be compared as text.
     */
    private String isUserOnline;
    /**
     * memberNum and onlineNum are text and are not derived from userList; nothing here keeps them
     * in step.
     */
    private String memberNum;
    /**
     * msg and msgType are set independently; nothing here checks msgType against msg.
     */
    private String msg;
    private String msgType;
    /**
     * name, nickname, username and userId sit beside groupName and the id fields; this class links
     * none of them, so each must be set on its own.
     */
    private String name;
    private String nickname;
    private String onlineNum;
    private int permission;
    /**
     * sortLetters is stored, not computed; this class does not derive it from groupName or name.
     */
    private String sortLetters;
    private String tximGroupId;
    private String userId;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type; it
     * stays null until set, so callers must check before iterating.
     */
    private ArrayList<SysUserModel> userList;
    private String username;

    public QuanziEntity() {
    }

    public String getColumnOfflineSite() {
        return columnOfflineSite;
    }

    public void setColumnOfflineSite(String columnOfflineSite) {
        this.columnOfflineSite = columnOfflineSite;
    }

    public String getGroupCharge() {
        return groupCharge;
    }

    public void setGroupCharge(String groupCharge) {
        this.groupCharge = groupCharge;
    }

    public String getGroupDescribe() {
        return groupDescribe;
    }

    public void setGroupDescribe(String groupDescribe) {
        this.groupDescribe = groupDescribe;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getHxGroupId() {
        return hxGroupId;
    }

    public void setHxGroupId(String hxGroupId) {
        this.hxGroupId = hxGroupId;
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

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsOpenMeeting() {
        return isOpenMeeting;
    }

    public void setIsOpenMeeting(int isOpenMeeting) {
        this.isOpenMeeting = isOpenMeeting;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsUserOnline() {
        return isUserOnline;
    }

    public void setIsUserOnline(String isUserOnline) {
        this.isUserOnline = isUserOnline;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getTximGroupId() {
        return tximGroupId;
    }

    public void setTximGroupId(String tximGroupId) {
        this.tximGroupId = tximGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<SysUserModel> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<SysUserModel> userList) {
        this.userList = userList;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
