// Stand-in for Baidu search (no search server reachable): geocoding; every lookup answers NETWORK_ERROR.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.NoServer;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		NoServer.answer(new ReverseGeoCodeResult(), r -> { if (listener != null) listener.onGetReverseGeoCodeResult(r); });
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
