/*
 * Mutable, Serializable holder for one attendance work group: its settings as text, its schedule
 * object, teams, sign records, users, creator and flow control. Several getters swap in a default
 * when the field is null: a fresh empty list for the three list fields, an empty string for the
 * map coordinate, a new UinCheckWorkClass for the schedule and "0" for the mobile flag. Callers
 * reading them therefore need no null checks. Those defaults are built on each call and never
 * stored, so changes made to them are lost unless they are passed back through the matching
 * setter.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinCheckWorkGroup implements Serializable {
    /**
     * Every scalar setting here is a String, id, companyId and createTime included, so numbers and
     * times stay in their text form and any arithmetic is left to the caller.
     */
    private String id, workGroupName, groupIds, isMobileWork, checkAddress,scope, classType, createTime, companyId, checkUserNames,
            companyName, noCheckUserNames, controlId;
    /**
     * Read through getWorkClass, which never returns null.
     */
    private UinCheckWorkClass workClass;
    private List<UinCompanyTeam> teamList;
    private String userName, absentSetting, tooLateSetting, relateSetting, earlySetting;
    private String mapCoordinate;
    private List<UinCheckWorkSign> signList;
    private List<UserModel> userList;
    /**
     * Plain accessors with no null default, unlike the list fields.
     */
    private UinFlowControl uinFlowControl;
    private UserModel createUser;//创建人


    public UinFlowControl getUinFlowControl() {
        return uinFlowControl;
    }

    public void setUinFlowControl(UinFlowControl uinFlowControl) {
        this.uinFlowControl = uinFlowControl;
    }

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * When the list is set, the stored list itself is returned and edits to it change this group;
     * when it is null, a new empty list is returned that is not kept.
     */
    public List<UinCheckWorkSign> getSignList() {
        return signList == null ? new ArrayList<>() : signList;
    }

    public void setSignList(List<UinCheckWorkSign> signList) {
        this.signList = signList;
    }

    public List<UserModel> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
    }

    public void setUserList(List<UserModel> userList) {
        this.userList = userList;
    }

    public String getCheckUserNames() {
        return checkUserNames;
    }

    public void setCheckUserNames(String checkUserNames) {
        this.checkUserNames = checkUserNames;
    }

    public List<UinCompanyTeam> getTeamList() {
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public void setTeamList(List<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    /**
     * Null becomes an empty string, so callers can test the length or split the value without a
     * null check; an unset value and an explicit empty one read alike.
     */
    public String getMapCoordinate() {
        return mapCoordinate == null ? "" : mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    /**
     * While the field is null, each call creates a new UinCheckWorkClass, so two calls give
     * different objects and values set on one never reach this group.
     */
    public UinCheckWorkClass getWorkClass() {
        return workClass == null ? new UinCheckWorkClass() : workClass;
    }

    public void setWorkClass(UinCheckWorkClass workClass) {
        this.workClass = workClass;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkGroupName() {
        return workGroupName;
    }

    public void setWorkGroupName(String workGroupName) {
        this.workGroupName = workGroupName;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Unset reads as "0"; any other stored text, an empty string included, is returned as it is.
     */
    public String getIsMobileWork() {
        return isMobileWork == null ? "0" : isMobileWork;
    }

    public void setIsMobileWork(String isMobileWork) {
        this.isMobileWork = isMobileWork;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public void setCheckAddress(String checkAddress) {
        this.checkAddress = checkAddress;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getNoCheckUserNames() {
        return noCheckUserNames;
    }

    public void setNoCheckUserNames(String noCheckUserNames) {
        this.noCheckUserNames = noCheckUserNames;
    }

    public String getTooLateSetting() {
        return tooLateSetting;
    }

    public void setTooLateSetting(String tooLateSetting) {
        this.tooLateSetting = tooLateSetting;
    }

    public String getAbsentSetting() {
        return absentSetting;
    }

    public void setAbsentSetting(String absentSetting) {
        this.absentSetting = absentSetting;
    }

    public String getRelateSetting() {
        return relateSetting;
    }

    public void setRelateSetting(String relateSetting) {
        this.relateSetting = relateSetting;
    }

    public String getEarlySetting() {
        return earlySetting;
    }

    public void setEarlySetting(String earlySetting) {
        this.earlySetting = earlySetting;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * No default here: unlike the same getter in UinCommandType and UinFlow, a missing creator
     * comes back as null.
     */
    public UserModel getCreateUser() {
        return createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }
}
