/*
 * The bookings tab of ControlCenterGroundActivity type 12 first asks findRoomReservationDetail for
 * today only. After the 周 tab is chosen, it asks for the week from Monday to Sunday that contains
 * today, starting at page 1.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import com.telvalor.activity.control.ControlCenterGroundActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class GroundMgrOrderListFragmentTest extends FragmentTestBase {

	@Test
	public void venueBookingsAreAskedForTheDayThenForTheWholeWeek() {
		signIn();
		inCompany("c1", "1");
		ControlCenterGroundActivity a = openType(ControlCenterGroundActivity.class, 12);
		GroundMgrOrderListFragment f = find(a, GroundMgrOrderListFragment.class);
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Map<String, String> sent = form(request("roomReservationController/findRoomReservationDetail"));
		assertEquals(day.format(c.getTime()), sent.get("startTime"));
		assertEquals(day.format(c.getTime()), sent.get("endTime"));

		requests.clear();
		// The 周 label is looked up inside the tl_3 tab bar, and the nearest clickable view around
		// it is pressed.
		press(text(f.getView().findViewById(R.id.tl_3), "周"));
		sent = form(request("roomReservationController/findRoomReservationDetail"));
		// Calendar counts Sunday as 1 through Saturday as 7, so (d+5)%7 gives the days since
		// Monday: Monday (2) gives 0, Wednesday (4) gives 2, Sunday (1) gives 6.
		c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		assertEquals(day.format(c.getTime()), sent.get("startTime"));
		// Six days after Monday is the Sunday that ends the week.
		c.add(Calendar.DAY_OF_MONTH, 6);
		assertEquals(day.format(c.getTime()), sent.get("endTime"));
		assertEquals("1", sent.get("page"));
	}
}
