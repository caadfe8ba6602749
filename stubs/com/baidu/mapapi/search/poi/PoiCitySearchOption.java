// Stand-in for Baidu search (no search server reachable): a keyword search in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
	public String city;
	public String keyword;
	public int pageNum;

	public PoiCitySearchOption city(String city) {
		this.city = city;
		return this;
	}

	public PoiCitySearchOption keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public PoiCitySearchOption pageNum(int pageNum) {
		this.pageNum = pageNum;
		return this;
	}
}
