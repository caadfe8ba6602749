// Stand-in for Baidu map (no map engine or tiles): the map's state: status, overlays, the user's position and the listeners (nothing is rendered).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	private final List<Overlay> overlays = new ArrayList<>();
	private MapStatus mapStatus = new MapStatus(null, 12);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private MyLocationConfiguration myLocationConfiguration;
	private OnMarkerClickListener markerClickListener;
	private OnMapClickListener mapClickListener;

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	public void clear() {
		overlays.clear();
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = new MapStatus(update.target != null ? update.target : mapStatus.target, update.zoom != null ? update.zoom : mapStatus.zoom);
	}

	/**
	 * Jumps at once with no animation in this stub, unlike Baidu, which animates the move.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public int getMapType() {
		return mapType;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public MyLocationData getLocationData() {
		return myLocationData;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	/**
	 * Stored but never called in this stub, since no marker can be tapped here; Baidu calls it
	 * when a marker is tapped.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	/** A tap on the map's view at this point. */
	void tap(LatLng point) {
		if (mapClickListener != null) mapClickListener.onMapClick(point);
	}
}
