// Stand-in for Baidu search (no search server reachable): a city holding results of an ambiguous keyword.
package com.baidu.mapapi.search.core;

public class CityInfo {
	public String city;
	public int num;
}
