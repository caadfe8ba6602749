/*
 * Holds one flow position: its project or company, sector, approval settings, members and creator.
 * getUserList and getAdminUserList create and store an empty list on first read, so adds through
 * their results persist. getSsoParameList and getCreateUser return fresh objects that are never
 * stored, and getTeamList can return null. getIsPublic passes its value through Sys.isCheckNull.
 * Members are held both as the comma-joined userIds and adminUserNames strings and as
 * adminUserList, with no syncing between them.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 流程——职务（这儿的数据结构比较追求灵活性，如果需要时需根据接口返回调整
 */
public class UinFlowPosition extends BaseBean implements Serializable {
    /**
     * Separate from type below, whose listed codes stop at 2, while this one also lists 3; the
     * bean keeps no link between the two.
     */
    private String isApprove;//审批方式（0.立即生效 1.无需审批 2.需要审批 3.分级审批）
    private String id;//主键ID
    private String itId;//项目（或企业）ID
    private String parentType;//父级节点类型
    private String companyId;//所属板块对应的企业ID
    private String it;//项目（或企业）名称
    private String positionName;//职务名称
    private String type;//是否需要审批（0：立即生效 1：无需审批 2：需要审批）
    private String filePath;//附件路径
    private String trade;//所属板块（对应字典CODE）;例转阅ID
    private String isPublic;//是否公开（0私有 1公开）
    private String isCharge;//是否包含负责人
    private String positionDesc;//职务描述
    private String contentJson;//SSO对接URL的JSON数据
    private String adminUserNames;//所选成员姓名集合
    /**
     * Not updated when adminUserList changes, and the reverse is also true.
     */
    private String userIds;//所选成员ID集合（以逗号隔开）
    private ArrayList<UinCompanyTeam> teamList;//办理八大板块职务集合{内容：按照板块类型划分，后台发起时必填，其他字段无可思量}
    private String teamIds;//八大板块人员ID集合（以逗号隔开）
    private UserModel createUser;//发起人实体
    private String createTime;//发起时间
    private ArrayList<SsoParame> ssoParameList;//SSO对接信息
    private ArrayList<UserModel> adminUserList;//所选成员实体集合
    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }
    public ArrayList<UinCompanyTeam> getTeamList() {
        // No default, so the result can be null.
        return teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getItId() {
        return itId;
    }

    public void setItId(String itId) {
        this.itId = itId;
    }

    public ArrayList<SsoParame> getSsoParameList() {
        // Fresh unstored empty list when unset, so adds to it are lost, unlike getUserList.
        return ssoParameList == null ? new ArrayList<SsoParame>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public ArrayList<UserModel> getUserList() {
        // Creates and stores the empty list on first read, so later adds through the returned
        // reference persist, and later calls return the same list.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }

    public ArrayList<UserModel> getAdminUserList() {
        // Same lazy store as getUserList; after the first call this never returns null unless
        // setAdminUserList(null) is called again.
        if (adminUserList == null) {
            adminUserList = new ArrayList<>();
        }
        return adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    /**
     * Separate from adminUserList; nothing in the bean copies between them.
     */
    private ArrayList<UserModel> userList;//用户集合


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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIsPublic() {
        // Unlike the other string getters, this one returns the result of Sys.isCheckNull applied
        // to the stored value rather than the raw field.
        return Sys.isCheckNull(isPublic);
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserModel getCreateUser() {
        // A missing creator yields a new blank UserModel that is not stored, so edits to it are
        // lost.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Independent of createUser; setting one does not fill the other.
     */
    private String userName;//发起人姓名
}
