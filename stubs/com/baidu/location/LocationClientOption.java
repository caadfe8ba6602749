// Stand-in for Baidu location (no location service): the options of a location request.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	public LocationMode mode = LocationMode.Hight_Accuracy;
	public String coorType = "gcj02";
	public int scanSpan;
	public boolean openGps;
	public boolean isNeedAddress;
	public boolean isNeedLocationDescribe;

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setAddrType(String addrType) {
		isNeedAddress = "all".equals(addrType);
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}

	public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
		this.isNeedLocationDescribe = isNeedLocationDescribe;
	}

	/**
	 * Ignored in this stub, unlike Baidu, which then fills the report's POI list.
	 */
	public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
	}
}
