/*
 * Serializable bean for a user account and profile: identity and contact fields, company and
 * department, role and menu list, professional details, counts and flags, and fields named pwd,
 * payPwd and userSig. It holds only fields with plain getters and setters, so nothing is
 * validated, derived or kept in step; a default instance has every reference field null and
 * groupRole at 0.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UinUserMenu;

import java.io.Serializable;
import java.util.List;

public class SysUserModel implements Serializable {
    private String address;
    /**
     * age and birthday are separate strings; age is not computed from birthday, so the two can
     * disagree.
     */
    private String age;
    private String barcode;
    private String birthday;
    /**
     * company is a UinCompany object and depName a plain string; setting the company does not fill
     * depName.
     */
    private UinCompany company;
    private String depName;
    private String email;
    /**
     * emailStatus, isBuy, isFriend and isWatch are boxed Integers, so they can be null; unboxing
     * an unset one into an int throws NullPointerException.
     */
    private Integer emailStatus;
    /**
     * fanNum and orderNum are Strings, so any numeric use needs parsing first.
     */
    private String fanNum;
    private String gender;
    /**
     * groupRole is the only primitive field, so it reads 0 when unset and cannot signal absence
     * the way the Integer flags can.
     */
    private int groupRole;
    private String icon;
    private String id;
    private String identifyNum;
    /**
     * identifyType and identifyNum are stored side by side with no check that the number matches
     * the type.
     */
    private String identifyType;
    private Integer isBuy;
    private Integer isFriend;
    private Integer isWatch;
    private String label;
    private String mobileNo;
    /**
     * nickName and nickNameRemark are separate; the class picks neither for display, so callers
     * choose which to show.
     */
    private String nickName;
    private String nickNameRemark;
    private String orderNum;
    private String payPwd;
    private String positionName;
    private String professorDesc;
    /**
     * professorDesc, professorLevel and professorType are free text; no set of allowed values is
     * defined here.
     */
    private String professorLevel;
    private String professorType;
    /**
     * pwd and payPwd are two independent fields; setting one never changes the other.
     */
    private String pwd;
    private String realName;
    private String recommandCode;
    private String remark;
    /**
     * roleId and roleName are stored separately and not looked up from each other, so they can
     * disagree.
     */
    private String roleId;
    private String roleName;
    private String sign;
    /**
     * staffNumber is text, so leading zeros survive but numeric comparison needs parsing.
     */
    private String staffNumber;
    /**
     * userMenuList holds UinUserMenu entries and stays null until set; the setter keeps the given
     * list, not a copy.
     */
    private List<UinUserMenu> userMenuList;
    /**
     * userName, realName and nickName are three independent names; none is derived from another.
     */
    private String userName;
    private String userSig;
    /**
     * workDate and birthday are held as raw text with no parsing or format check.
     */
    private String workDate;

    public SysUserModel() {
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public UinCompany getCompany() {
        return company;
    }

    public void setCompany(UinCompany company) {
        this.company = company;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getEmailStatus() {
        return emailStatus;
    }

    public void setEmailStatus(Integer emailStatus) {
        this.emailStatus = emailStatus;
    }

    public String getFanNum() {
        return fanNum;
    }

    public void setFanNum(String fanNum) {
        this.fanNum = fanNum;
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

    public String getIdentifyNum() {
        return identifyNum;
    }

    public void setIdentifyNum(String identifyNum) {
        this.identifyNum = identifyNum;
    }

    public String getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public Integer getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(Integer isWatch) {
        this.isWatch = isWatch;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getNickNameRemark() {
        return nickNameRemark;
    }

    public void setNickNameRemark(String nickNameRemark) {
        this.nickNameRemark = nickNameRemark;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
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

    public String getProfessorLevel() {
        return professorLevel;
    }

    public void setProfessorLevel(String professorLevel) {
        this.professorLevel = professorLevel;
    }

    public String getProfessorType() {
        return professorType;
    }

    public void setProfessorType(String professorType) {
        this.professorType = professorType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRecommandCode() {
        return recommandCode;
    }

    public void setRecommandCode(String recommandCode) {
        this.recommandCode = recommandCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public List<UinUserMenu> getUserMenuList() {
        return userMenuList;
    }

    public void setUserMenuList(List<UinUserMenu> userMenuList) {
        this.userMenuList = userMenuList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
