// Stand-in for Baidu search: geocoding. A point's address comes from the platform's geocoder (as the location stand-in's
// does), asked off the main thread and answered on it; without one it answers NETWORK_ERROR.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.NoServer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;

public class GeoCoder {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Only reverse lookups are offered here; unlike the Baidu SDK, this stub has no geocode method
	 * for an address.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (!Geocoder.isPresent() || option.location == null) {
			NoServer.answer(new ReverseGeoCodeResult(), r -> { if (listener != null) listener.onGetReverseGeoCodeResult(r); });
			return true;
		}
		new Thread(() -> {
			ReverseGeoCodeResult r = new ReverseGeoCodeResult();
			r.location = option.location;
			r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
			try {
				Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
				LatLng p = com.baidu.mapapi.utils.CoordinateConverter.bdToWgs(option.location);
				List<android.location.Address> found = new Geocoder(app, Locale.getDefault()).getFromLocation(p.latitude, p.longitude, 1);
				if (found != null && !found.isEmpty()) {
					// Only the address and its parts are filled, so the POI list stays empty and
					// the business circle null, where the Baidu server can return both.
					android.location.Address a = found.get(0);
					r.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
					r.getAddressDetail().province = a.getAdminArea();
					r.getAddressDetail().city = a.getLocality();
					r.getAddressDetail().district = a.getSubLocality();
					r.getAddressDetail().street = a.getThoroughfare();
					r.getAddressDetail().streetNumber = a.getSubThoroughfare();
					r.error = SearchResult.ERRORNO.NO_ERROR;
				}
			} catch (Exception e) {
				r.error = SearchResult.ERRORNO.NETWORK_ERROR;
			}
			MAIN.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(r); });
		}).start();
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
