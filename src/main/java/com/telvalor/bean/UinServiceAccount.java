/*
 * Holds one service account record: names and descriptions, type codes with their display names,
 * and the owning company as both an id and a UinCompany object. It also holds an optional flow and
 * mobile seat, each next to an id, the admin users as a list and as a names string, and a balance.
 * Each field has a plain getter and setter that copy nothing and check nothing, so an id field and
 * its matching object can disagree unless callers set both. Instances are Serializable, and
 * serializing one also writes the list and nested objects that are set.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinCompany;

import java.io.Serializable;
import java.util.ArrayList;

public class UinServiceAccount implements Serializable {
    /**
     * The balance is kept as text; any arithmetic needs parsing, and nothing here fixes a number
     * format.
     */
    private String accountBalance;
    /**
     * Declared as ArrayList, so callers must supply that class. It is null until set, and the
     * getter hands out this same list, so changes made through it alter the account.
     */
    private ArrayList<UserModel> adminUserList;
    /**
     * Stored separately from adminUserList; neither setter updates the other.
     */
    private String adminUserNames;
    /**
     * chlidType and chlidTypeName are separate fields with no link enforced here, as are
     * serviceType and serviceTypeName.
     */
    private String chlidType;
    private String chlidTypeName;
    /**
     * company and companyId are set independently, so either may be null while the other holds a
     * value.
     */
    private UinCompany company;
    private String companyId;
    private String createTime;
    private String customAddress;
    private String customName;
    /**
     * Boxed Integer fields such as customType, isSystem and relationType are null when unset, and
     * unboxing them then throws NullPointerException.
     */
    private Integer customType;
    /**
     * flow and flowId follow the same pattern as company and companyId: two fields, no link
     * between them.
     */
    private UinFlow flow;
    private String flowId;
    private String icon;
    private String id;
    private Integer isSystem;
    /**
     * The watch flag is a string, not a boolean; its accepted values are not fixed here.
     */
    private String isWatch;
    private Integer relationType;
    private String seatId;
    private String serviceDesc;
    private String serviceName;
    private String serviceSystem;
    private String serviceType;
    private String serviceTypeName;
    /**
     * All team ids are held in one string; any splitting is left to callers.
     */
    private String teamIds;
    /**
     * The seat object is kept beside seatId with no link between them; it is null until set.
     */
    private UinServiceSeat uinServiceMobileSeat;
    private String userId;

    public UinServiceAccount() {
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getChlidType() {
        return chlidType;
    }

    public void setChlidType(String chlidType) {
        this.chlidType = chlidType;
    }

    public String getChlidTypeName() {
        return chlidTypeName;
    }

    public void setChlidTypeName(String chlidTypeName) {
        this.chlidTypeName = chlidTypeName;
    }

    public UinCompany getCompany() {
        return company;
    }

    public void setCompany(UinCompany company) {
        this.company = company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public Integer getCustomType() {
        return customType;
    }

    public void setCustomType(Integer customType) {
        this.customType = customType;
    }

    public UinFlow getFlow() {
        return flow;
    }

    public void setFlow(UinFlow flow) {
        this.flow = flow;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public String getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(String isWatch) {
        this.isWatch = isWatch;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceSystem() {
        return serviceSystem;
    }

    public void setServiceSystem(String serviceSystem) {
        this.serviceSystem = serviceSystem;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public UinServiceSeat getUinServiceMobileSeat() {
        return uinServiceMobileSeat;
    }

    public void setUinServiceMobileSeat(UinServiceSeat uinServiceMobileSeat) {
        this.uinServiceMobileSeat = uinServiceMobileSeat;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
