/*
 * Holds one flow object as a mutable serializable bean. It combines identity, a parent link, team
 * and user assignments, a list of flow matters, and database fields with a column list. Unlike
 * most neighbouring beans, id, companyId and parentId are boxed Integers, which can be null and
 * throw NullPointerException when unboxed. Five getters apply defaults: getAdminUserList,
 * getTeamList and getUserList return a fresh empty list, getCreateUser returns a new UserModel,
 * and getIsSystem returns -1. Every other getter returns the field as stored and may return null.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinFlowObject implements Serializable {
    private ArrayList<UserModel> adminUserList;
    private String adminUserNames;
    private String childNum;
    /**
     * Boxed Integer here, while UinCompanyTeam and UinCommandStarDetailNew keep companyId as a
     * String, so moving a value between them needs conversion. For example, Integer.valueOf("12")
     * gives 12, and a non-numeric string throws NumberFormatException.
     */
    private Integer companyId;
    private String content;
    private String contentJson;
    private UserModel createUser;
    private String databaseAccout;
    /**
     * Column entries returned as stored and null when unset, unlike userList, which defaults to an
     * empty list.
     */
    private List<UinDynamicObjectItem> databaseColumns;
    private String databaseName;
    private String databasePwd;
    private String databaseTableName;
    private String databaseType;
    private String filePath;
    private String flowMatterIds;
    /**
     * flowMatterIds and flowMatters are held separately; setting one leaves the other unchanged.
     */
    private List<UinFlowMatter> flowMatters;
    private String flowStatusJson;
    private String hostUrl;
    private Integer id;
    private String isCharge;
    private Integer isOut;
    /**
     * Boxed and nullable like id. Its getter maps null to -1, while isOut has no such default.
     */
    private Integer isSystem;
    private String name;
    private String objectIcon;
    private String objectJson;
    private Integer parentId;
    private String parentName;
    private String parentType;
    private ArrayList<SsoParame> ssoParameList;
    private String teamIds;
    private ArrayList<UinCompanyTeam> teamList;
    private String userIds;
    private ArrayList<UserModel> userList;
    private String userName;

    public UinFlowObject() {
    }

    public ArrayList<UserModel> getAdminUserList() {
        // When the field is null, this builds a new empty list on each call and does not keep it.
        // Additions to the result are lost unless passed back through setAdminUserList.
        // getTeamList and getUserList behave the same way.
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

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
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
        // Returns a new UserModel, not stored, when none is set. Two calls give two different
        // objects, and edits to either are dropped.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getDatabaseAccout() {
        return databaseAccout;
    }

    public void setDatabaseAccout(String databaseAccout) {
        this.databaseAccout = databaseAccout;
    }

    public List<UinDynamicObjectItem> getDatabaseColumns() {
        return databaseColumns;
    }

    public void setDatabaseColumns(List<UinDynamicObjectItem> databaseColumns) {
        this.databaseColumns = databaseColumns;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getDatabasePwd() {
        return databasePwd;
    }

    public void setDatabasePwd(String databasePwd) {
        this.databasePwd = databasePwd;
    }

    public String getDatabaseTableName() {
        return databaseTableName;
    }

    public void setDatabaseTableName(String databaseTableName) {
        this.databaseTableName = databaseTableName;
    }

    public String getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFlowMatterIds() {
        return flowMatterIds;
    }

    public void setFlowMatterIds(String flowMatterIds) {
        this.flowMatterIds = flowMatterIds;
    }

    public List<UinFlowMatter> getFlowMatters() {
        return flowMatters;
    }

    public void setFlowMatters(List<UinFlowMatter> flowMatters) {
        this.flowMatters = flowMatters;
    }

    public String getFlowStatusJson() {
        return flowStatusJson;
    }

    public void setFlowStatusJson(String flowStatusJson) {
        this.flowStatusJson = flowStatusJson;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public Integer getId() {
        // Boxed, so this may return null, and assigning a null result to an int throws
        // NullPointerException.
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public Integer getIsSystem() {
        // Null maps to -1. For instance, an object built with the no-arg constructor reports -1
        // here, while getIsOut reports null.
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

    public String getObjectIcon() {
        return objectIcon;
    }

    public void setObjectIcon(String objectIcon) {
        this.objectIcon = objectIcon;
    }

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    public Integer getParentId() {
        // parentId is an Integer while parentName and parentType are strings; nothing here checks
        // that they describe the same parent.
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public ArrayList<SsoParame> getSsoParameList() {
        // No default, so an unset list reads as null here.
        return ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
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

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public ArrayList<UserModel> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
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
}
