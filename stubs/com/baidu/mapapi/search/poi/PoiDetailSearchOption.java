// Stand-in for Baidu search (no search server reachable): the details of a point of interest by uid.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
	public String poiUid;

	public PoiDetailSearchOption poiUid(String poiUid) {
		this.poiUid = poiUid;
		return this;
	}
}
