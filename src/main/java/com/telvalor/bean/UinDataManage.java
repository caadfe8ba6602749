/*
 * Holds one managed data record, mutable and serializable, with lists of admins, command types,
 * teams and SSO parameters plus a creating user. Three list getters and getCreateUser never return
 * null, handing back a fresh empty list or a new UserModel when the field is unset. getIsSystem
 * falls back to -1. Every other getter returns the field as stored, so getSsoParameList can still
 * be null.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UinDataManage implements Serializable {
    private ArrayList<UserModel> adminUserList;
    private String adminUserNames;
    private String childNum;
    private ArrayList<UinCommandType> commandTypeList;
    private String content;
    private String contentJson;
    private UserModel createUser;
    private String dataFrom;
    private String filePath;
    private String id;
    private String isCharge;
    private String isPublic;
    private Integer isSystem;
    private String name;
    private String parentId;
    private String parentName;
    private ArrayList<SsoParame> ssoParameList;
    /**
     * targetIds, teamIds and tradeIds are single strings kept apart from teamList; nothing here
     * derives one from the other.
     */
    private String targetIds;
    private String teamIds;
    private ArrayList<UinCompanyTeam> teamList;
    private String tradeIds;

    public UinDataManage() {
    }

    public ArrayList<UserModel> getAdminUserList() {
        // When the field is null, this builds a new empty list on each call and does not store it.
        // Items added to that list are lost unless passed to setAdminUserList. getCommandTypeList
        // and getTeamList behave the same way.
        return adminUserList == null ? new ArrayList<>() : adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public ArrayList<UinCommandType> getCommandTypeList() {
        return commandTypeList == null ? new ArrayList<>() : commandTypeList;
    }

    public void setCommandTypeList(ArrayList<UinCommandType> commandTypeList) {
        this.commandTypeList = commandTypeList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public UserModel getCreateUser() {
        // Returns a new, unstored UserModel when none was set. Values written to it are discarded,
        // and two calls give two different objects.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public Integer getIsSystem() {
        // A null isSystem reads as -1, so a missing value never equals 0 or 1. For example, a
        // record whose isSystem was never set makes getIsSystem() == 1 false. The field itself
        // stays null.
        return isSystem == null ? -1 : isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public ArrayList<SsoParame> getSsoParameList() {
        // Unlike the other list getters, this one has no default, so an unset field returns null.
        return ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public String getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(String targetIds) {
        this.targetIds = targetIds;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public String getTradeIds() {
        return tradeIds;
    }

    public void setTradeIds(String tradeIds) {
        this.tradeIds = tradeIds;
    }
}
