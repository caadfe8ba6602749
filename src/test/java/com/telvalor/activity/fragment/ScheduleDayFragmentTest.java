/*
 * Tests ScheduleDayFragment inside ScheduleMainActivity. The agenda request is checked for today's
 * date and the user's number, a stubbed attendance item is listed and tapped to start
 * SignInActivity with its id and the date, and a day of ten items makes the list's end request
 * page 2.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.telvalor.activity.schedule.SignInActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ScheduleDayFragmentTest extends FragmentTestBase {

	@Test
	public void theDaysAgendaIsListedAndAnAttendanceItemOpensTheClockIn() {
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[{\"type\":\"考勤\",\"objectId\":\"g3\",\"scheduleName\":\"上班打卡\","
				+ "\"clockTime\":\"09:00\"}]"));
		signIn();
		// the schedule tab's calendar icon
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		// today uses the same yyyy-MM-dd pattern as the request and the Intent; a run that crosses
		// midnight between here and the request would see two different dates.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Map<String, String> sent = form(request("schedule/searchScheduleWithoutWeather.shtml"));
		assertEquals(today, sent.get("startTime"));
		assertEquals(USER, sent.get("username"));
		RecyclerView rv = find(a, ScheduleDayFragment.class).getView().findViewById(R.id.schedule_day_rl);
		waitFor(() -> rows(rv) == 1);
		assertEquals("上班打卡", ((TextView) row(rv, 0).findViewById(R.id.nameTv)).getText().toString());

		tap(rv, 0, 0);
		Intent next = nextStarted();
		assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
		// The 考勤 item opens SignInActivity with its objectId as id.
		assertEquals("g3", next.getStringExtra("id"));
		assertEquals(today, next.getStringExtra("time"));
	}

	@Test
	public void aFullDayAsksForTheNextPageAtTheListsEnd() {
		// Ten items are served, the count at which the test expects a next page to be requested.
		StringBuilder ten = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			ten.append(i == 0 ? "" : ",").append("{\"type\":\"安排\",\"objectId\":\"a").append(i).append("\",\"scheduleName\":\"例会").append(i).append("\"}");
		}
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[" + ten + "]"));
		signIn();
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		request("schedule/searchScheduleWithoutWeather.shtml");
		RecyclerView rv = find(a, ScheduleDayFragment.class).getView().findViewById(R.id.schedule_day_rl);
		waitFor(() -> rows(rv) == 10);
		// Clearing requests makes the page check below read the load-more request, not the first
		// load.
		requests.clear();
		// the load-more row at the list's end comes on screen
		row(rv, 10);
		later(300);
		assertEquals("2", form(request("schedule/searchScheduleWithoutWeather.shtml")).get("page"));
	}
}
