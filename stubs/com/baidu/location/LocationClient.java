// Stand-in for Baidu location (no location service): each start() reports once to the listeners: the platform's last known location, or no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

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

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) return 1;
		handler.post(() -> {
			if (!started) return;
			BDLocation location = lastKnown();
			for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
		});
		return 0;
	}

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
		return result;
	}
}
