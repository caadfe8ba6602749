/*
 * Describes one department of a company: name and description, owning company, parent link, id
 * strings and matching user lists for members, admins and people in charge, plus flags for
 * approvals, adding members and the caller's role. It extends BaseBean and is Serializable.
 * Getters for role, isAdd, isOnline, parentDepartment and the three user lists replace null with
 * defaults, username goes through Sys.isCheckNull, and every other getter returns its field as
 * stored.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.BaseBean;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;

public class UinDepartment extends BaseBean implements Serializable{

	private String id;
	private String depName;//部门名称
	private String depDesc;//部门描述
	private String companyId;//所属公司ID
	private String companyName;//所属公司名称
	private String type;//字典ID
	private String depNum;//部门人数
	private String sortLetters;
	private String username;//管理员名字
	private String depAddress;//部门地址
	private String depLogo;//部门下面LOGO
	
	/**
	 * Holds the parent object itself, while parentId below holds only its id; the setters update
	 * them independently.
	 */
	private UinDepartment parentDepartment;//上级部门
	private String parentId;//所属部门
	private String createBy;//创建人ID
	private String adminUserIds;//部门管理员
	private String dutyUserIds;//部门负责人
	/**
	 * Id strings are stored apart from the user lists; setting one never updates the other.
	 */
	private String userIds;
	private ArrayList<UserModel> userList;
	private ArrayList<UserModel> adminUserList;
	private ArrayList<UserModel> dutyUserList;
	private String isOnline;//在线人数
	private String isApprove;//是否开启审批流程
	private String isAdd;//是否允许添加成员,0不允许，1是允许
	private Integer role;//角色，0成员，1管理员
	private String tximGroupId;//腾讯IM新建群GroupId
	
	public String getTximGroupId() {
		return tximGroupId;
	}
	/**
	 * An unset role reads as 0, the member code in the field comment.
	 */
	public Integer getRole() {
		return role==null?0:role;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	public void setTximGroupId(String tximGroupId) {
		this.tximGroupId = tximGroupId;
	}
	/**
	 * Null reads as "0", meaning adding members is not allowed, whereas other strings here default
	 * to "" or stay null.
	 */
	public String getIsAdd() {
		return isAdd==null?"0":isAdd;
	}
	public void setIsAdd(String isAdd) {
		this.isAdd = isAdd;
	}
	public String getAdminUserIds() {
		return adminUserIds;
	}
	public void setAdminUserIds(String adminUserIds) {
		this.adminUserIds = adminUserIds;
	}
	public String getDutyUserIds() {
		return dutyUserIds;
	}
	public void setDutyUserIds(String dutyUserIds) {
		this.dutyUserIds = dutyUserIds;
	}
	/**
	 * When unset, a new empty department is returned each call and not stored, so the result is
	 * never null; a loop walking up the parent chain cannot stop on null and must test the
	 * returned department's fields instead.
	 */
	public UinDepartment getParentDepartment() {
		return parentDepartment==null?new UinDepartment():parentDepartment;
	}
	public void setParentDepartment(UinDepartment parentDepartment) {
		this.parentDepartment = parentDepartment;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String getUserIds() {
		return userIds;
	}
	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}
	/**
	 * This and the two list getters below return a throwaway empty list for null, so additions to
	 * it are lost unless the list is set first.
	 */
	public ArrayList<UserModel> getUserList() {
		if(userList == null){
			return new ArrayList<UserModel>();
		}
		return userList;
	}
	public void setUserList(ArrayList<UserModel> userList) {
		this.userList = userList;
	}
	public ArrayList<UserModel> getAdminUserList() {
		if(adminUserList == null){
			return new ArrayList<UserModel>();
		}
		return adminUserList;
	}
	public void setAdminUserList(ArrayList<UserModel> adminUserList) {
		this.adminUserList = adminUserList;
	}
	public ArrayList<UserModel> getDutyUserList() {
		if(dutyUserList == null){
			return new ArrayList<UserModel>();
		}
		return dutyUserList;
	}
	public void setDutyUserList(ArrayList<UserModel> dutyUserList) {
		this.dutyUserList = dutyUserList;
	}
	/**
	 * Null reads as "".
	 */
	public String getIsOnline() {
		return isOnline==null?"":isOnline;
	}
	public void setIsOnline(String isOnline) {
		this.isOnline = isOnline;
	}
	public String getDepAddress() {
		return depAddress;
	}
	public void setDepAddress(String depAddress) {
		this.depAddress = depAddress;
	}
	/**
	 * Passed through Sys.isCheckNull instead of returned raw.
	 */
	public String getUsername() {
		return Sys.isCheckNull(username);
	}
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * No default, so it may be null, unlike UinCompany.getIsApprove which returns "".
	 */
	public String getIsApprove() {
		return isApprove;
	}
	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}
	public String getDepLogo() {
		return depLogo;
	}
	public void setDepLogo(String depLogo) {
		this.depLogo = depLogo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDepName() {
		return depName;
	}
	public void setDepName(String depName) {
		this.depName = depName;
	}
	public String getDepDesc() {
		return depDesc;
	}
	public void setDepDesc(String depDesc) {
		this.depDesc = depDesc;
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
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDepNum() {
		return depNum;
	}
	public void setDepNum(String depNum) {
		this.depNum = depNum;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
}
