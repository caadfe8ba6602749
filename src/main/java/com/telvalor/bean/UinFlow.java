/*
 * Mutable, Serializable bean, extending BaseBean, that describes one flow: its name and
 * descriptors, owner and admin users, teams, control items, steps, SsoParame entries, and nested
 * flows of the same type held in flowInList. Every list getter except getFlowSteps returns a new
 * empty list when the field is null. getCreateUser returns a new UserModel, getFilePath returns an
 * empty string and getIsPublic returns "1" when unset, and getFlowName passes through
 * Sys.isCheckNull. The JSON strings are kept as text, and flowIn is not tied to flowInList here.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinFlow extends BaseBean implements Serializable {
    /**
     * Every id, time and flag here is a String, and teamIds and flowTeamIds are two separate
     * fields with no link between them.
     */
    private String flowName, flowType, flowDesc, createTime, companyId, ownerUserName, flowIn, flowTeamIds;
    private String userName, id, itId, isPublic, isCharge, teamIds, flowPositionMatterJson, contentJson, parentType, filePath, adminUserNames;
    private ArrayList<UserModel> ownerUserList, adminUserList;
    private ArrayList<UinCompanyTeam> teamList;
    private ArrayList<FlowControlItem> flowControlList;
    /**
     * Nested flows of the same type, so any walk over them recurses through UinFlow.
     */
    private ArrayList<UinFlow> flowInList;
    private UserModel createUser;//创建人
    private List<UinFlowStep> flowSteps;
    private ArrayList<SsoParame> ssoParameList;

    public List<UinFlowStep> getFlowSteps() {
        // Returns the field as is, possibly null, unlike every other list getter in this class.
        return flowSteps;
    }

    public void setFlowSteps(List<UinFlowStep> flowSteps) {
        this.flowSteps = flowSteps;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public String getFlowPositionMatterJson() {
        return flowPositionMatterJson;
    }

    public ArrayList<SsoParame> getSsoParameList() {
        return ssoParameList == null ? new ArrayList<>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public UserModel getCreateUser() {
        // While the creator is unset, each call gives a new UserModel, and changes to it are not
        // kept.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public void setFlowPositionMatterJson(String flowPositionMatterJson) {
        this.flowPositionMatterJson = flowPositionMatterJson;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getFlowTeamIds() {
        return flowTeamIds;
    }

    public void setFlowTeamIds(String flowTeamIds) {
        this.flowTeamIds = flowTeamIds;
    }

    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlowName() {
        // Goes through Sys.isCheckNull rather than returning the raw field.
        return Sys.isCheckNull(flowName);
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getFlowDesc() {
        return flowDesc;
    }

    public void setFlowDesc(String flowDesc) {
        this.flowDesc = flowDesc;
    }

    public String getFlowIn() {
        return flowIn;
    }

    public void setFlowIn(String flowIn) {
        this.flowIn = flowIn;
    }

    public String getFilePath() {
        // Null reads as an empty string, so string calls on the result need no null check.
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getItId() {
        return itId;
    }

    public void setItId(String itId) {
        this.itId = itId;
    }

    public String getIsPublic() {
        // Unset reads as "1", whereas unset reads as "" in UinCommandType, so copying a missing
        // flag between the two beans changes how it appears.
        return isPublic == null ? "1" : isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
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

    public ArrayList<UserModel> getOwnerUserList() {
        // The fresh empty list returned on null is not stored, so additions are kept only if
        // passed through setOwnerUserList.
        return ownerUserList == null ? new ArrayList<>() : ownerUserList;
    }

    public void setOwnerUserList(ArrayList<UserModel> ownerUserList) {
        this.ownerUserList = ownerUserList;
    }

    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList == null ? new ArrayList<>() : adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public ArrayList<FlowControlItem> getFlowControlList() {
        return flowControlList == null ? new ArrayList<>() : flowControlList;
    }

    public void setFlowControlList(ArrayList<FlowControlItem> flowControlList) {
        this.flowControlList = flowControlList;
    }

    public ArrayList<UinFlow> getFlowInList() {
        // A null field gives a new empty list, so iterating nested flows needs no null check.
        return flowInList == null ? new ArrayList<>() : flowInList;
    }

    public void setFlowInList(ArrayList<UinFlow> flowInList) {
        this.flowInList = flowInList;
    }
}
