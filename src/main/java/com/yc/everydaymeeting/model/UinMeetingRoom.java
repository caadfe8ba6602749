/*
 * Holds a meeting room's data as a serializable bean of plain fields with getters and setters,
 * plus references to a UinCompany, a MapLocation and a UinMeetingRoomdes. Most getters return the
 * stored value as is. A few normalise it instead: the Integer getters turn null into 0,
 * getUinMeetingRoomdes substitutes an empty object, getRoomCost substitutes "0.00", and four
 * String getters pass their value through Sys.isCheckNull. No method reads any field but its own,
 * so setters and getters can be called in any order.
 */
package com.yc.everydaymeeting.model;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;

public class UinMeetingRoom implements Serializable {
	/**
	 * The fields from here down to orderCharge start as "", so their getters give "" rather than
	 * null until a setter stores something else, null included.
	 */
	private String cons_user_id="";
	private String roomEquipment="";
	private String sort="";
	private String ispublic="";
	private String roomMobile="";
	private String roomDuty="";
	private String roomCoordinate="";
	private String roomId="";
	private String endTime="";
	private String startTime="";
	private String roomDesc="";
	private String cons_user_name="";
	private String order="";
	private String roomSize="";
	private String page = "";
	private String roomName = "";
	private String userId = "";
	private String roomNum = "";
	private String containPeople="";
	private String roomCost = "";
	private String addid = "";
	private String ids = "";
	private String roomAddress="";
	private String deleteid="";
	private String detailAddress="";
	private String rows="";
	private String companystatu="";
	private String roomLevel="";
	private String roomType="";
	private String comId = "";
	private String statu="";
	private String roomPic="";
	/**
	 * The min/max bounds are kept as strings like the other size and capacity fields; no method
	 * here parses them or compares a min against its max.
	 */
	private String minRoomSize="";//最小面积
	private String maxRoomSize="";//最大面积
	private String minContainPeople="";//最小容纳人数
	private String maxContainPeople="";//最大容纳人数
	private String food="";
	private String traffic="";
	private String commodity="";
	private String orderCharge="";
	/**
	 * Fields from here on have no initialiser, so objects and Strings start as null, while
	 * roomGrade and roomCommentTotal start as 0.
	 */
	private MapLocation mapLocationModel;
	private String isApprove;
	private String photo;
	private String useEndTime;
	private long roomGrade;
	private int roomCommentTotal;//评论数
	private String costType;//收费类型
	private String costUnit;//收费单位
	private String payMethod;//费用支付方式
	private String dayMonthYear; //费用单位
	private String roomDutyId;
	/**
	 * Boxed, so it can hold null; the getter below still reports null as 0.
	 */
	private Integer roomDutyType;
	private Integer confirmType;//预定确认类型
	private Integer entryMethod;//入场方式
	private UinMeetingRoomdes uinMeetingRoomdes;
	
	private UinCompany company;
	
	
	public Integer getEntryMethod() {
		// Null becomes 0, so callers never see null but also cannot tell an unset entry method
		// from a stored 0.
		return null==entryMethod?0:entryMethod;
	}
	public void setEntryMethod(Integer entryMethod) {
		this.entryMethod = entryMethod;
	}
	public Integer getConfirmType() {
		// Same null-to-0 rule as getEntryMethod.
		return null==confirmType?0:confirmType;
	}
	public UinMeetingRoomdes getUinMeetingRoomdes() {

		// When no des object is set, a new empty UinMeetingRoomdes is returned on each call
		// without being stored, so values written into that returned object are not kept on this
		// room; call setUinMeetingRoomdes to attach one.
		return null==uinMeetingRoomdes?new UinMeetingRoomdes():uinMeetingRoomdes;
	}
	public void setUinMeetingRoomdes(UinMeetingRoomdes uinMeetingRoomdes) {
		this.uinMeetingRoomdes = uinMeetingRoomdes;
	}
	public void setConfirmType(Integer confirmType) {
		this.confirmType = confirmType;
	}
	public String getRoomDutyId() {
		return roomDutyId;
	}
	public void setRoomDutyId(String roomDutyId) {
		this.roomDutyId = roomDutyId;
	}
	public Integer getRoomDutyType() {
		// Null becomes 0, as for the other Integer getters.
		return null==roomDutyType?0:roomDutyType;
	}
	public void setRoomDutyType(Integer roomDutyType) {
		this.roomDutyType = roomDutyType;
	}
	public String getCostType() {
		// Returns whatever Sys.isCheckNull yields for the stored value rather than the raw field;
		// getDayMonthYear, getRoomDesc and getRoomPic use the same wrapping.
		return Sys.isCheckNull(costType);
	}
	public void setCostType(String costType) {
		this.costType = costType;
	}
	public String getCostUnit() {
		return costUnit;
	}
	public void setCostUnit(String costUnit) {
		this.costUnit = costUnit;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public String getDayMonthYear() {
		return Sys.isCheckNull(dayMonthYear);
	}
	public void setDayMonthYear(String dayMonthYear) {
		this.dayMonthYear = dayMonthYear;
	}

	/**
	 * A primitive long, so an unset grade reads as 0.
	 */
	public long getRoomGrade() {
		return roomGrade;
	}
	public void setRoomGrade(long roomGrade) {
		this.roomGrade = roomGrade;
	}
	public int getRoomCommentTotal() {
		return roomCommentTotal;
	}
	public void setRoomCommentTotal(int roomCommentTotal) {
		this.roomCommentTotal = roomCommentTotal;
	}
	public String getUseEndTime() {
		return useEndTime;
	}
	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getIsApprove() {
		return isApprove;
	}
	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}
	public MapLocation getMapLocationModel() {
		// Returns null until setMapLocationModel is called; unlike the des getter, no default
		// object is made here.
		return mapLocationModel;
	}
	/**
	 * Stores the caller's MapLocation reference itself, so later changes to that object show
	 * through this room.
	 */
	public void setMapLocationModel(MapLocation mapLocationModel) {
		this.mapLocationModel = mapLocationModel;
	}
	public String getOrderCharge() {
		return orderCharge;
	}
	public void setOrderCharge(String orderCharge) {
		this.orderCharge = orderCharge;
	}
	public String getFood() {
		return food;
	}
	public void setFood(String food) {
		this.food = food;
	}
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public String getMinRoomSize() {
		return minRoomSize;
	}
	public void setMinRoomSize(String minRoomSize) {
		this.minRoomSize = minRoomSize;
	}
	public String getMaxRoomSize() {
		return maxRoomSize;
	}
	public void setMaxRoomSize(String maxRoomSize) {
		this.maxRoomSize = maxRoomSize;
	}
	public String getMinContainPeople() {
		return minContainPeople;
	}
	public void setMinContainPeople(String minContainPeople) {
		this.minContainPeople = minContainPeople;
	}
	public String getMaxContainPeople() {
		return maxContainPeople;
	}
	public void setMaxContainPeople(String maxContainPeople) {
		this.maxContainPeople = maxContainPeople;
	}
	/**
	 * The three parking fields are declared here, between the accessors, and start as null because
	 * they have no initialiser.
	 */
	private String parkAddress;//停车地址
	private String parkNum;//车位数
	private String parkDesc;//停车场描述
	public String getParkAddress() {
		return parkAddress;
	}
	public void setParkAddress(String parkAddress) {
		this.parkAddress = parkAddress;
	}
	public String getParkNum() {
		return parkNum;
	}
	public void setParkNum(String parkNum) {
		this.parkNum = parkNum;
	}
	public String getParkDesc() {
		return parkDesc;
	}
	public void setParkDesc(String parkDesc) {
		this.parkDesc = parkDesc;
	}
	public String getCons_user_id() {
		return cons_user_id;
	}
	public void setCons_user_id(String cons_user_id) {
		this.cons_user_id = cons_user_id;
	}
	public String getRoomEquipment() {
		return roomEquipment;
	}
	public void setRoomEquipment(String roomEquipment) {
		this.roomEquipment = roomEquipment;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getIspublic() {
		return ispublic;
	}
	public void setIspublic(String ispublic) {
		this.ispublic = ispublic;
	}
	public String getRoomMobile() {
		return roomMobile;
	}
	public void setRoomMobile(String roomMobile) {
		this.roomMobile = roomMobile;
	}
	public String getRoomDuty() {
		return roomDuty;
	}
	public void setRoomDuty(String roomDuty) {
		this.roomDuty = roomDuty;
	}
	public String getRoomCoordinate() {
		return roomCoordinate;
	}
	public void setRoomCoordinate(String roomCoordinate) {
		this.roomCoordinate = roomCoordinate;
	}
	public String getRoomId() {
		return roomId;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getRoomDesc() {
		// Both the field's "" default and any null stored later go through Sys.isCheckNull before
		// reaching callers.
		return Sys.isCheckNull(roomDesc);
	}
	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}
	public String getCons_user_name() {
		return cons_user_name;
	}
	public void setCons_user_name(String cons_user_name) {
		this.cons_user_name = cons_user_name;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getRoomSize() {
		return roomSize;
	}
	public void setRoomSize(String roomSize) {
		this.roomSize = roomSize;
	}
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public String getContainPeople() {
		return containPeople;
	}
	public void setContainPeople(String containPeople) {
		this.containPeople = containPeople;
	}
	public String getRoomCost() {
		// When Sys.isNull reports the stored cost, the literal "0.00" is returned instead;
		// otherwise the stored text comes back unchanged, with no numeric parsing or formatting.
		if(Sys.isNull(roomCost)){
			return "0.00";
		}
		return roomCost;
	}
	public void setRoomCost(String roomCost) {
		this.roomCost = roomCost;
	}
	public String getAddid() {
		return addid;
	}
	public void setAddid(String addid) {
		this.addid = addid;
	}
	public String getIds() {
		return ids;
	}
	public void setIds(String ids) {
		this.ids = ids;
	}
	public String getRoomAddress() {
		return roomAddress;
	}
	public void setRoomAddress(String roomAddress) {
		this.roomAddress = roomAddress;
	}
	public String getDeleteid() {
		return deleteid;
	}
	public void setDeleteid(String deleteid) {
		this.deleteid = deleteid;
	}
	public String getDetailAddress() {
		return detailAddress;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	public String getRows() {
		return rows;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public String getCompanystatu() {
		return companystatu;
	}
	public void setCompanystatu(String companystatu) {
		this.companystatu = companystatu;
	}
	public String getRoomLevel() {
		return roomLevel;
	}
	public void setRoomLevel(String roomLevel) {
		this.roomLevel = roomLevel;
	}
	public String getRoomType() {
		return roomType;
	}
	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	public String getComId() {
		return comId;
	}
	public void setComId(String comId) {
		this.comId = comId;
	}
	public String getStatu() {
		return statu;
	}
	public void setStatu(String statu) {
		this.statu = statu;
	}
	public UinCompany getCompany() {
		// No default is supplied here, so this returns null until setCompany is called, unlike
		// getUinMeetingRoomdes.
		return company;
	}
	public void setCompany(UinCompany company) {
		this.company = company;
	}
	public String getRoomPic() {
		return Sys.isCheckNull(roomPic);
	}
	public void setRoomPic(String roomPic) {
		this.roomPic = roomPic;
	}
	
}
