/*
 * Serializable bean for one shared picture: the picture reference, a remark, a creation time, and
 * a nickname and icon, all as strings.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanPicEntity implements Serializable {
    private String createTime;
    private String icon;
    /**
     * nickname here has a lowercase n, unlike nickName in SysUserModel, so mapping code must use
     * this exact property name.
     */
    private String nickname;
    /**
     * picture and icon are separate strings; the bean does not tie either to a loaded image.
     */
    private String picture;
    private String remark;

    public QuanPicEntity() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
