// Stand-in for Baidu search (no search server reachable): point-of-interest search; every search answers NETWORK_ERROR.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.NoServer;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Never reads the option, like the other searches here; the Baidu SDK sends it to its server.
	 */
	public boolean searchInCity(PoiCitySearchOption option) {
		NoServer.answer(new PoiResult(), r -> { if (listener != null) listener.onGetPoiResult(r); });
		return true;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		NoServer.answer(new PoiResult(), r -> { if (listener != null) listener.onGetPoiResult(r); });
		return true;
	}

	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		NoServer.answer(new PoiDetailResult(), r -> { if (listener != null) listener.onGetPoiDetailResult(r); });
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
