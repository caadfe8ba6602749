/*
 * Holds one order record as a plain data bean: string and integer fields with getters and setters,
 * an attached SysUserModel and a list of ScheduleAppointmentOption entries. Most getters return
 * the stored value unchanged, but several substitute defaults on read. The integer counters other
 * than status read back 0 when unset, the online site and address fall back through Sys.isNull,
 * and order name and remark pass through Sys.isCheckNull. The defaults exist only in the getters
 * and the fields themselves keep null, so anything reading the fields directly, for example by
 * reflection, sees different values than the getters give.
 */
package com.yc.everydaymeeting.model;

import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UinOrder {
    /**
     * All descriptive values, including the flags isPublic, isOnline, isCharge and isSection and
     * every date and time, are kept as strings; nothing in this class parses or validates them.
     */
    private String id, orderName, userName, companyIds, userIcon, userNickName, userNames, address,
            onlineSite, orderLabel, //标签
            restTime, orderCharge, workDate, orderType, isPublic, isOnline, isCharge, workTime, sectionTime, isSection, routine, orderDetail, createTime, remark, groupIds;
    /**
     * Boxed so an unset value stays null; the getters for orderNum, remainOrderNum, browseCount
     * and isJoin map null to 0, while getStatus hands null back as is.
     */
    private Integer orderNum, remainOrderNum,browseCount,status, isJoin;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    private String objectId;

    /**
     * Null reads as 0, so an order whose join flag was never set and one explicitly set to 0 look
     * identical to callers.
     */
    public Integer getIsJoin() {
        return isJoin==null?0:isJoin;
    }

    public void setIsJoin(Integer isJoin) {
        this.isJoin = isJoin;
    }

    public Integer getBrowseCount() {
        return browseCount==null?0:browseCount;
    }

    public void setBrowseCount(Integer browseCount) {
        this.browseCount = browseCount;
    }

    /**
     * Paired with getRemainOrderNum: with orderNum set to 10 and remainOrderNum never set, callers
     * read 10 and 0, so an unknown remainder looks the same as a fully used one.
     */
    public Integer getOrderNum() {
        return orderNum==null?0:orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getRemainOrderNum() {
        return remainOrderNum==null?0:remainOrderNum;
    }

    public void setRemainOrderNum(Integer remainOrderNum) {
        this.remainOrderNum = remainOrderNum;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    /**
     * When Sys.isNull accepts the stored site, a fixed Chinese placeholder text is returned in its
     * place, so code that needs to know whether a site exists must not test this getter's result
     * for null.
     */
    public String getOnlineSite() {
        return Sys.isNull(onlineSite)?"无云会议地址":onlineSite;
    }

    public void setOnlineSite(String onlineSite) {
        this.onlineSite = onlineSite;
    }

    private SysUserModel user;

    /**
     * A missing user yields a fresh SysUserModel that is never stored, so each call while unset
     * returns a different instance and edits to it are lost; attach a user through setUser
     * instead.
     */
    public SysUserModel getUser() {
        return user == null ? new SysUserModel() : user;
    }

    public void setUser(SysUserModel user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * Every read goes through Sys.isCheckNull; the raw field stays as it was set.
     */
    public String getOrderName() {
        return Sys.isCheckNull(orderName);
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public String getRemark() {
        return Sys.isCheckNull(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getIsSection() {
        return isSection;
    }

    public void setIsSection(String isSection) {
        this.isSection = isSection;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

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

    public String getOrderCharge() {
        return orderCharge;
    }

    public void setOrderCharge(String orderCharge) {
        this.orderCharge = orderCharge;
    }

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    /**
     * Gives an empty string when Sys.isNull accepts the stored address, otherwise the address
     * itself.
     */
    public String getAddress() {
        return Sys.isNull(address) ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Unlike the counters this list has no default: getOrderDetailList returns null until set, and
     * the setter keeps the very reference it is given.
     */
    private List<ScheduleAppointmentOption> orderDetailList;

    public List<ScheduleAppointmentOption> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<ScheduleAppointmentOption> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
