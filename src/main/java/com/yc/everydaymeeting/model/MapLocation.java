/*
 * Serializable value pairing a place description with its coordinate string, keyed by an Integer
 * id that may be null.
 */
package com.yc.everydaymeeting.model;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;

/****
 * 位置信息
 */
public class MapLocation implements Serializable{
	
	private Integer id;
	/*
	 * 位置信息
	 */
	private String mapLocation;
	/*
	 * 经纬度
	 */
	private String mapCoordinate;
	

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Both string getters pass the field through Sys.isCheckNull rather than returning it raw.
	 */
	public String getMapLocation() {
		return Sys.isCheckNull(mapLocation);
	}
	public void setMapLocation(String mapLocation) {
		this.mapLocation = mapLocation;
	}
	public String getMapCoordinate() {
		return Sys.isCheckNull(mapCoordinate);
	}
	public void setMapCoordinate(String mapCoordinate) {
		this.mapCoordinate = mapCoordinate;
	}

}
