/*
 * Serializable data bean for a target record that nests into a tree through parentId and
 * childrenList, and carries people lists, a group list, a command type, team and command-type
 * lists and description entries. Getters apply defaults on read: each Integer getter returns 0
 * when null, flag-like strings such as isEnd, targetDetails and rewardCost fall back to "0", and
 * several text fields pass through Sys.isCheckNull. Object and list getters differ in one way
 * callers must respect: some store the default they create, so additions through the returned
 * object persist, while others return a fresh default that is discarded. Content is also rewritten
 * on read, each "<br/>" becoming a newline.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.TargetDescription;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinTarget implements Serializable {
    /**
     * Person and group references such as groupIds, noticePersons, reportPersons, dutyPersons,
     * examinePersons, rewardCompanyids and rewardTeamids are single strings kept apart from the
     * resolved lists below; nothing here keeps the two in step, so setting one leaves the other
     * untouched.
     */
    private String id, companyId, parentId, name, content, targetType, groupIds, createTime,
            targetShowType, targetDetails, endFilePath, endIcon, endDesc, endRemark, isTargetDetail,
            noticePersons, rewardCost, reportType, reportPersons, endTime, dutyPersons, createName,
            icon, charge, isEnd, filePath, isReport,isApprove,examinePersons,status,pwd,objectJson,
            rewardCompanyids, rewardTeamids,contentJson,tax;
    /**
     * For example, a target with summaryCount 3 and summaryUnreadCount never set reads as 3 and 0,
     * so an unknown unread count shows as nothing unread.
     */
    private Integer disEndDate, summaryCount, reportCount, childrenCount,
            reportUnreadCount, targetDetailCount, summaryUnreadCount, rewardRange, rewardNum, exposeNum;
    /**
     * Children are full UinTarget objects, so the record nests to any depth; getChildrenList
     * stores an empty list on first read when none was set.
     */
    private ArrayList<UinTarget> childrenList;
    private ArrayList<UserModel> reportUserList, noticeUserList, dutyUserList,examineUserList;
    private List<UinCompanyTeam> teamList;
    private List<UinCommandType> commandTypeList;
    private UserModel createUser;
    private ArrayList<QuanziEntity> groupList;
    private UinCommandType commandType;
    /**
     * Public, so it can be read or written directly around the accessors, which add no default of
     * their own.
     */
    public String mathJson;

    public List<TargetDescription> getTargetDescriptionList() {
        return targetDescriptionList;
    }

    public void setTargetDescriptionList(List<TargetDescription> targetDescriptionList) {
        this.targetDescriptionList = targetDescriptionList;
    }

    /**
     * No default: getTargetDescriptionList returns null until a list is set.
     */
    private List<TargetDescription> targetDescriptionList;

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

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Integer getExposeNum() {
        return exposeNum==null?0:exposeNum;
    }

    public void setExposeNum(Integer exposeNum) {
        this.exposeNum = exposeNum;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getExaminePersons() {
        return examinePersons;
    }

    public void setExaminePersons(String examinePersons) {
        this.examinePersons = examinePersons;
    }

    /**
     * Returns a new empty list while unset but does not store it, so users added to that result
     * are lost; use setExamineUserList to attach them.
     */
    public ArrayList<UserModel> getExamineUserList() {
        return examineUserList==null?new ArrayList<UserModel>():examineUserList;
    }

    public void setExamineUserList(ArrayList<UserModel> examineUserList) {
        this.examineUserList = examineUserList;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDisEndDate() {
        return disEndDate==null?0:disEndDate;
    }

    public void setDisEndDate(Integer disEndDate) {
        this.disEndDate = disEndDate;
    }

    public String getNoticePersons() {
        return noticePersons;
    }

    public void setNoticePersons(String noticePersons) {
        this.noticePersons = noticePersons;
    }

    /**
     * Same non-storing default as the examine list: a list handed out while the field is null is
     * thrown away after the call.
     */
    public ArrayList<UserModel> getNoticeUserList() {
        return noticeUserList == null ? new ArrayList<UserModel>() : noticeUserList;
    }

    public void setNoticeUserList(ArrayList<UserModel> noticeUserList) {
        this.noticeUserList = noticeUserList;
    }

    public String getIsReport() {
        // Null reads back as "0". Any stored value is returned as is.
        return isReport == null ? "0" : isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public Integer getSummaryUnreadCount() {
        return summaryUnreadCount == null ? 0 : summaryUnreadCount;
    }

    public void setSummaryUnreadCount(Integer summaryUnreadCount) {
        this.summaryUnreadCount = summaryUnreadCount;
    }

    public Integer getReportUnreadCount() {
        return reportUnreadCount == null ? 0 : reportUnreadCount;
    }

    public void setReportUnreadCount(Integer reportUnreadCount) {
        this.reportUnreadCount = reportUnreadCount;
    }

    public Integer getTargetDetailCount() {
        return targetDetailCount == null ? 0 : targetDetailCount;
    }

    public void setTargetDetailCount(Integer targetDetailCount) {
        this.targetDetailCount = targetDetailCount;
    }

    public Integer getChildrenCount() {
        return childrenCount == null ? 0 : childrenCount;
    }

    public void setChildrenCount(Integer childrenCount) {
        this.childrenCount = childrenCount;
    }

    public Integer getReportCount() {
        return reportCount == null ? 0 : reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }

    public Integer getSummaryCount() {
        return summaryCount == null ? 0 : summaryCount;
    }

    public void setSummaryCount(Integer summaryCount) {
        this.summaryCount = summaryCount;
    }

    /**
     * A missing command type yields a new UinCommandType on each call that is never kept, so
     * values must be attached through setCommandType rather than written into the returned
     * instance.
     */
    public UinCommandType getCommandType() {
        return commandType == null ? new UinCommandType() : commandType;
    }

    public void setCommandType(UinCommandType commandType) {
        this.commandType = commandType;
    }

    public String getIsTargetDetail() {
        return isTargetDetail;
    }

    public void setIsTargetDetail(String isTargetDetail) {
        this.isTargetDetail = isTargetDetail;
    }

    /**
     * Routed through Sys.isCheckNull like the end-related text fields below, so the raw field can
     * differ from what callers read.
     */
    public String getIsApprove() {
        return Sys.isCheckNull(isApprove);
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getEndRemark() {
        return Sys.isCheckNull(endRemark);
    }

    public void setEndRemark(String endRemark) {
        this.endRemark = endRemark;
    }

    public String getEndFilePath() {
        return Sys.isCheckNull(endFilePath);
    }

    public void setEndFilePath(String endFilePath) {
        this.endFilePath = endFilePath;
    }

    public String getEndIcon() {
        return Sys.isCheckNull(endIcon);
    }

    public void setEndIcon(String endIcon) {
        this.endIcon = endIcon;
    }

    public String getEndDesc() {
        return Sys.isCheckNull(endDesc);
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    /**
     * Unlike the examine and notice lists, this getter assigns its new empty list to the field, so
     * report users added to the returned list stay on the object.
     */
    public ArrayList<UserModel> getReportUserList() {
        return reportUserList == null ? reportUserList = new ArrayList<UserModel>() : reportUserList;
    }

    public void setReportUserList(ArrayList<UserModel> reportUserList) {
        this.reportUserList = reportUserList;
    }

    /**
     * Stores its default the same way, so the first read on an unset object creates the list that
     * every later read returns.
     */
    public ArrayList<UserModel> getDutyUserList() {
        return dutyUserList == null ? dutyUserList = new ArrayList<UserModel>() : dutyUserList;
    }

    public void setDutyUserList(ArrayList<UserModel> dutyUserList) {
        this.dutyUserList = dutyUserList;
    }

    /**
     * Stores a new UserModel when unset, so later calls return that same instance and edits made
     * to it persist.
     */
    public UserModel getCreateUser() {
        return createUser == null ? createUser = new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    /**
     * Returned as a List, while setGroupList accepts only an ArrayList; the empty list created
     * here is stored and reused.
     */
    public List<QuanziEntity> getGroupList() {
        return groupList == null ? groupList = new ArrayList<QuanziEntity>() : groupList;
    }

    /**
     * Only null reads as "0"; an empty string comes back as is, unlike isEnd and targetDetails,
     * which go through Sys.isNull.
     */
    public String getRewardCost() {
        return rewardCost == null ? "0" : rewardCost;
    }

    public void setRewardCost(String rewardCost) {
        this.rewardCost = rewardCost;
    }

    public Integer getRewardNum() {
        return rewardNum == null ? 0 : rewardNum;
    }

    public void setRewardNum(Integer rewardNum) {
        this.rewardNum = rewardNum;
    }

    public Integer getRewardRange() {
        return rewardRange == null ? 0 : rewardRange;
    }

    public void setRewardRange(Integer rewardRange) {
        this.rewardRange = rewardRange;
    }

    public String getRewardCompanyids() {
        return rewardCompanyids;
    }

    public void setRewardCompanyids(String rewardCompanyids) {
        this.rewardCompanyids = rewardCompanyids;
    }

    public String getRewardTeamids() {
        return rewardTeamids;
    }

    public void setRewardTeamids(String rewardTeamids) {
        this.rewardTeamids = rewardTeamids;
    }

    /**
     * Returned as stored, possibly null, unlike the user and group lists that default on read.
     */
    public List<UinCommandType> getCommandTypeList() {
        return commandTypeList;
    }

    public void setCommandTypeList(List<UinCommandType> commandTypeList) {
        this.commandTypeList = commandTypeList;
    }

    public List<UinCompanyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public void setGroupList(ArrayList<QuanziEntity> groupList) {
        this.groupList = groupList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * After Sys.isCheckNull, replace swaps every occurrence, not just the first, so a result
     * holding "a<br/>b<br/>c" reads with two newlines; the setter keeps the markup as given.
     */
    public String getContent() {
        return Sys.isCheckNull(content).replace("<br/>", "\n");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getFilePath() {
        return Sys.isCheckNull(filePath);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIcon() {
        return Sys.isCheckNull(icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Falls back to "0" when Sys.isNull accepts the stored value, so an unset value compares equal
     * to "0".
     */
    public String getIsEnd() {
        return Sys.isNull(isEnd)?"0":isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getTargetShowType() {
        return Sys.isCheckNull(targetShowType);
    }

    public void setTargetShowType(String targetShowType) {
        this.targetShowType = targetShowType;
    }

    /**
     * Same "0" fallback through Sys.isNull as getIsEnd.
     */
    public String getTargetDetails() {
        return Sys.isNull(targetDetails) ? "0" : targetDetails;
    }

    public void setTargetDetails(String targetDetails) {
        this.targetDetails = targetDetails;
    }

    /**
     * Stores the empty list it creates, so children can be appended through this getter to build
     * the tree in place.
     */
    public ArrayList<UinTarget> getChildrenList() {
        return childrenList == null ? childrenList = new ArrayList<UinTarget>() : childrenList;
    }

    public void setChildrenList(ArrayList<UinTarget> childrenList) {
        this.childrenList = childrenList;
    }

    public String getReportPersons() {
        return reportPersons;
    }

    public void setReportPersons(String reportPersons) {
        this.reportPersons = reportPersons;
    }

    public String getDutyPersons() {
        return dutyPersons;
    }

    public void setDutyPersons(String dutyPersons) {
        this.dutyPersons = dutyPersons;
    }
}
