/*
 * Serializable holder for one object record with its author, content, timing, visibility, flow and
 * team data, plus counters. Several values come in two forms, an id or name string and a parsed
 * list, such as flowIds with flowList or teamIds with teamList. Each form has its own setter, and
 * nothing here keeps the two in step. Getters differ in how they treat null: some return the field
 * unchanged, some substitute 0, an empty list or a new object, and some pass the value through
 * Sys.isCheckNull.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinObjectResult implements Serializable {
    /**
     * Fixed, so adding or removing fields does not by itself change the class's serialization
     * identity; changing this value makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;//    是    string    编号
    private Integer objectId;//	是	string	用户表objectId
    private String userName;//	是	string	创建者姓名
    private String objectTitle;//	是	string	标题
    private String type;//	是	string	类型
    private String objectContent;//    是    string    内容
    private String isFollow;//	是	string	是否跟随用户事项
    private String followType;//    否    string    /*1 无需审核公开 2 审核公开 3 完全私密*1')
    private String address;//    是    string    地址
    private String icon;//    是    string    图标
    private String fileAttach;//	是	string	附件
    private String createTime;//	是	string	创建时间
    private String endTime;//    是    string    结束时间
    private String noticePersons;//    是    string    通知人员
    private String isEnd;//    否    string	0
    private Integer otherTypeId;//    否    string    其他id
    private String status;//    否    string    0表示草稿 1
    private Integer companyId;//	是	string	企业id
    private String contentJson;//	是	string	内容json
    private Integer parentId;//	是	string	父id
    private Integer groupId;//	是	string	群组id
    private String objectType;//	是	string	0表示事项
    private List<UinObjectDetail> detail;
    private String bingValue;
    private String flowIds;
    private Integer isDelete;
    private String isPublic;//是否公开 0公开 1私密
    private UinFlowObject uinFlowObject;
    private ArrayList<UinFlow> flowList;
    private ArrayList<UserModel> noticePersonList;
    /**
     * Starts as an empty string rather than null, so getIsApprove returns "" until a setter call
     * replaces it.
     */
    private String isApprove="";
    private UserModel createUser;
    private String adminUserNames;
    private String teamIds;
    private List<UinCompanyTeam> teamList;
    private Integer controlNum;//管控数量
    private Integer matterNum;//事项数量
    private Integer targetNum;//目标数量
    private List<UserModel> managePersonList;//管理集合
    private String managePerson;//管理人
    private String tradeIds;//认知集合
    private String objectJson;//业务字段
    private String matterjson;//事项
    private Integer childrenNum;


    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }

    public List<UserModel> getManagePersonList() {
        return managePersonList;
    }

    /**
     * Stores the list as given; managePerson is not updated from it.
     */
    public void setManagePersonList(List<UserModel> managePersonList) {
        this.managePersonList = managePersonList;


    }

    public String getObjectJson() {
        return objectJson;
    }

    /**
     * Kept as a raw string; this class does not parse it.
     */
    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    public String getMatterjson() {
        return matterjson;
    }

    /**
     * Also kept as a raw, unparsed string.
     */
    public void setMatterjson(String matterjson) {
        this.matterjson = matterjson;
    }

    public String getIsApprove() {
        return isApprove;
    }

    /**
     * Can overwrite the initial empty string with null, after which getIsApprove returns null.
     */
    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getManagePerson() {
        // Passes the stored name string through Sys.isCheckNull rather than returning it directly.
        return Sys.isCheckNull(managePerson);
    }

    public void setManagePerson(String managePerson) {
        this.managePerson = managePerson;
    }

    /**
     * Substitutes 0 for null so the count can be unboxed or added without a NullPointerException;
     * for example, an unset targetNum plus a matterNum of 3 sums to 3.
     */
    public Integer getTargetNum() {
        return targetNum==null?0:targetNum;
    }

    public void setTargetNum(Integer targetNum) {
        this.targetNum = targetNum;
    }

    /**
     * Uses the same null-to-0 rule as getTargetNum.
     */
    public Integer getMatterNum() {
        return matterNum==null?0:matterNum;
    }

    public void setMatterNum(Integer matterNum) {
        this.matterNum = matterNum;
    }

    /**
     * Uses the same null-to-0 rule as getTargetNum.
     */
    public Integer getControlNum() {
        return controlNum==null?0:controlNum;
    }

    public void setControlNum(Integer controlNum) {
        this.controlNum = controlNum;
    }

    public String getIsPublic() {
        // Uses the same Sys.isCheckNull handling as getManagePerson.
        return Sys.isCheckNull(isPublic);
    }

    /**
     * Stores null as given; only the getter applies Sys.isCheckNull.
     */
    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getAdminUserNames() {
        // Uses the same Sys.isCheckNull handling as getManagePerson.
        return Sys.isCheckNull(adminUserNames);
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getTradeIds() {
        return tradeIds;
    }

    public void setTradeIds(String tradeIds) {
        this.tradeIds = tradeIds;
    }

    public String getTeamIds() {
        return teamIds;
    }

    /**
     * Returns the field as it is, so the result can be null, unlike getFlowList and getDetail.
     */
    public List<UinCompanyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    /**
     * Returns the field unchanged, so the result may be null; there is no UserModel default here.
     */
    public UserModel getCreateUser() {
        return createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    /**
     * When unset, returns a new empty list that is not stored, so items added to it are lost;
     * build the list and pass it to setFlowList instead.
     */
    public ArrayList<UinFlow> getFlowList() {
        return flowList == null ? new ArrayList<>() : flowList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getFlowList.
     */
    public void setFlowList(ArrayList<UinFlow> flowList) {
        this.flowList = flowList;
    }

    /**
     * Follows the same rule as getFlowList: a null field yields a fresh empty list that is not
     * stored.
     */
    public ArrayList<UserModel> getNoticePersonList() {
        return noticePersonList == null ? new ArrayList<>() : noticePersonList;
    }

    public void setNoticePersonList(ArrayList<UserModel> noticePersonList) {
        this.noticePersonList = noticePersonList;
    }

    /**
     * Follows the same rule as getFlowList; the field is declared as List, so a setter may store
     * any List implementation.
     */
    public List<UinObjectDetail> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<UinObjectDetail> detail) {
        this.detail = detail;
    }

    /**
     * A null field gives a new UinFlowObject on each call, and that object is not kept on this
     * record.
     */
    public UinFlowObject getUinFlowObject() {
        return uinFlowObject == null ? new UinFlowObject() : uinFlowObject;
    }

    public void setUinFlowObject(UinFlowObject uinFlowObject) {
        this.uinFlowObject = uinFlowObject;
    }

    /**
     * Returns null when unset; id, objectId, companyId, parentId and groupId are all Integer, and
     * none of them has a default.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectContent() {
        return objectContent;
    }

    public void setObjectContent(String objectContent) {
        this.objectContent = objectContent;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFileAttach() {
        return fileAttach;
    }

    public void setFileAttach(String fileAttach) {
        this.fileAttach = fileAttach;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNoticePersons() {
        return noticePersons;
    }

    public void setNoticePersons(String noticePersons) {
        this.noticePersons = noticePersons;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public Integer getOtherTypeId() {
        return otherTypeId;
    }

    public void setOtherTypeId(Integer otherTypeId) {
        this.otherTypeId = otherTypeId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getContentJson() {
        return contentJson;
    }

    /**
     * Kept as an unparsed string.
     */
    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public String getFlowIds() {
        return flowIds;
    }

    /**
     * Not reconciled with flowList; updating the ids string leaves the parsed list unchanged.
     */
    public void setFlowIds(String flowIds) {
        this.flowIds = flowIds;
    }

    public String getBingValue() {
        return bingValue;
    }

    public void setBingValue(String bingValue) {
        this.bingValue = bingValue;
    }

    /**
     * An Integer with no default, so compare it with equals or check for null before unboxing.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Has no null default, unlike the three counters, so callers must check for null before
     * unboxing.
     */
    public Integer  getChildrenNum() {
        return childrenNum;
    }
}
