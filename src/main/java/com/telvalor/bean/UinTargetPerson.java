/*
 * Links a UserModel to an approval flag, remark, icon and file path, keyed by an Integer id, in a
 * Serializable bean with plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinTargetPerson implements Serializable {
    private String filePath;
    private String icon;
    /**
     * Integer rather than int, so an unset id is null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer id;
    private String isApprove;
    private String remark;
    /**
     * Stored by reference: the getter returns the same UserModel that was set, so changes to it
     * show through both.
     */
    private UserModel user;

    public UinTargetPerson() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
