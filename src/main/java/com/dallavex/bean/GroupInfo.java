/*
 * Serializable record of a group as stored in GROUP_INFO: nine text fields, with id as the key
 * that GroupInfoDao reads and writes. Every field, the counts included, is a String, so numbers
 * arrive and leave as text and null stands for an unknown value.
 */
package com.dallavex.bean;

import java.io.Serializable;

/**
 * Local copy of a circle or group; the key is the message type followed by the group id.
 */
public class GroupInfo implements Serializable {
    /**
     * The ID column is NOT NULL, so an insert needs this field set.
     */
    private String id;
    private String groupId;
    private String name;
    private String icon;
    private String msgType;
    private String username;
    private String tximGroupId;
    /**
     * Text rather than a number, so it must be parsed before any arithmetic; memberNum is the
     * same.
     */
    private String onlineNum;
    private String memberNum;

    public GroupInfo() {
    }

    /**
     * The argument order matches the table's column order, which GroupInfoDao.readEntity relies
     * on.
     */
    public GroupInfo(String id, String groupId, String name, String icon, String msgType, String username, String tximGroupId, String onlineNum, String memberNum) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.icon = icon;
        this.msgType = msgType;
        this.username = username;
        this.tximGroupId = tximGroupId;
        this.onlineNum = onlineNum;
        this.memberNum = memberNum;
    }

    /**
     * Builds a key-only instance; every other field stays null, and saving it as is writes NULL
     * into those columns.
     */
    public GroupInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTximGroupId() {
        return tximGroupId;
    }

    public void setTximGroupId(String tximGroupId) {
        this.tximGroupId = tximGroupId;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }
}
