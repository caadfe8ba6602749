/*
 * Holds one applied-list entry as a mutable serializable record. It carries an embedded
 * BasicResume plus company name, icon, nickname, vote time, and boxed id and isRead values.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CompanyAppliedListVo implements Serializable {
    /**
     * Stored by reference, so changes made through the returned object show in this entry.
     * Serializing the entry also needs BasicResume to be serializable.
     */
    private BasicResume basicResume;
    private String companyName;
    private String icon;
    /**
     * id and isRead are boxed Integers that start null, so unboxing them before they are set
     * throws NullPointerException.
     */
    private Integer id;
    private Integer isRead;
    private String nickName;
    private String voteTime;

    public CompanyAppliedListVo() {
    }

    public BasicResume getBasicResume() {
        return basicResume;
    }

    public void setBasicResume(BasicResume basicResume) {
        this.basicResume = basicResume;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }
}
