/*
 * Holds one to-do item as a serializable bean: its title, content, type and sub-type, flow data
 * kept as JSON strings and id lists, its creator, the users notified, per-user detail records and
 * several counters. Most getters return the stored value as is. Several others replace null with a
 * neutral value such as 0, an empty string, a fresh empty list or a new model object, or pass the
 * value through Sys.isCheckNull, so callers can read a partly filled object without null checks.
 * The setters store values exactly as given.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待办 实体
 */
public class UinMatter implements Serializable {
    private String id;
    private String matterTitle;

    private String targetFlowJsonString;//流转操作的流程

    private String targetId;//流程目标id


    public String getTargetFlowJsonString() {
        return targetFlowJsonString;
    }

    public void setTargetFlowJsonString(String targetFlowJsonString) {
        this.targetFlowJsonString = targetFlowJsonString;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    private String bingValue;

    public String getBingValue() {
        return bingValue;
    }

    public void setBingValue(String bingValue) {
        this.bingValue = bingValue;
    }

    private String objectId;
    private String objectType;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Kept as a nullable Integer so an unset value can be held; the getter maps that case to 0.
     */
    private Integer summaryUnreadCount;

    public Integer getSummaryUnreadCount() {
        // An unset count reads as 0, so callers cannot tell a count that was never set from one
        // set to zero.
        return summaryUnreadCount == null ? 0 : summaryUnreadCount;
    }

    public void setSummaryUnreadCount(Integer summaryUnreadCount) {
        this.summaryUnreadCount = summaryUnreadCount;
    }


    private String contentJson;
    private String flowIds;

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getFlowIds() {

        return flowIds;
    }

    public void setFlowIds(String flowIds) {
        this.flowIds = flowIds;
    }

    private ArrayList<UinFlow> flowList;

    public ArrayList<UinFlow> getFlowList() {
        // When the field is null a new empty list is returned but not stored, so items added to
        // that list are lost; call setFlowList to keep a list on the object.
        return flowList == null ? new ArrayList<UinFlow>() : flowList;
    }

    public void setFlowList(ArrayList<UinFlow> flowList) {
        this.flowList = flowList;
    }

    /**
     * One of two setSummaryCount overloads; a literal null argument can only bind here, and it
     * leaves the field null, which getSummaryCount then reports as 0.
     */
    public void setSummaryCount(Integer summaryCount) {
        this.summaryCount = summaryCount;
    }

    public String getGroupId() {
        return groupId;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private Integer summaryCount; //批注数量 评论数量 包括后面的回复

    /**
     * Returns a primitive int, with null mapped to 0 before unboxing so the unboxing cannot throw.
     */
    public int getSummaryCount() {
        return summaryCount == null ? 0 : summaryCount;
    }


    /**
     * The int is boxed when stored, so the field is non-null after this overload runs.
     */
    public void setSummaryCount(int summaryCount) {
        this.summaryCount = summaryCount;
    }

    private String groupId; //选人的操作组

    private UserModel createUser;// 默认 创建人

    public UserModel getCreateUser() {
        // A missing creator yields a new empty UserModel on each call; it is not stored, so
        // changes made to it do not stick and two calls return different objects.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    private String isApprove;  //是否是审批

    public String getIsApprove() {
        // Null reads as an empty string, so callers can compare it with a flag value without a
        // null check.
        return isApprove == null ? "" : isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    /**
     * Public as well as reachable through its getter and setter, so other code may assign it
     * directly and bypass setObjectJson.
     */
    public String objectJson; //详细json字符串

    public String getMathJson() {
        return mathJson;
    }

    public void setMathJson(String mathJson) {
        this.mathJson = mathJson;
    }

    /**
     * Also public, and its getter applies no null default.
     */
    public String mathJson;


    private UinFlowMatter flowMatter; //子流程配置表

    public UinFlowMatter getFlowMatter() {
        // Same unstored default as getCreateUser: a null field yields a fresh UinFlowMatter that
        // is dropped unless it is passed back to setFlowMatter.
        return flowMatter == null ? new UinFlowMatter() : flowMatter;
    }

    public void setFlowMatter(UinFlowMatter flowMatter) {
        this.flowMatter = flowMatter;
    }

    private String parentId; //关联的父待办信息

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    private Integer childrenNum; //子节点数量


    public Integer getChildrenNum() {
        return childrenNum == null ? 0 : childrenNum;
    }

    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }


    private ArrayList<UserModel> noticePersonList;//通知的相关人员

    public ArrayList<UserModel> getNoticePersonList() {
        // Same rule as getFlowList: the empty default list is not kept, so additions to it are
        // lost while the field is null.
        return noticePersonList == null ? new ArrayList<UserModel>() : noticePersonList;
    }

    public void setNoticePersonList(ArrayList<UserModel> noticePersonList) {
        this.noticePersonList = noticePersonList;
    }


    private String managePerson;

    public String getManagePerson() {
        // Passed through Sys.isCheckNull on every read, while the field itself keeps whatever was
        // set, including null.
        return Sys.isCheckNull(managePerson);
    }

    public void setManagePerson(String managePerson) {
        this.managePerson = managePerson;
    }

    private String matterSecondType; //待办二级类型

    public String getMatterSecondType() {
        return matterSecondType;
    }


    public void setMatterSecondType(String matterSecondType) {
        this.matterSecondType = matterSecondType;
    }


    private String otherTypeId; //待办二级类型对应的业务ID

    public String getOtherTypeId() {
        return otherTypeId;
    }

    public void setOtherTypeId(String otherTypeId) {
        this.otherTypeId = otherTypeId;
    }

    private String isEnd; //当前待办是否负责人办结

    public String getIsEnd() {
        return Sys.isCheckNull(isEnd);
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    private List<UinMatterDetail> detail; //附加 通知的相关人员针对当前待办的操作情况

    public List<UinMatterDetail> getDetail() {
        // Declared as List, but the null default is a new ArrayList that is not stored, so
        // additions to it are lost.
        return detail == null ? new ArrayList<UinMatterDetail>() : detail;
    }

    public void setDetail(List<UinMatterDetail> detail) {
        this.detail = detail;
    }

    private String isCurrnetEnd; //当前用户是否处理或是否办结

    public String getIsCurrnetEnd() {
        return isCurrnetEnd == null ? "" : isCurrnetEnd;
    }

    public void setIsCurrnetEnd(String isCurrnetEnd) {
        this.isCurrnetEnd = isCurrnetEnd;
    }

    private String isCurrnetRead;  //当前用户是否接收

    public String getIsCurrnetRead() {
        // Unlike getIsCurrnetEnd, no default is applied here, so this can return null.
        return isCurrnetRead;
    }

    public void setIsCurrnetRead(String isCurrnetRead) {
        this.isCurrnetRead = isCurrnetRead;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getMatterTitle() {
        return matterTitle;
    }

    public void setMatterTitle(String matterTitle) {
        this.matterTitle = matterTitle;
    }

    public String getMatterType() {
        // Routed through Sys.isCheckNull like getManagePerson, so callers receive that helper's
        // result, not the raw field.
        return Sys.isCheckNull(matterType);
    }

    public void setMatterType(String matterType) {
        this.matterType = matterType;
    }

    private String matterType; // 待办类型

    private String isFollow; //是否关注

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    private String followType;

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    private String address; //地址
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String fileAttach;

    public String getFileAttach() {
        return fileAttach;
    }

    public void setFileAttach(String fileAttach) {
        this.fileAttach = fileAttach;
    }

    private String createTime; //创建时间

    public String getCreateTime() {
        return Sys.isCheckNull(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String noticePersons;

    public String getNoticePersons() {
        return noticePersons;
    }

    public void setNoticePersons(String noticePersons) {
        this.noticePersons = noticePersons;
    }

    private String matterContent;

    public String getMatterContent() {
        return matterContent;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }
}
