// Stand-in for Baidu search: the address of a point (GeoCoder fills it).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
	public static class AddressComponent {
		public String province;
		public String city;
		public String district;
		public String street;
		public String streetNumber;
	}

	String address;
	/**
	 * Nothing sets this, so getBusinessCircle always gives null, where the Baidu SDK reports the
	 * area the server finds.
	 */
	private String businessCircle;
	LatLng location;
	private final AddressComponent addressDetail = new AddressComponent();
	private final List<PoiInfo> poiList = new ArrayList<>();

	public String getAddress() {
		return address;
	}

	public String getBusinessCircle() {
		return businessCircle;
	}

	public LatLng getLocation() {
		return location;
	}

	public AddressComponent getAddressDetail() {
		return addressDetail;
	}

	public List<PoiInfo> getPoiList() {
		return poiList;
	}
}
