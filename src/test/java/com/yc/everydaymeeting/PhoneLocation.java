package com.yc.everydaymeeting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Where the phone is, as its platform tells: a GPS fix, and a geocoder that knows the city of any place (or of none).
 * Tests that use it name it in {@code @Config(shadows = PhoneLocation.class)}.
 */
@Implements(Geocoder.class)
public class PhoneLocation {
	private static String city;

	/** The phone's last GPS fix is here, and the geocoder gives this city (null: it knows no place). */
	public static void at(double lat, double lng, String city) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		here.setTime(System.currentTimeMillis());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		PhoneLocation.city = city;
	}

	@Resetter
	public static void reset() {
		city = null;
	}

	@Implementation
	protected static boolean isPresent() {
		return true;
	}

	/** The city, and as the address line the city with a street. */
	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		if (city == null) {
			return Collections.emptyList();
		}
		Address a = new Address(Locale.CHINA);
		a.setLatitude(latitude);
		a.setLongitude(longitude);
		a.setLocality(city);
		a.setAddressLine(0, city + "正义路2号");
		return Collections.singletonList(a);
	}
}
