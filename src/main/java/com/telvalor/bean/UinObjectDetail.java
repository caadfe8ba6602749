/*
 * Holds one detail entry of an object, with its creation time, file path, icon, approval flag,
 * remark and the user behind it, as a serializable bean whose getters return fields unchanged and
 * may return null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinObjectDetail implements Serializable {
    private String createTime;
    private String filePath;
    private String icon;
    private String id;
    /**
     * isApprove is a String, not a boolean, so callers compare its text; no values are checked
     * here.
     */
    private String isApprove;
    private String remark;
    /**
     * user and userName are stored separately; setting one does not update the other.
     */
    private UserModel user;
    private String userName;

    public UinObjectDetail() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
