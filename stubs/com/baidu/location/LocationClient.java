// Stand-in for Baidu location (no location service): each start() reports once to the listeners: the platform's last known location (with the platform geocoder's address and description when asked for), or no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null) listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * This stub reports once per start() and ignores scanSpan, unlike Baidu, which keeps reporting
	 * every scanSpan milliseconds when that is 1000 or more.
	 */
	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) return 1;
		new Thread(() -> {
			BDLocation location = lastKnown();
			handler.post(() -> {
				if (!started) return;
				for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
			});
		}).start();
		return 0;
	}

	/**
	 * Only the platform's cached last fixes are read and no new fix is asked for, so mode and
	 * openGps have no effect here, unlike Baidu, which locates afresh.
	 */
	private BDLocation lastKnown() {
		BDLocation result = new BDLocation();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) return result;
		Location best = null;
		try {
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
			}
		} catch (SecurityException e) {
			return result;
		}
		if (best == null) return result;
		result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
		// the platform gives WGS-84; Baidu answers in the option's coordinate type
		LatLng point = new LatLng(best.getLatitude(), best.getLongitude());
		if ("bd09ll".equals(option.coorType)) point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
		else if ("gcj02".equals(option.coorType)) point = CoordinateConverter.wgsToGcj(point);
		result.setLatitude(point.latitude);
		result.setLongitude(point.longitude);
		if (best.hasAccuracy()) result.setRadius(best.getAccuracy());
		if (best.hasBearing()) result.setDirection(best.getBearing());
		result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(best.getTime())));
		if ((option.isNeedAddress || option.isNeedLocationDescribe) && Geocoder.isPresent()) address(best, result);
		return result;
	}

	/** The platform geocoder's address of the place, and its first address line (or name) as the description, when it knows one. */
	private void address(Location place, BDLocation result) {
		try {
			List<android.location.Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(place.getLatitude(), place.getLongitude(), 1);
			if (found == null || found.isEmpty()) return;
			android.location.Address a = found.get(0);
			Address into = result.getAddress();
			into.country = a.getCountryName();
			into.province = a.getAdminArea();
			into.city = a.getLocality();
			into.district = a.getSubLocality();
			into.street = a.getThoroughfare();
			into.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
			if (option.isNeedLocationDescribe) result.setLocationDescribe(into.address != null ? into.address : a.getFeatureName());
		} catch (IOException | IllegalArgumentException e) {
			// no address for this place
		}
	}
}
