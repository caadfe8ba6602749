// Stand-in for Baidu map (no map engine or tiles): a point in micro-degrees.
package com.baidu.mapapi.model.inner;

public class GeoPoint {
	private double latitudeE6;
	private double longitudeE6;

	public GeoPoint(double latitudeE6, double longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public double getLatitudeE6() {
		return latitudeE6;
	}

	public double getLongitudeE6() {
		return longitudeE6;
	}
}
