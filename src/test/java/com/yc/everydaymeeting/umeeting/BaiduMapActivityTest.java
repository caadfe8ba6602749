/*
 * Places the phone at 32.0, 118.8 with geocoding unavailable and taps the map once it has a
 * centre. It expects the toast 抱歉，未找到结果, with the screen left open.
 */
package com.yc.everydaymeeting.umeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.PhoneLocation;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowGeocoder;

/** The map screen for choosing a place. */
public class BaiduMapActivityTest extends ListTestBase {

	@Test
	public void aTapOnTheMapWhoseAddressCannotBeFoundSaysSo() {
		login("13800000000");
		PhoneLocation.at(32.0, 118.8, null);
		// the phone has no geocoding service: the address search fails
		ShadowGeocoder.setIsPresent(false);
		BaiduMapActivity a = open(BaiduMapActivity.class);
		waitFor(() -> ((MapView) a.findViewById(R.id.bmapView)).getMap().getMapStatus().target != null);

		MapView map = a.findViewById(R.id.bmapView);
		long down = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point (10, 10) that share one downTime form a single tap.
		MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0);
		map.dispatchTouchEvent(e);
		e.recycle();
		e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0);
		map.dispatchTouchEvent(e);
		e.recycle();
		idle();

		assertEquals("抱歉，未找到结果", toast());
		// A failed address search only shows a toast; it doesn't close the screen.
		assertFalse(a.isFinishing());
	}
}
