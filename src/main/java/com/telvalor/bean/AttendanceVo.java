/*
 * Carries one group's attendance data as a Serializable bean. It holds strings, a check-work group
 * object and a list of per-user sign records, each behind a getter and setter with no logic. An
 * empty constructor lets it be created first and filled afterwards.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its UinCheckWorkGroup and WorkUserSign values, when set, must be Serializable for the whole
 * object to serialize.
 */
public class AttendanceVo implements Serializable {
    private UinCheckWorkGroup checkWorkGroup;
    private String className;
    private String companyName;
    private String createUser;
    private String groupId;
    private String icon;
    private String nickName;
    /**
     * Stays null until set, so callers iterating it must check for null. The setter keeps the
     * given list itself, so later changes to that list show here.
     */
    private List<WorkUserSign> respList;

    public AttendanceVo() {
    }

    public UinCheckWorkGroup getCheckWorkGroup() {
        return checkWorkGroup;
    }

    public void setCheckWorkGroup(UinCheckWorkGroup checkWorkGroup) {
        this.checkWorkGroup = checkWorkGroup;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<WorkUserSign> getRespList() {
        return respList;
    }

    public void setRespList(List<WorkUserSign> respList) {
        this.respList = respList;
    }
}
