/*
 * Tests ScheduleWeekFragment's timetable in ScheduleMainActivity. Three tests stub or query the
 * current Monday-first week and check the week request, tapping and long-press deleting an
 * arrangement, tapping an empty hour to add one, and that two reloads fired together still show
 * the arrangement once. count() and first() walk the view tree depth first to count matching text
 * and to find the first view of a class.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class ScheduleWeekFragmentTest extends FragmentTestBase {

	@Test
	public void theWeeksArrangementsAreShownAndOneIsDeletedWithALongPress() {
		// Weeks start on Monday here and curWeek is the current week number under that rule, so
		// the stubbed arrangement belongs to the week on screen.
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		answer("schedule/getArrangeLists.do", ok(null, "[{\"id\":\"a1\",\"title\":\"周会\",\"day\":1,\"start\":9,\"step\":1,"
				+ "\"curWeek\":" + c.get(Calendar.WEEK_OF_YEAR) + "}]"));
		answer("schedule/deleteArrange.do", ok(null, "[]"));
		signIn();
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		Map<String, String> sent = form(request("schedule/getArrangeLists.do"));
		// The week is requested with viewRange "3" and today's date as viewDate.
		assertEquals("3", sent.get("viewRange"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.get("viewDate"));
		View week = find(a, ScheduleWeekFragment.class).getView().findViewById(R.id.id_timetableView);
		waitFor(() -> text(week, "周会") != null);

		text(week, "周会").performClick();
		Intent next = nextStarted();
		assertEquals("com.telvalor.activity.schedule.ScheduleDetailActivity", next.getComponent().getClassName());
		// A tap opens ScheduleDetailActivity, named by string, with the arrangement's id as
		// arrangeId.
		assertEquals("a1", next.getStringExtra("arrangeId"));

		// Clearing requests lets the final getArrangeLists lookup match the reload after the
		// delete.
		requests.clear();
		text(week, "周会").performLongClick();
		clickInDialog("确定");
		assertEquals("a1", form(request("schedule/deleteArrange.do")).get("arrangeId"));
		waitFor(() -> "删除成功".equals(toast()));
		request("schedule/getArrangeLists.do");
	}

	@Test
	public void aTapOnAnEmptyHourOffersAnArrangementForThatDayAndHour() {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		signIn();
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		request("schedule/getArrangeLists.do");
		View week = find(a, ScheduleWeekFragment.class).getView().findViewById(R.id.id_timetableView);
		// the week's hours: one column per day beside the hour labels
		android.widget.ScrollView hours = first(week, android.widget.ScrollView.class);
		android.view.ViewGroup days = (android.view.ViewGroup) hours.getChildAt(0);
		View wednesday = days.getChildAt(3);
		long t = android.os.SystemClock.uptimeMillis();
		// A down and up at x 5, y 1 is a tap in the column's top hour, which shows a "+" there;
		// start 0 and startTime "00:00" below come from that first hour.
		wednesday.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 1, 0));
		wednesday.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 5, 1, 0));
		idle();
		press(text(wednesday, "+"));
		// getNextStartedActivityForResult is used because the add screen is started for a result.
		Intent add = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.telvalor.activity.schedule.AddScheduleAcitvity", add.getComponent().getClassName());
		assertEquals(3, add.getIntExtra("day", 0));
		assertEquals(0, add.getIntExtra("start", -1));
		assertEquals("00:00", add.getStringExtra("startTime"));
		assertEquals(c.get(Calendar.WEEK_OF_YEAR), add.getIntExtra("curWeek", 0));
	}

	@Test
	public void anArrangementIsShownOnceWhenTheSaveAndTheReturnBothReloadTheWeek() {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		answer("schedule/getArrangeLists.do", ok(null, "[{\"id\":\"a1\",\"title\":\"周会\",\"day\":1,\"start\":9,\"step\":1,"
				+ "\"curWeek\":" + c.get(Calendar.WEEK_OF_YEAR) + "}]"));
		signIn();
		ScheduleMainActivity a = open(ScheduleMainActivity.class);
		View week = find(a, ScheduleWeekFragment.class).getView().findViewById(R.id.id_timetableView);
		waitFor(() -> text(week, "周会") != null);

		// an arrangement saved from the week: the save posts the reload, and the return to the week reloads it too
		EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_ARRANGE_DAY));
		find(a, ScheduleWeekFragment.class).onActivityResult(0, android.app.Activity.RESULT_OK, null);
		settle();
		assertEquals(1, count(week, "周会"));
	}

	/**
	 * Counts the TextViews under root, root included, whose text equals text exactly, recursing
	 * into every ViewGroup.
	 */
	private static int count(View root, String text) {
		int n = root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()) ? 1 : 0;
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				n += count(((android.view.ViewGroup) root).getChildAt(i), text);
			}
		}
		return n;
	}

	/**
	 * Pre-order depth-first search: returns root itself when it is an instance of c, else the
	 * first match among children in index order, or null when there is none.
	 */
	private static <V extends View> V first(View root, Class<V> c) {
		if (c.isInstance(root)) {
			return c.cast(root);
		}
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				V v = first(((android.view.ViewGroup) root).getChildAt(i), c);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}
}
