// Stand-in for Baidu map (no map engine or tiles): the map's view: a plain empty view holding its BaiduMap; a tap on it
// tells the map's click listener the point under the finger (the map's centre moved by the finger's offset at its zoom).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		MapStatus status = map.getMapStatus();
		if (event.getAction() == MotionEvent.ACTION_UP && status.target != null) {
			// Baidu's scale: 2^(18 - zoom) metres a pixel
			double metres = Math.pow(2, 18 - status.zoom), lat = status.target.latitude;
			map.tap(new LatLng(lat - (event.getY() - getHeight() / 2f) * metres / 111320,
					status.target.longitude + (event.getX() - getWidth() / 2f) * metres / (111320 * Math.cos(Math.toRadians(lat)))));
		}
		return true;
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
