/*
 * Drives the schedule's day view. The first load asks for today from page 1 for the signed-in
 * user. Its rows show the name and address, and a tapped row opens the arrangement's detail screen
 * with its object id. Picking another day sends a new load for that date, again from page 1, and
 * the list swaps to that day's items. The same path answers both loads, so the answer is replaced
 * between them.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.goal.SliceTestBase;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class ScheduleMainActivityTest extends SliceTestBase {

	@Test
	public void dayViewListsTodaysItemsAndOpensAnArrangement() {
		signIn();
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[{\"type\":\"安排\",\"objectId\":\"a7\","
				+ "\"scheduleName\":\"周会\",\"clockTime\":\"09:00\",\"offlineAddress\":\"三楼\"}]"));
		ScheduleMainActivity a = open(ScheduleMainActivity.class);

		Map<String, String> sent = form(request("schedule/searchScheduleWithoutWeather.shtml"));
		// startTime takes DateUtil.getToday1()'s format, so the test follows whatever that format
		// is.
		assertEquals(DateUtil.getToday1(), sent.get("startTime"));
		assertEquals("1", sent.get("page"));
		assertEquals("13800000000", sent.get("username"));
		RecyclerView list = rows(a.findViewById(R.id.schedule_day_rl), 1);
		assertEquals("周会", text(list, 0, R.id.nameTv));
		assertEquals("三楼", text(list, 0, R.id.contentTv));
		tapRow(list, 0);
		Intent next = nextStarted();
		assertEquals(ScheduleDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("a7", next.getStringExtra("arrangeId"));
	}

	@Test
	public void anotherDayShowsThatDaysItemsFromTheFirstPage() {
		signIn();
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[{\"type\":\"安排\",\"scheduleName\":\"今天的会\"}]"));
		// Puts the app's loopj requests into httpThreads so that quiet() below can tell when they
		// are all done.
		countRequests();
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		rows(a.findViewById(R.id.schedule_day_rl), 1);
		// the month page asks for the same path: its first load is answered before the picked day's is awaited
		quiet();
		// Clearing the list makes request() below match the picked day's load and not the first
		// page's.
		requests.clear();
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[{\"type\":\"安排\",\"scheduleName\":\"三月的会\"}]"));

		click(a, R.id.timeTv);
		// Month 2 comes back as "2026-03-05", so the picker's month counts from zero.
		pick(2026, 2, 5);
		Map<String, String> sent = form(request("schedule/searchScheduleWithoutWeather.shtml"));
		assertEquals("2026-03-05", sent.get("startTime"));
		assertEquals("1", sent.get("page"));
		RecyclerView list = rows(a.findViewById(R.id.schedule_day_rl), 1);
		assertEquals("三月的会", text(list, 0, R.id.nameTv));
	}
}
