/*
 * Holds the settings of one control process node: whether it is controlled, its type, approval
 * ratio and veto rule, its creator, and the users, positions, teams, forms, matters and SSO
 * parameters attached to it. The class only carries data through getters and setters, and its only
 * logic is null defaults. Several relations are stored twice, once as comma-joined ID or name
 * strings and once as object lists, and the bean never syncs one with the other. Some getters
 * return a fresh empty object when the field is null without storing it. Others return the raw
 * field, which can be null.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 流程——管控（这儿的数据结构比较追求灵活性，如果需要时需根据接口返回调整
 */
public class UinFlowControl extends BaseBean implements Serializable {
    private String id;//主键ID
    private String parentType;//父级节点类型
    private String filePath;//附件路径
    private String controlName;//管控名称
    /**
     * Kept as a boxed Integer so an unset mode stays null in the field; getControlMode maps that
     * null to 0 only on read.
     */
    private Integer controlMode;//是否管控（0.否 1.是）
    private String controlType;//管控类型（1.决策性事项 2.重大事项备案实施管控 3.重大事项备案执行管控）
    private String controlDesc;//管控说明
    private UserModel createUser;//发起人实体
    private String username;//发起人姓名
    private String createTime;//发起时间
    /**
     * Null when unset; the bean supplies no default and does no range check on it.
     */
    private Double ratio;//审批一致同意比例
    private Integer veto;// 0 不否决 1有一人否决直接不通过
    private String isPublic;//是否公开（0私有 1公开）
    private String isCharge;//是否包含负责人
    /**
     * Independent of adminUserList even though both hold controller users; the two getters also
     * treat null differently.
     */
    private ArrayList<UserModel> controlUserList;//管控员实体集合
    private ArrayList<UinFlowMatter> matterList;//管控流程事项集合
    private String matterId;//管控流程事项ID
    private String positionId;//审批人
    /**
     * Comma-joined, like userIds below; setting either string leaves adminUserList and
     * controlUserList unchanged, so whoever edits one form must update the other.
     */
    private String adminUserNames;//管控员姓名集合（以逗号隔开）
    private String userIds;//管控员ID集合（以逗号隔开）
    private String teamIds;//八大板块人员ID集合（以逗号隔开）
    private String formIds;//八大板块表单ID集合（以逗号隔开）
    private String handlePositionId;//办理职务ID
    private String dispatchPositionId;//传阅职务ID
    /**
     * Raw JSON text held beside the list field; the bean never parses it into list or writes list
     * back into it.
     */
    private String jsonRest;
    private String objectJson;//关联规则
    private String mathJson;//公式规则
    /**
     * Returns the field itself with no default, so the result can be null.
     */
    public ArrayList<UinRest> getList() {
        return list;
    }

    public void setList(ArrayList<UinRest> list) {
        this.list = list;
    }
    private ArrayList<UinRest> list;//公式规则列表对象
    public String getJsonRest() {
        return jsonRest;
    }

    public void setJsonRest(String jsonRest) {
        this.jsonRest = jsonRest;
    }
    public Integer getControlMode() {
        // An unset mode reads as 0, so callers can unbox the result to int safely; the field
        // itself stays null.
        return controlMode == null ? 0 : controlMode;
    }

    public void setControlMode(Integer controlMode) {
        this.controlMode = controlMode;
    }
    /**
     * 0 不否决 1有一人否决直接不通过
     */
    public Integer getVeto() {
        // No default here, unlike getControlMode: an unset veto comes back null, and unboxing that
        // to int throws NullPointerException.
        return veto;
    }

    public void setVeto(Integer veto) {
        this.veto = veto;
    }
    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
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

    private ArrayList<UinFlowPosition> handlePositionList;//办理职务集合{内容：职务实体，用户实体集合}
    private ArrayList<UinFlowPosition> dispatchPositionList;//传阅职务集合{内容：职务实体，用户实体集合}


    public ArrayList<UinFlowPosition> getHandlePositionList() {
        // When the field is null, each call builds a new empty list that is not stored, so items
        // added to the result are lost; attach a list through setHandlePositionList instead.
        return handlePositionList == null ? new ArrayList<UinFlowPosition>() : handlePositionList;
    }

    public void setHandlePositionList(ArrayList<UinFlowPosition> handlePositionList) {
        this.handlePositionList = handlePositionList;
    }

    public ArrayList<UinFlowPosition> getDispatchPositionList() {
        // Same detached empty-list default as getHandlePositionList.
        return dispatchPositionList == null ? new ArrayList<UinFlowPosition>() : dispatchPositionList;
    }

    public void setDispatchPositionList(ArrayList<UinFlowPosition> dispatchPositionList) {
        this.dispatchPositionList = dispatchPositionList;
    }

    /**
     * Leaves every field null; the defaulting getters only shape what is read and never fill the
     * fields.
     */
    public UinFlowControl() {
    }

    public String getHandlePositionId() {
        return handlePositionId;
    }

    public void setHandlePositionId(String handlePositionId) {
        this.handlePositionId = handlePositionId;
    }

    public String getDispatchPositionId() {
        return dispatchPositionId;
    }

    public void setDispatchPositionId(String dispatchPositionId) {
        this.dispatchPositionId = dispatchPositionId;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    /**
     * Unlike most list getters here, this one has no empty-list default, so callers must check for
     * null.
     */
    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    private ArrayList<UinCompanyTeam> teamList;//办理八大板块职务集合{内容：按照板块类型划分，后台发起时必填，其他字段无可思量}

    public String getFormIds() {
        return formIds;
    }

    public void setFormIds(String formIds) {
        this.formIds = formIds;
    }

    public ArrayList<UinDynamicForm> getFormList() {
        // Detached empty-list default: adding to the returned list does not change formList while
        // the field is null.
        return formList == null ? new ArrayList<UinDynamicForm>() : formList;
    }

    public void setFormList(ArrayList<UinDynamicForm> formList) {
        this.formList = formList;
    }

    private ArrayList<UinDynamicForm> formList;//表单集合（后台发起时必填，其他字段无可取之处）

    public ArrayList<UserModel> getPositionUserList() {
        // Same unstored empty-list default as the other position and form getters.
        return positionUserList == null ? new ArrayList<UserModel>() : positionUserList;
    }

    public void setPositionUserList(ArrayList<UserModel> positionUserList) {
        this.positionUserList = positionUserList;
    }

    private ArrayList<UserModel> positionUserList;//指定职务实体集合（后台发起时必填，其他字段无可取之处）

    public ArrayList<SsoParame> getSsoParameList() {
        // Returns a new unstored list when no SSO parameters were set.
        return ssoParameList == null ? new ArrayList<SsoParame>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    private ArrayList<SsoParame> ssoParameList;//SSO对接信息

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    private String contentJson;//SSO对接URL的JSON数据

    public UserModel getCreateUser() {
        // A missing creator yields a new blank UserModel on each call, and it is never stored, so
        // setting properties on the result changes nothing in this bean.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public ArrayList<UserModel> getAdminUserList() {
        // Returns the raw field, which can be null, while getControlUserList never returns null.
        return adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public ArrayList<UinFlowPosition> getPositionList() {
        // Detached empty-list default, the same as getHandlePositionList.
        return positionList == null ? new ArrayList<UinFlowPosition>() : positionList;
    }

    public void setPositionList(ArrayList<UinFlowPosition> positionList) {
        this.positionList = positionList;
    }

    private ArrayList<UinFlowPosition> positionList;//职务集合
    private ArrayList<UserModel> adminUserList;//管控员实体集合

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getControlDesc() {
        return controlDesc;
    }

    public void setControlDesc(String controlDesc) {
        this.controlDesc = controlDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ArrayList<UserModel> getControlUserList() {
        // Fresh unstored empty list when unset; use setControlUserList to attach users.
        return controlUserList == null ? new ArrayList<UserModel>() : controlUserList;
    }

    public void setControlUserList(ArrayList<UserModel> controlUserList) {
        this.controlUserList = controlUserList;
    }

    public ArrayList<UinFlowMatter> getMatterList() {
        // Detached empty-list default, so matters added to the result are not kept while
        // matterList is null.
        return matterList == null ? new ArrayList<UinFlowMatter>() : matterList;
    }

    public void setMatterList(ArrayList<UinFlowMatter> matterList) {
        this.matterList = matterList;
    }
}
