/*
 * Serializable bean for one study-history entry tied to a user: school, study type, start and end
 * times, field of study, education level, address and a remark. Every getter returns its field
 * unchanged with no defaults, so anything unset reads back as null, and the times stay plain
 * strings that nothing here parses or compares.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinStudyExperience implements Serializable {
    /**
     * Boxed Integers, so an unset id or userId reads back as null rather than 0.
     */
    private Integer id,userId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;
    /**
     * Start and end times are independent strings; no ordering between them is checked here.
     */
    private String schoolName,studyType,startStudyTime,endStudyTime,domainName,education,studyAddress;

    public String getStudyAddress() {
        return studyAddress;
    }

    public void setStudyAddress(String studyAddress) {
        this.studyAddress = studyAddress;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getStartStudyTime() {
        return startStudyTime;
    }

    public void setStartStudyTime(String startStudyTime) {
        this.startStudyTime = startStudyTime;
    }

    public String getEndStudyTime() {
        return endStudyTime;
    }

    public void setEndStudyTime(String endStudyTime) {
        this.endStudyTime = endStudyTime;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
