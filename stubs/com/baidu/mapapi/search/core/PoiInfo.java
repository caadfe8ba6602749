// Stand-in for Baidu search (no search server reachable): a point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String name;
	public String uid;
	public String address;
	public String city;
	public String phoneNum;
	public LatLng location;
}
