/*
 * Tests the attendance month. It serves today's entry with one punch, opens the calendar for group
 * g3, and checks that the request carries the current month and the group. It then waits for one
 * row to appear in the list.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Map;

public class AttendanceCalendarActivityTest extends SliceTestBase {

	@Test
	public void theMonthShowsTodaysPunches() {
		signIn();
		// %tF formats the date as year-month-day, so the first seven characters give the
		// year-month string that is sent as month.
		String today = String.format("%tF", Calendar.getInstance());
		answer("datas/attendance.do", ok("{\"list\":[{\"date\":\"" + today + "\",\"status\":\"1\",\"time\":\"" + today + "\","
				+ "\"list\":[{\"signTime\":\"09:01\",\"signState\":\"正常\",\"mapLocation\":\"公司\"}]}],"
				+ "\"workClass\":{\"startTime\":\"09:00\",\"endTime\":\"18:00\"}}", "[]"));
		AttendanceCalendarActivity a = open(AttendanceCalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AttendanceCalendarActivity.class).putExtra("groupId", "g3"));
		Map<String, String> asked = form(request("datas/attendance.do"));
		assertEquals(today.substring(0, 7), asked.get("month"));
		assertEquals("g3", asked.get("groupId"));
		// rows waits until the list holds one row, the punch served for today.
		rows(a.findViewById(R.id.recyclerView), 1);
	}
}
