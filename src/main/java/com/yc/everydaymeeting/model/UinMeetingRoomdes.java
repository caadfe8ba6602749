/*
 * Holds extra detail for one room, with an id and a roomId: text fields for traffic, food,
 * commodity and several descriptions, plus a group of Integer count fields. Every accessor returns
 * or stores its field unchanged, and every field starts as null.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinMeetingRoomdes implements Serializable {
	
	private Integer id;
	/**
	 * An Integer, while UinMeetingRoom keeps its roomId as a String, so matching the two needs a
	 * conversion that this class does not do.
	 */
	private Integer roomId;
	/**
	 * Traffic, food and commodity also exist as String fields on UinMeetingRoom; the two copies
	 * are separate, and nothing here keeps them in step.
	 */
	private String traffic;
	private String food;
	private String commodity;
	/**
	 * These counts are boxed Integers with no default, so each reads as null until set, and
	 * unboxing one into an int while it is null throws NullPointerException.
	 */
	private Integer jtnum;
	private Integer dhxtnum;
	private Integer wxmknum;
	private Integer ydpnum;
	private Integer hbnum;
	private Integer tyynum;
	private Integer yxmknum;
	private Integer qdtnum;
	private Integer yxnum;
	private Integer sxnum;
	private Integer wlnum;
	/**
	 * The description and detail strings are stored as given, with no length or null handling in
	 * their accessors.
	 */
	private String deviceDes;
	private String chargeDes;
	private String containPer;
	private String roomDetail;
	
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public String getFood() {
		return food;
	}
	public void setFood(String food) {
		this.food = food;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getRoomDetail() {
		return roomDetail;
	}
	public void setRoomDetail(String roomDetail) {
		this.roomDetail = roomDetail;
	}
	public Integer getJtnum() {
		return jtnum;
	}
	public void setJtnum(Integer jtnum) {
		this.jtnum = jtnum;
	}
	public Integer getDhxtnum() {
		return dhxtnum;
	}
	public void setDhxtnum(Integer dhxtnum) {
		this.dhxtnum = dhxtnum;
	}
	public Integer getWxmknum() {
		return wxmknum;
	}
	public void setWxmknum(Integer wxmknum) {
		this.wxmknum = wxmknum;
	}
	public Integer getYdpnum() {
		return ydpnum;
	}
	public void setYdpnum(Integer ydpnum) {
		this.ydpnum = ydpnum;
	}
	public Integer getHbnum() {
		return hbnum;
	}
	public void setHbnum(Integer hbnum) {
		this.hbnum = hbnum;
	}
	public Integer getTyynum() {
		return tyynum;
	}
	public void setTyynum(Integer tyynum) {
		this.tyynum = tyynum;
	}
	public Integer getYxmknum() {
		return yxmknum;
	}
	public void setYxmknum(Integer yxmknum) {
		this.yxmknum = yxmknum;
	}
	public Integer getQdtnum() {
		return qdtnum;
	}
	public void setQdtnum(Integer qdtnum) {
		this.qdtnum = qdtnum;
	}
	public Integer getYxnum() {
		return yxnum;
	}
	public void setYxnum(Integer yxnum) {
		this.yxnum = yxnum;
	}
	public Integer getSxnum() {
		return sxnum;
	}
	public void setSxnum(Integer sxnum) {
		this.sxnum = sxnum;
	}
	public Integer getWlnum() {
		return wlnum;
	}
	public void setWlnum(Integer wlnum) {
		this.wlnum = wlnum;
	}
	public String getDeviceDes() {
		return deviceDes;
	}
	public void setDeviceDes(String deviceDes) {
		this.deviceDes = deviceDes;
	}
	public String getChargeDes() {
		return chargeDes;
	}
	public void setChargeDes(String chargeDes) {
		this.chargeDes = chargeDes;
	}
	public String getContainPer() {
		return containPer;
	}
	public void setContainPer(String containPer) {
		this.containPer = containPer;
	}
	public Integer getRoomId() {
		return roomId;
	}
	public void setRoomId(Integer roomId) {
		this.roomId = roomId;
	}
	
	
	
}
