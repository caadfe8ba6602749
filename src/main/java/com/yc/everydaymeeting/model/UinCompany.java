/*
 * Holds one company's profile: registration documents, contact and address data, status and
 * certification fields, counters for meetings and messages, and nested lists of departments,
 * teams, members, service accounts, single sign-on parameters and menu entries. It extends
 * BaseBean and is Serializable. Field declarations are spread through the class, several placed
 * right before their accessors. Getters differ in null handling: some map null to 0 or "", two
 * pass through Sys.isCheckNull, three lists are created and kept on first read, the sign-on list
 * is created fresh on every read without being kept, and the rest return the raw field, which may
 * be null.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.BaseBean;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinUserMenu;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinCompany extends BaseBean implements Serializable{
	
	
	private String companyId;//主键ID
	private String companyName;//公司名称
	private String address;//地址
	private String url;//网址
	private String businessLicense;//营业执照
	private String taxRegCertificate;//税务登记证
	private String businessCertificate;//组织机构代码证
	private String orgReg;//执业许可证、社会组织法人登记证书
	private String regMoney;//注册资金
	private String logoUrl;//LOGO信息
	private String state;//状态
	/**
	 * Boxed, so getAccountBalance returns null rather than 0 when no balance was set.
	 */
	private Integer accountBalance;//余额
	private String city;//所在地区
	private String industry;//所属行业
	private List<UinDepartment> departmentList;//公司部门
	private String isImportant;//是否重要企业
	private String keywords;//关键字
	private List<UinCompanyTeam> teamList;//团队
	private String adminUserNames;//管理员
	private ArrayList<UserModel> userList;//团队成员
	private String userType;//用户类型
	private String companyLabels;//公司标签
	private String dutyId;
	private String linkMan;//联系人姓名
	private String linkTel;//联系电话
	private List<UinServiceAccount> accountList;
	private String personNum;
	private Integer isjoin;
	
	/**
	 * companyType is a String code while the counters below are primitive ints, so those counters
	 * read as 0 when never set and can never be null.
	 */
	private String companyType;//0升旗版，1创业版
	private int isWatch;//判断是否关注，0未关注  1为已关注
	private int meetingCount;//会议中的各个状态数
	private String companySign;//公司签名
	private int meetingNum;//会议总数
	private int fbCount;//未读会议数
	
	private String isApprove;//判断超级管理员是否加入了权限管理
	private int undoneCount;
	
	private ArrayList<SsoParame> ssoParameList;//单点登录参数
	private String userNames;//联系人
	private Integer defaultType;//行业类型 0政府，1军队,2企业,3学校
	private int fsCount;//发送数
	/**
	 * Boxed flag; its getter turns null into 0, the not-VIP code.
	 */
	private Integer isVip;//是否是VIP，0，不是  1为VIP
	
	public Integer getIsVip() {
		return isVip==null?0:isVip;
	}
	public void setIsVip(Integer isVip) {
		this.isVip = isVip;
	}
	/**
	 * Coordinates are kept as one string; nothing here splits or validates them.
	 */
	private String latLng;
	public String getLatLng() {
		return latLng;
	}
	public void setLatLng(String latLng) {
		this.latLng = latLng;
	}
	public int getFsCount() {
		return fsCount;
	}
	public void setFsCount(int fsCount) {
		this.fsCount = fsCount;
	}
	public int getFbCount() {
		return fbCount;
	}
	public void setFbCount(int fbCount) {
		this.fbCount = fbCount;
	}
	/**
	 * An unset industry type reads as 0, the first code in the field comment.
	 */
	public Integer getDefaultType() {
		return defaultType==null?0:defaultType;
	}
	public void setDefaultType(Integer defaultType) {
		this.defaultType = defaultType;
	}
	/**
	 * Returns a new empty list for null without storing it, so parameters added to the result are
	 * lost; attach them with the setter.
	 */
	public ArrayList<SsoParame> getSsoParameList() {
		if(ssoParameList==null){
			return new ArrayList<SsoParame>();
		}
		return ssoParameList;
	}
	public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
		this.ssoParameList = ssoParameList;
	}
	public String getUserNames() {
		return userNames;
	}
	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}
	/**
	 * An unset join flag reads as 0.
	 */
	public Integer getIsjoin() {
		return isjoin==null?0:isjoin;
	}
	public void setIsjoin(Integer isjoin) {
		this.isjoin = isjoin;
	}
	public String getPersonNum() {
		return personNum;
	}
	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}
	/**
	 * No default: may return null when no accounts were set.
	 */
	public List<UinServiceAccount> getAccountList() {
		return accountList;
	}
	public void setAccountList(List<UinServiceAccount> accountList) {
		this.accountList = accountList;
	}
	public int getUndoneCount() {
		return undoneCount;
	}
	public void setUndoneCount(int undoneCount) {
		this.undoneCount = undoneCount;
	}
	/**
	 * Null reads as "", so callers can compare without a null check.
	 */
	public String getIsApprove() {
		return isApprove==null?"":isApprove;
	}
	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}
	/**
	 * The certification fields below have plain accessors with no defaults, so any of them may be
	 * null.
	 */
	private String delegateLogo;//被母公司任务的LOGO
	private String authCompanyName;//认证信息的公司名称
	private String authCompanyType;//认证状态 0 审核中 1审核通过 2审核失败 3未认证
	private String realName;//真实姓名
	private String idCard;//身份证
	private String companyCode;//公司代码
	
	private List<UinUserMenu> companyMenuList;
	
	
	public String getDelegateLogo() {
		return delegateLogo;
	}
	public void setDelegateLogo(String delegateLogo) {
		this.delegateLogo = delegateLogo;
	}
	public String getAuthCompanyName() {
		return authCompanyName;
	}
	public void setAuthCompanyName(String authCompanyName) {
		this.authCompanyName = authCompanyName;
	}
	public String getAuthCompanyType() {
		return authCompanyType;
	}
	public void setAuthCompanyType(String authCompanyType) {
		this.authCompanyType = authCompanyType;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	/**
	 * Null reads as "".
	 */
	public String getCompanyCode() {
		return companyCode==null?"":companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	/**
	 * Registered capital is kept as a string; null reads as "".
	 */
	public String getRegMoney() {
		return regMoney==null?"":regMoney;
	}
	public void setRegMoney(String regMoney) {
		this.regMoney = regMoney;
	}
	/**
	 * Passed through Sys.isCheckNull instead of returned raw.
	 */
	public String getIsImportant() {
		return Sys.isCheckNull(isImportant);
	}
	public void setIsImportant(String isImportant) {
		this.isImportant = isImportant;
	}
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public String getAdminUserNames() {
		return adminUserNames;
	}
	public void setAdminUserNames(String adminUserNames) {
		this.adminUserNames = adminUserNames;
	}
	/**
	 * Created and stored on first read, so teams added through the result stay on the company.
	 */
	public List<UinCompanyTeam> getTeamList() {
		if(teamList == null){
			teamList = new ArrayList<UinCompanyTeam>();
		}
		return teamList;
	}
	public void setTeamList(List<UinCompanyTeam> teamList) {
		this.teamList = teamList;
	}
	
	/**
	 * Same lazy, stored creation as the team list.
	 */
	public ArrayList<UserModel> getUserList() {
		if(userList == null){
			userList = new ArrayList<UserModel>();
		}
		return userList;
	}
	public void setUserList(ArrayList<UserModel> userList) {
		this.userList = userList;
	}
	/**
	 * Passed through Sys.isCheckNull like isImportant.
	 */
	public String getUserType() {
		return Sys.isCheckNull(userType);
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	/**
	 * Created and stored on first read, like the team and member lists.
	 */
	public List<UinUserMenu> getCompanyMenuList() {
		if(companyMenuList == null){
			companyMenuList = new ArrayList<UinUserMenu>();
		}
		return companyMenuList;
	}
	public void setCompanyMenuList(List<UinUserMenu> companyMenuList) {
		this.companyMenuList = companyMenuList;
	}
	public String getDutyId() {
		return dutyId;
	}
	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}
	/**
	 * Separate from companyCode and, unlike it, has no "" default, so it may read as null.
	 */
	private String companykey;
	public String getCompanykey() {
		return companykey;
	}
	public void setCompanykey(String companykey) {
		this.companykey = companykey;
	}
	public String getCompanyLabels() {
		return companyLabels;
	}
	public void setCompanyLabels(String companyLabels) {
		this.companyLabels = companyLabels;
	}
	public String getLinkMan() {
		return linkMan;
	}
	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}
	public String getLinkTel() {
		return linkTel;
	}
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}
	
	
	public String getCompanyType() {
		return companyType;
	}
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}
	public int getIsWatch() {
		return isWatch;
	}
	public void setIsWatch(int isWatch) {
		this.isWatch = isWatch;
	}
	public int getMeetingCount() {
		return meetingCount;
	}
	public void setMeetingCount(int meetingCount) {
		this.meetingCount = meetingCount;
	}
	public String getCompanySign() {
		return companySign;
	}
	public void setCompanySign(String companySign) {
		this.companySign = companySign;
	}
	public int getMeetingNum() {
		return meetingNum;
	}
	public void setMeetingNum(int meetingNum) {
		this.meetingNum = meetingNum;
	}
	public void setDepartmentList(List<UinDepartment> departmentList) {
		this.departmentList = departmentList;
	}
	/**
	 * No default here, unlike the team list: returns null when no departments were set.
	 */
	public List<UinDepartment> getDepartmentList() {
		return departmentList;
	}
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getBusinessLicense() {
		return businessLicense;
	}
	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}
	public String getTaxRegCertificate() {
		return taxRegCertificate;
	}
	public void setTaxRegCertificate(String taxRegCertificate) {
		this.taxRegCertificate = taxRegCertificate;
	}
	public String getBusinessCertificate() {
		return businessCertificate;
	}
	public void setBusinessCertificate(String businessCertificate) {
		this.businessCertificate = businessCertificate;
	}
	public String getOrgReg() {
		return orgReg;
	}
	public void setOrgReg(String orgReg) {
		this.orgReg = orgReg;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * May return null; callers doing arithmetic must handle that before unboxing.
	 */
	public Integer getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(Integer accountBalance) {
		this.accountBalance = accountBalance;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	/**
	 * Covers only the identity, registration, status, balance, city and department fields;
	 * counters, contacts, certification data and the other lists are left out.
	 */
	@Override
	public String toString() {
		// Fields are concatenated raw, so unset values appear as null and the department list
		// prints through the List's own toString.
		return "UinCompany [companyId=" + companyId + ", companyName=" + companyName + ", address=" + address + ", url="
				+ url + ", businessLicense=" + businessLicense + ", taxRegCertificate=" + taxRegCertificate
				+ ", businessCertificate=" + businessCertificate + ", orgReg=" + orgReg + ", logoUrl=" + logoUrl
				+ ", state=" + state + ", accountBalance=" + accountBalance + ", city=" + city + ", departmentList="
				+ departmentList + "]";
	}
	
	
}
