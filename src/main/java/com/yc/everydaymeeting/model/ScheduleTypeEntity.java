/*
 * Groups the four kinds of schedule items, orders, approvals, matters and meetings, as separate
 * lists for one schedule view.
 */
package com.yc.everydaymeeting.model;

import java.util.List;

public class ScheduleTypeEntity {
	/**
	 * Every list starts as null and its getter returns it unchanged, unlike the approval entity,
	 * so check each list for null before iterating.
	 */
	private List<UinOrder> orderList;
	private List<ScheduleExamineEntity> approveList;//日程审批
	private List<UinMatter> matterList;//日程事项
	private List<UinMeetingsEntity> meetingList;//日程会议
	public List<UinOrder> getOrderList() {
		return orderList;
	}
	public void setOrderList(List<UinOrder> orderList) {
		this.orderList = orderList;
	}
	public List<ScheduleExamineEntity> getApproveList() {
		return approveList;
	}
	public void setApproveList(List<ScheduleExamineEntity> approveList) {
		this.approveList = approveList;
	}
	public List<UinMatter> getMatterList() {
		return matterList;
	}
	public void setMatterList(List<UinMatter> matterList) {
		this.matterList = matterList;
	}
	public List<UinMeetingsEntity> getMeetingList() {
		return meetingList;
	}
	public void setMeetingList(List<UinMeetingsEntity> meetingList) {
		this.meetingList = meetingList;
	}
	

	
}
