// Stand-in for Baidu map (no map engine or tiles): how to make a marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;
	private Bundle extraInfo;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	/**
	 * Ignores its argument, as draggable and perspective do; the Baidu SDK applies each of these
	 * to the marker it makes.
	 */
	public MarkerOptions zIndex(int zIndex) {
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions perspective(boolean perspective) {
		return this;
	}

	@Override
	Overlay newOverlay() {
		Marker marker = new Marker();
		marker.setPosition(position);
		marker.setIcon(icon);
		marker.setExtraInfo(extraInfo);
		return marker;
	}
}
