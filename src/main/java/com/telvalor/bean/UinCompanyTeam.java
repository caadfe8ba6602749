/*
 * Describes a team as a mutable serializable bean that can nest. childTeamList holds further teams
 * of the same type, forming a tree whose depth depends only on the data. Members appear both as
 * strings such as dutyUserIds, teamMembers and teamAdminMembers and as UserModel lists, and
 * nothing here keeps the two in step. Getters return fields directly with no null defaults, except
 * userType, which starts as an empty string.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinCompanyTeam implements Serializable {
    private String accountBalance;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. The
     * same holds for dutyUserList and userList.
     */
    private ArrayList<UserModel> adminUserList;
    /**
     * childNum and memberCount are strings, so arithmetic or comparison on them needs parsing and
     * a guard for null or non-numeric text.
     */
    private String childNum;
    /**
     * Self-referencing list of child teams. No getter here turns null into an empty list, so code
     * walking the tree recursively has to stop on a null or empty list.
     */
    private List<UinCompanyTeam> childTeamList;
    private String companyId;
    private String companyName;
    private String createNickName;
    private String createTime;
    private String dutyUserIds;
    private ArrayList<UserModel> dutyUserList;
    private String id;
    private String isAdd;
    private String isOnline;
    private String memberCount;
    private String parentId;
    /**
     * Boxed Integer that stays null until set. Unboxing a null role into an int throws
     * NullPointerException.
     */
    private Integer role;
    /**
     * Both the room model and roomId are held. Setting one does not update the other.
     */
    private UinMeetingRoom room;
    private String roomId;
    /**
     * Nothing here fills this in, so whatever sorts teams by it has to set it first.
     */
    private String sortLetters;
    private String teamAdminMembers;
    private String teamDesc;
    private String teamLogo;
    private String teamMembers;
    private String teamName;
    private String teamType;
    private ArrayList<UserModel> userList;
    private String userName;
    /**
     * Only field with an initializer, so a freshly built team returns "" here instead of null.
     * Calling setUserType(null) still stores null.
     */
    private String userType = "";

    public UinCompanyTeam() {
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this team's children.
     */
    public List<UinCompanyTeam> getChildTeamList() {
        return childTeamList;
    }

    public void setChildTeamList(List<UinCompanyTeam> childTeamList) {
        this.childTeamList = childTeamList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateNickName() {
        return createNickName;
    }

    public void setCreateNickName(String createNickName) {
        this.createNickName = createNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDutyUserIds() {
        return dutyUserIds;
    }

    public void setDutyUserIds(String dutyUserIds) {
        this.dutyUserIds = dutyUserIds;
    }

    public ArrayList<UserModel> getDutyUserList() {
        return dutyUserList;
    }

    public void setDutyUserList(ArrayList<UserModel> dutyUserList) {
        this.dutyUserList = dutyUserList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public UinMeetingRoom getRoom() {
        return room;
    }

    public void setRoom(UinMeetingRoom room) {
        this.room = room;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getTeamAdminMembers() {
        return teamAdminMembers;
    }

    public void setTeamAdminMembers(String teamAdminMembers) {
        this.teamAdminMembers = teamAdminMembers;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamMembers() {
        return teamMembers;
    }

    public void setTeamMembers(String teamMembers) {
        this.teamMembers = teamMembers;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
