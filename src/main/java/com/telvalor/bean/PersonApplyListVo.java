package com.telvalor.bean;

import java.io.Serializable;

public class PersonApplyListVo implements Serializable {
    private BasicResume basicResume;
    private String companyLogo;
    private String companyName;
    private Integer id;
    private int isRead;
    private int voteStatus;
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

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }
}
