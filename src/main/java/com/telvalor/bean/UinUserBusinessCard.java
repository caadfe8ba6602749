/*
 * Stores one business-card record: names, company, department, position, industry, contact
 * details, website, address, coordinates, a code URL, remark, relationship, sort key and flags, in
 * a Serializable bean. All members are private fields with plain getters and setters and no logic,
 * so values come back exactly as set. Most fields are Strings; isMine and isReg are the only
 * Integer fields, and they default to null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinUserBusinessCard implements Serializable {
    /**
     * Spelled adress here and in getAdress and setAdress; lookups by property name need that
     * spelling.
     */
    private String adress;
    private String callName;
    private String codeUrl;
    private String companyName;
    private String createNickName;
    private String deptName;
    private String email;
    private String gender;
    private String icon;
    /**
     * A String id, so it is compared as text, not as a number.
     */
    private String id;
    private String industry;
    /**
     * isDefault is text while isMine and isReg below are Integers, so the three flags need
     * different checks.
     */
    private String isDefault;
    private Integer isMine;
    /**
     * Integer, so it may be null; unboxing null to int throws NullPointerException.
     */
    private Integer isReg;
    /**
     * lat and lng are held as Strings; any numeric use needs parsing, and Double.parseDouble
     * throws on null or non-numeric text.
     */
    private String lat;
    private String lng;
    private String mobileNo;
    private String positionName;
    private String realName;
    private String relationship;
    private String remark;
    /**
     * A String, so ordering by it is textual: "10" sorts before "9" because '1' comes before '9'.
     */
    private String sort;
    private String userName;
    private String website;

    /**
     * Leaves every field null, including both Integer flags.
     */
    public UinUserBusinessCard() {
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateNickName() {
        return createNickName;
    }

    public void setCreateNickName(String createNickName) {
        this.createNickName = createNickName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getIsMine() {
        return isMine;
    }

    public void setIsMine(Integer isMine) {
        this.isMine = isMine;
    }

    public Integer getIsReg() {
        return isReg;
    }

    public void setIsReg(Integer isReg) {
        this.isReg = isReg;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
