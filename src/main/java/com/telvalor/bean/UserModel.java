/*
 * Carries one person's profile and contact data as a Serializable bean, and also serves as a list
 * row through the adapter library's MultiItemEntity interface. Nearly every member is a plain
 * field with a getter and setter. The two exceptions are getIsReg, which turns a missing value
 * into an empty string on read, and getItemType, which reports a fixed row type. Most values,
 * including age and workYear, are kept as Strings exactly as set, with no parsing or checking.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telvalor.adapter.ExpandableItemAdapter;

import java.io.Serializable;

public class UserModel implements MultiItemEntity, Serializable {

    private String address;
    private String age;
    /**
     * Defaults to false and changes only through setChecked; no other member of this class reads
     * it.
     */
    private boolean checked;
    private String companyName;
    private String depName;
    private String education;
    private String email;
    private String gender;
    /**
     * groupRole and isFriend are ints, so an instance never given a value reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int groupRole;
    private String icon;
    private String id;
    private String isApprove;
    private int isFriend;
    /**
     * May hold null; only the getter below substitutes an empty string.
     */
    private String isReg;
    private String label;
    /**
     * mobile and mobileNo are separate fields with their own accessors; nothing here keeps them in
     * step.
     */
    private String mobile;
    private String mobileBook;
    private String mobileName;
    private String mobileNo;
    private String nickName;
    private String positionName;
    private String professorDesc;
    private String remark;
    private String schoolName;
    /**
     * sort and sortLetters are plain Strings; nothing in this class derives sortLetters from any
     * name field.
     */
    private String sort;
    private String sortLetters;
    private String staffNumber;
    private String state;
    private String userName;
    private String userType;
    private String workYear;

    /**
     * Leaves every reference field null, checked false and both int fields 0.
     */
    public UserModel() {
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

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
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

    public int getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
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

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * A stored null comes back as "", so after setIsReg(null) this returns ""; any other value is
     * returned unchanged, which means callers cannot tell a null from an empty value through this
     * getter.
     */
    public String getIsReg() {
        // Contacts picked from the address books carry none; the picker compares it unchecked.
        return isReg == null ? "" : isReg;
    }

    /**
     * Stores the argument as given, null included, so the field and the getter's result differ
     * after a null is set.
     */
    public void setIsReg(String isReg) {
        this.isReg = isReg;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileBook() {
        return mobileBook;
    }

    public void setMobileBook(String mobileBook) {
        this.mobileBook = mobileBook;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getProfessorDesc() {
        return professorDesc;
    }

    public void setProfessorDesc(String professorDesc) {
        this.professorDesc = professorDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    /** In the company contact tree a member row is a person row (ExpandableItemAdapter.TYPE_PERSON). */
    @Override
    public int getItemType() {
        // The value is a constant and reads no field, so every UserModel reports item type 2
        // whatever its data.
        return 2;
    }
}
