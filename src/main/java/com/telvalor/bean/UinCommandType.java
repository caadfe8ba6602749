/*
 * Mutable, Serializable bean, extending BaseBean, that describes one command or matter type: its
 * content, parent link, linked flows, key results, teams, positions, forms, administrators and
 * several JSON strings. Seven of its eight list getters, and getCreateUser, return a new empty
 * object when the field is null; getFlowListMatter returns the raw field. getCircle and
 * getTypeName pass through Sys helpers, while getIsReward, getIsExamine and getIsPublic turn null
 * into 0 or an empty string. The JSON strings are only stored; nothing here parses them.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are grouped by concern through the class rather than all at the top, and several are
 * declared next to their accessors.
 */
public class UinCommandType extends BaseBean implements Serializable {
    private String content, id, parentId, type;
    /**
     * keyResultJson and keyResultList are independent, so setting one does not update the other.
     */
    private String count, createTime, companyId, userName,keyResultJson;
    private ArrayList<UinFlow> flowList;
    private ArrayList<GoalKPIEntity> keyResultList;
    private String flowIds, typeName,isPublic, isCharge, trade, parentName, filePath,adminUserNames;
    private UserModel createUser;//创建人
    private ArrayList<UserModel> adminUserList;//获取行政人信息
    /**
     * These are boxed so an unset value can be stored, but both getters turn null into 0, so
     * callers cannot tell unset from an explicit 0.
     */
    private Integer isReward,isExamine;//是否奖励,是否考核

    //部门id
    private String teamIds;
    //职务id
    public String positionId;
    //获取部门信息实体
    private ArrayList<UinCompanyTeam> teamList;
    //获取职务信息实体
    private ArrayList<UinFlowPosition> positionList;

    //获取行政事项信息实体
    private ArrayList<UinFlowMatter> flowListMatter;

    /**
     * Returns the field as stored, possibly null, unlike the other list getters in this class,
     * which swap null for an empty list.
     */
    public ArrayList<UinFlowMatter> getFlowListMatter() {
        return flowListMatter;
    }

    public void setFlowListMatter(ArrayList<UinFlowMatter> flowListMatter) {
        this.flowListMatter = flowListMatter;
    }

    /**
     * positionId is a public field, so this getter and direct field access return the same value,
     * and direct writes bypass the setter.
     */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Null yields a new empty list that is not stored, so adding to it does not change this bean.
     */
    public ArrayList<UinFlowPosition> getPositionList() {
        return positionList == null ? new ArrayList<>() : positionList;
    }

    public void setPositionList(ArrayList<UinFlowPosition> positionList) {
        this.positionList = positionList;
    }

    private String circle;//目标评估周期
    /**
     * objectJson and mathJson are kept as raw JSON text, and nothing in this class parses or
     * checks them.
     */
    private String objectJson;//系统目标
    private String mathJson ;//指标算法
    public String getCircle() {
        // When Sys.isNotNull rejects the stored value, the fixed label "不限" is returned instead,
        // so an unset circle never reaches the caller.
        return Sys.isNotNull(circle) ? circle : "不限";
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    public String getMathJson() {
        return mathJson ;
    }

    public void setMathJson(String mathJson) {
        this.mathJson = mathJson;
    }


    public String getTeamIds() {
        return teamIds;
    }

    public Integer getIsReward() {
        return isReward== null ?0:isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

    public Integer getIsExamine() {
        return isExamine==null?0:isExamine;
    }

    public void setIsExamine(Integer isExamine) {
        this.isExamine = isExamine;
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

    /**
     * formIds, contentJson and formList are set separately, and nothing here fills formList from
     * formIds.
     */
    private String formIds;//选择表单id
    private String contentJson;//已填表单内容id
private List<UinDynamicForm> formList;
    public String getFormIds() {
        return formIds;
    }

    public void setFormList(List<UinDynamicForm> formList) {
        this.formList = formList;
    }

    public void setFormIds(String formIds) {
        this.formIds = formIds;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public List<UinDynamicForm> getFormList() {
        // Null gives a fresh ArrayList on each call, exposed as a List.
        return formList==null?new ArrayList<>():formList;
    }

    private ArrayList<SsoParame> ssoParameList;

    public ArrayList<SsoParame> getSsoParameList() {
        return ssoParameList == null ? new ArrayList<>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList == null ? new ArrayList<>() : adminUserList;
    }

    public UserModel getCreateUser() {
        // While the creator is unset, each call makes a new UserModel, so fields set on the result
        // are not saved back.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getIsPublic() {
        // Null reads as an empty string, while UinFlow's getIsPublic defaults to "1", so the two
        // beans report an unset flag differently.
        return isPublic == null ? "" : isPublic;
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getKeyResultJson() {
        return keyResultJson;
    }

    public void setKeyResultJson(String keyResultJson) {
        this.keyResultJson = keyResultJson;
    }

    public ArrayList<UinFlow> getFlowList() {
        return flowList == null ? new ArrayList<>() : flowList;
    }

    public void setFlowList(ArrayList<UinFlow> flowList) {
        this.flowList = flowList;
    }

    public ArrayList<GoalKPIEntity> getKeyResultList() {
        return keyResultList == null ? new ArrayList<>() : keyResultList;
    }

    public void setKeyResultList(ArrayList<GoalKPIEntity> keyResultList) {
        this.keyResultList = keyResultList;
    }

    public String getFlowIds() {
        return flowIds;
    }

    public void setFlowIds(String flowIds) {
        this.flowIds = flowIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        // The result comes from Sys.isCheckNull applied to the field, not from the raw field, so
        // what a null typeName reads as depends on that helper.
        return Sys.isCheckNull(typeName);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * count is a String, so any arithmetic needs the caller to parse it first.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
