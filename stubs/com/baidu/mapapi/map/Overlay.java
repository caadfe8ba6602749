// Stand-in for Baidu map (no map engine or tiles): something drawn on the map (kept in the map's list).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
	BaiduMap map;
	private Bundle extraInfo;

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void remove() {
		if (map != null) map.removeOverlay(this);
	}
}
