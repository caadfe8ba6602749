/*
 * List entry for one application: a BasicResume, the company's name and logo, an id, a read flag,
 * a vote status and a vote time. Values pass straight through their accessors with no checks or
 * conversion, and each stays null until set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class PersonApplyListVo implements Serializable {
    private BasicResume basicResume;
    private String companyLogo;
    private String companyName;
    /**
     * id, isRead and voteStatus are boxed, so each can be null when absent. Check them for null or
     * compare them with equals rather than unboxing them or using ==.
     */
    private Integer id;
    private Integer isRead;
    private Integer voteStatus;
    /**
     * Stored as text and not parsed, so nothing here fixes its format.
     */
    private String voteTime;

    public PersonApplyListVo() {
    }

    public BasicResume getBasicResume() {
        return basicResume;
    }

    public void setBasicResume(BasicResume basicResume) {
        this.basicResume = basicResume;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public Integer getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(Integer voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }
}
