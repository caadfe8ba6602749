/*
 * Holds one control matter: its name, number, description, approval type, handling flow and time
 * limit, creator, and the users, positions, teams, forms and SSO parameters attached to it. The
 * class is a data carrier with no logic beyond null defaults. getIsNeedApprove and getMatterName
 * supply defaults, and several list getters and getCreateUser return fresh objects that are not
 * stored. Other getters return their raw fields. People and teams are kept both as comma-joined
 * strings and as object lists, and rules both as raw JSON and as a parsed list, with nothing
 * keeping each pair in step.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 流程——事项
 */
public class UinFlowMatter extends BaseBean implements Serializable {
    private ArrayList<UinFlow> flows;
    private String id;//主键ID
    private String itId;//项目（或企业）ID
    private String parentType;//父级节点类型
    private String filePath;//动员指令附件路径
    private String userName;//发起人
    private String matterName;//管控事项名称
    private String matterNo;//管控事项编号

    /**
     * Returns the raw field, so the result is null until setFlows is called.
     */
    public ArrayList<UinFlow> getFlows() {
        return flows;
    }

    public void setFlows(ArrayList<UinFlow> flows) {
        this.flows = flows;
    }

    public String getHandleFlowName() {
        return handleFlowName;
    }

    public void setHandleFlowName(String handleFlowName) {
        this.handleFlowName = handleFlowName;
    }

    public String getHandleFlowId() {
        return handleFlowId;
    }

    public void setHandleFlowId(String handleFlowId) {
        this.handleFlowId = handleFlowId;
    }
    /**
     * 流程事项办理事由
     */
    private String handleFlowName;
    /**
     * 流程事项办理流程ID
     */
    private String handleFlowId;
    private Integer handleType;//0.选择流程 1.自定义流程

    /**
     * No default: an unset handle type comes back null, so unboxing it to int throws
     * NullPointerException.
     */
    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getIsNeedApprove() {
        // Only a null flag becomes "0"; an explicit empty string or any other value passes through
        // unchanged.
        return isNeedApprove==null?"0":isNeedApprove;
    }

    public void setIsNeedApprove(String isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }

    private String isNeedApprove;//是否需要审批，未设置时为0

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Both values stay as plain text; the bean never parses time or checks it against unit.
     */
    private String time;//办理流程时效
    private String unit;//办理流程时效单位

    public String getItId() {
        return itId;
    }

    public void setItId(String itId) {
        this.itId = itId;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public UserModel getCreateUser() {
        // A missing creator yields a new blank UserModel that is not stored, so edits to it are
        // lost.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public ArrayList<UserModel> getAdminUserList() {
        // Detached empty-list default: while the field is null, adding to the result leaves the
        // bean unchanged.
        return adminUserList == null ? new ArrayList<UserModel>() : adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    private UserModel createUser;//发起人实体
    private String contentJson;//SSO对接URL的JSON数据
    private String positionId;//审批流程ID
    private String adminUserNames;//管控员姓名集合（以逗号隔开）
    private ArrayList<UserModel> adminUserList;//管控员实体集合


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatterNo() {
        return matterNo;
    }

    public void setMatterNo(String matterNo) {
        this.matterNo = matterNo;
    }

    public String getMatterName() {
        // An unset name reads as "", so string calls on the result need no null check; the field
        // itself stays null.
        return matterName ==null?"":matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    /**
     * Independent of isNeedApprove: the bean never derives one from the other, and this getter
     * returns null when unset.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatterDesc() {
        return matterDesc;
    }

    public void setMatterDesc(String matterDesc) {
        this.matterDesc = matterDesc;
    }

    public String getFormIds() {
        return formIds;
    }

    public void setFormIds(String formIds) {
        this.formIds = formIds;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public ArrayList<UinCompanyTeam> getTeamList() {
        // No default, so the result can be null, unlike the SSO and position list getters.
        return teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    private String teamIds;//八大板块人员ID集合（以逗号隔开）
    private ArrayList<UinCompanyTeam> teamList;//办理八大板块职务集合{内容：按照板块类型划分，后台发起时必填，其他字段无可思量}
    private String formIds;//八大板块表单ID集合（以逗号隔开）

    public ArrayList<SsoParame> getSsoParameList() {
        // Returns a new unstored list when no SSO parameters were set.
        return ssoParameList == null ? new ArrayList<SsoParame>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    private ArrayList<SsoParame> ssoParameList;//SSO对接信息


    public String getIsPublic() {
        return isPublic;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ArrayList<UinFlowPosition> getPositionList() {
        // Detached empty-list default; attach positions through setPositionList.
        return positionList == null ? new ArrayList<UinFlowPosition>() : positionList;
    }

    public void setPositionList(ArrayList<UinFlowPosition> positionList) {
        this.positionList = positionList;
    }

    public ArrayList<UserModel> getPositionUserList() {
        // Same unstored empty-list default as getPositionList.
        return positionUserList == null ? new ArrayList<UserModel>() : positionUserList;
    }

    public void setPositionUserList(ArrayList<UserModel> positionUserList) {
        this.positionUserList = positionUserList;
    }
    public String getJsonRest() {
        return jsonRest;
    }

    public void setJsonRest(String jsonRest) {
        this.jsonRest = jsonRest;
    }
    public ArrayList<UinRest> getList() {
        // Returns the raw field, which can be null; the bean does not rebuild it from jsonRest.
        return list;
    }
    public void setList(ArrayList<UinRest> list) {
        this.list = list;
    }
    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }
    public String getMathJson() {
        return mathJson;
    }

    public void setMathJson(String mathJson) {
        this.mathJson = mathJson;
    }

    private ArrayList<UserModel> positionUserList;//指定事项传阅管控员集合
    private ArrayList<UinFlowPosition> positionList;//职务集合
    private String createTime;//发起时间
    private String isPublic;//是否公开（0私有 1公开）
    private String isCharge;//是否包含负责人
    private String type;//是否需要审批 0：立即生效 1：无需审批 2：需要审批  3：分级审批
    private String matterDesc;//管控事项描述
    /**
     * Raw JSON text held beside list; neither is derived from the other inside the bean.
     */
    private String jsonRest;
    private ArrayList<UinRest> list;//公式规则列表对象

    private String objectJson;//关联规则
    private String mathJson;//公式规则

}
