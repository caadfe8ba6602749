/*
 * Holds a résumé's basic profile, its study and work histories and its labels as one Serializable
 * bean. Every field, even those that look numeric, is a String or a List with a plain getter and
 * setter and no validation. Any parsing, defaults or null handling therefore fall to the callers.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing it also serializes the StudyExperience, ResumeLabel and WorkExperience entries in
 * its lists, so those types and the List implementations stored here must be Serializable too.
 */
public class BasicResume implements Serializable {
    private String address;
    /**
     * Stored as text: any value is accepted as it is, and arithmetic or range checks need parsing
     * first.
     */
    private String age;
    /**
     * careerIndex, readCount, sort and workYear are Strings as well. Ordering them as text puts
     * "10" before "9", so numeric sorting needs parsing.
     */
    private String careerIndex;
    private String companyName;
    private String education;
    private String email;
    private String gender;
    private String icon;
    /**
     * id and userId are separate fields; nothing here keeps them in step.
     */
    private String id;
    private String phoneNumber;
    private String positionName;
    private String readCount;
    private String realName;
    private String schoolName;
    private String sort;
    /**
     * The list fields stay null until set. The setters keep the given list itself, so later
     * changes to it show through this bean.
     */
    private List<StudyExperience> studyExperience;
    /**
     * Holds ResumeLabel objects rather than plain strings.
     */
    private List<ResumeLabel> tagList;
    private String userId;
    private String userName;
    private String workArea;
    private List<WorkExperience> workExperience;
    private String workYear;

    /**
     * Leaves every field null.
     */
    public BasicResume() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCareerIndex() {
        return careerIndex;
    }

    public void setCareerIndex(String careerIndex) {
        this.careerIndex = careerIndex;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<StudyExperience> getStudyExperience() {
        return studyExperience;
    }

    public void setStudyExperience(List<StudyExperience> studyExperience) {
        this.studyExperience = studyExperience;
    }

    /**
     * Returns the stored list itself, so editing it changes this résumé's labels.
     */
    public List<ResumeLabel> getTagList() {
        return tagList;
    }

    public void setTagList(List<ResumeLabel> tagList) {
        this.tagList = tagList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public List<WorkExperience> getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(List<WorkExperience> workExperience) {
        this.workExperience = workExperience;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }
}
