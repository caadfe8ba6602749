/*
 * Carries one approval record for the schedule views: text fields, status codes such as isEnd and
 * isCurrnetEnd, workflow steps and positions, copy recipients, detail rows and counters. Most
 * String fields start as empty strings, so their getters return "" until a caller sets one to
 * null; the rest start as null. Getters for lists, counters, flowControl and user substitute an
 * empty list, zero or a new object when the field is null, so readers can chain calls without null
 * checks. Only some of those getters keep the substitute they create, so whether changes to a
 * returned object stick depends on which getter produced it.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleExamineEntity implements Serializable{
	private String id = "";//主键
	private String parentId = "";//关联审批的主键
	private String userName = "";//发起人的名字
	private String approveTitle = "";//审批的标题
	private String approveType = "";//审批类型
	private String icon = "";//审批类型的图标
	private String typeIcon = "";//审批类型的图标
	private String fileAttach = "";//审批类型的附件
	private String createTime = "";//创建时间
	private String approveContent = "";//审批内容
	/**
	 * Each state is stored as a digit string, so comparisons elsewhere must use strings such as
	 * "2", not ints.
	 */
	private String isEnd = "";//是否已经完成;0待审核，1待己审，2同意，3拒绝，4撤销,5抄送待阅,6抄送完成
	private String copyUserNames = "";//抄送人
	private ArrayList<UinFlow> flowList;//会签流程
	private String nickName;
	private String approveDetail = "";//请假和加班所需要的数据data
	private ArrayList<UserModel> copyUserList;//抄送人
	private ArrayList<UinFlowPosition> handlePositionList;//工作流处理岗位
	private ArrayList<UinFlowPosition> dispatchPositionList;//工作流处理指派岗位
	private List<ApproveDetail> approveDetailList;
	private UinFlowControl flowControl;
	private String  flowIds ;
	private String  contentJson ;
	private Integer childrenNum;//子审批子数量
	private UserModel user;
	private String isCurrnetEnd;//是否等待我处理,0待审核，1是我，2不是我，3可撤销，4抄送待阅,5抄送完成
	private Integer summaryCount;
	private Integer summaryUnreadCount;
	/**
	 * Public as well as wrapped by getters and setters, so it can be read or replaced without
	 * going through the accessors.
	 */
	public String  objectJson ;
	public String  mathJson ;
	private String bingValue;
	
	
	public String getObjectJson() {
		return objectJson;
	}
	public void setObjectJson(String objectJson) {
		this.objectJson = objectJson;
	}
	public String getMathJson() {
		return mathJson;
	}
	public void setMathJson(String mathJson) {
		this.mathJson = mathJson;
	}
	public String getBingValue() {
		return bingValue;
	}
	public void setBingValue(String bingValue) {
		this.bingValue = bingValue;
	}
	/**
	 * An unset unread count reads as 0, never null.
	 */
	public Integer getSummaryUnreadCount() {
		return summaryUnreadCount==null?0:summaryUnreadCount;
	}
	public void setSummaryUnreadCount(Integer summaryUnreadCount) {
		this.summaryUnreadCount = summaryUnreadCount;
	}
	/**
	 * When unset, a new empty list is returned but not stored, so items added to the result are
	 * dropped; use the setter to attach a list that persists.
	 */
	public ArrayList<UinFlowPosition> getHandlePositionList() {
		if(handlePositionList == null){
			return new ArrayList<UinFlowPosition>();
		}
		return handlePositionList;
	}
	public void setHandlePositionList(ArrayList<UinFlowPosition> handlePositionList) {
		this.handlePositionList = handlePositionList;
	}
	/**
	 * Same rule as the handle positions: the empty list returned for null is not kept on the
	 * entity.
	 */
	public ArrayList<UinFlowPosition> getDispatchPositionList() {
		if(dispatchPositionList == null){
			return new ArrayList<UinFlowPosition>();
		}
		return dispatchPositionList;
	}
	public void setDispatchPositionList(ArrayList<UinFlowPosition> dispatchPositionList) {
		this.dispatchPositionList = dispatchPositionList;
	}
	public String getContentJson() {
		return contentJson;
	}
	public void setContentJson(String contentJson) {
		this.contentJson = contentJson;
	}
	public String getFlowIds() {
		return flowIds;
	}
	public void setFlowIds(String flowIds) {
		this.flowIds = flowIds;
	}
	/**
	 * Returns a throwaway empty list when no flow is set; adding steps to it does not change the
	 * entity.
	 */
	public ArrayList<UinFlow> getFlowList() {
		if(flowList==null){
			return new ArrayList<UinFlow>();
		}
		return flowList;
	}
	public void setFlowList(ArrayList<UinFlow> flowList) {
		this.flowList = flowList;
	}
	/**
	 * Two overloads write the same field: an int argument binds to the int version, while an
	 * Integer or a null literal binds to this one, and only this one can clear the count.
	 */
	public void setSummaryCount(Integer summaryCount) {
		this.summaryCount = summaryCount;
	}
	/**
	 * Unboxes to int, so a cleared count reads as 0.
	 */
	public int getSummaryCount() {
		return summaryCount==null?0:summaryCount;
	}
	public void setSummaryCount(int countSummary) {
		summaryCount = countSummary;
	}
	public String getApproveDetail() {
		return approveDetail;
	}
	public void setApproveDetail(String approveDetail) {
		this.approveDetail = approveDetail;
	}
	public String getCopyUserNames() {
		return copyUserNames;
	}
	public void setCopyUserNames(String copyUserNames) {
		this.copyUserNames = copyUserNames;
	}
	/**
	 * When unset, each call builds a fresh UinFlowControl that is not kept, so settings made on it
	 * are lost and two calls never return the same object.
	 */
	public UinFlowControl getFlowControl() {
		return flowControl==null?new UinFlowControl():flowControl;
	}
	public void setFlowControl(UinFlowControl flowControl) {
		this.flowControl = flowControl;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	/**
	 * Unlike the flow and position lists, the empty list created here is stored, so rows added
	 * through the returned list stay with the entity.
	 */
	public List<ApproveDetail> getApproveDetailList() {
		if(approveDetailList == null){
			approveDetailList = new ArrayList<ApproveDetail>();
		}
		return approveDetailList;
	}
	public void setApproveDetailList(List<ApproveDetail> approveDetailList) {
		this.approveDetailList = approveDetailList;
	}
	/**
	 * Created and stored on first read, so recipients added through the result persist.
	 */
	public ArrayList<UserModel> getCopyUserList() {
		if(copyUserList == null){
			copyUserList = new ArrayList<UserModel>();
		}
		return copyUserList;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	/**
	 * An unset child count reads as 0.
	 */
	public Integer getChildrenNum() {
		return childrenNum==null?0:childrenNum;
	}
	public void setChildrenNum(Integer childrenNum) {
		this.childrenNum = childrenNum;
	}
	public void setCopyUserList(ArrayList<UserModel> copyUserList) {
		this.copyUserList = copyUserList;
	}
	/**
	 * Returns a new UserModel on every call while unset, so edits to it are not saved.
	 */
	public UserModel getUser() {
		return user==null?new UserModel():user;
	}
	public void setUser(UserModel user) {
		this.user = user;
	}
	
	

	public String getTypeIcon() {
		return typeIcon;
	}
	public void setTypeIcon(String typeIcon) {
		this.typeIcon = typeIcon;
	}
	/**
	 * The field starts as null, unlike isEnd which starts as "", and is routed through
	 * Sys.isCheckNull before return.
	 */
	public String getIsCurrnetEnd() {
		return Sys.isCheckNull(isCurrnetEnd);
	}
	public void setIsCurrnetEnd(String isCurrnetEnd) {
		this.isCurrnetEnd = isCurrnetEnd;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getApproveTitle() {
		return approveTitle;
	}
	public void setApproveTitle(String approveTitle) {
		this.approveTitle = approveTitle;
	}
	public String getApproveType() {
		return approveType;
	}
	public void setApproveType(String approveType) {
		this.approveType = approveType;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getFileAttach() {
		return fileAttach;
	}
	public void setFileAttach(String fileAttach) {
		this.fileAttach = fileAttach;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getApproveContent() {
		return approveContent;
	}
	public void setApproveContent(String approveContent) {
		this.approveContent = approveContent;
	}
	/**
	 * Starts as "" and still passes through Sys.isCheckNull before return.
	 */
	public String getIsEnd() {
		return Sys.isCheckNull(isEnd);
	}
	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}
	
	
	
	
	
}
