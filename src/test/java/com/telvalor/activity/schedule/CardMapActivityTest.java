/*
 * Tests the place picker used for punching. A location fix that carries one nearby place is
 * delivered to the screen's listener. The single row in the nearby list is then tapped, and the
 * test checks that the screen finishes with result 10002 and returns that place.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardMapActivityTest extends SliceTestBase {

	@Test
	public void aPlaceNearTheFixIsChosenFromTheList() {
		signIn();
		CardMapActivity a = open(CardMapActivity.class);
		PoiInfo shop = new PoiInfo();
		shop.name = "星巴克";
		shop.address = "中山路1号";
		shop.location = new LatLng(32.0, 118.8);
		// getPoiList is overridden so that the fix reports exactly one nearby place at the same
		// coordinates.
		BDLocation fix = new BDLocation() {
			@Override
			public List<PoiInfo> getPoiList() {
				return new ArrayList<>(Arrays.asList(shop));
			}
		};
		fix.setLatitude(32.0);
		fix.setLongitude(118.8);
		// The screen's own listener is invoked directly with the fix, as a location update would
		// deliver it.
		a.new MyLocationListener().onReceiveLocation(fix);

		RecyclerView list = rows(a.findViewById(R.id.lv_location_nearby), 1);
		tapInRow(list, 0, R.id.sv_address);
		assertTrue(a.isFinishing());
		// The caller receives result code 10002, with the chosen place as the poiInfo parcelable.
		assertEquals(10002, shadowOf(a).getResultCode());
		assertEquals("星巴克", ((PoiInfo) shadowOf(a).getResultIntent().getParcelableExtra("poiInfo")).name);
	}
}
