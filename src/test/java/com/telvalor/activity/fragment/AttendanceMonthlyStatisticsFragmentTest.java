/*
 * Hosts AttendanceMonthlyStatisticsFragment directly in a bare FragmentActivity whose intent
 * carries id g3. The test stubs the personal attendance calculation and checks that each count on
 * screen opens LateListActivity with the matching title and record list. The fragment is added
 * with commitNow and the looper is idled, so its view exists and its load has started before the
 * count text is awaited.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.telvalor.activity.schedule.LateListActivity;
import com.telvalor.bean.WorkSignInfo;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class AttendanceMonthlyStatisticsFragmentTest extends FragmentTestBase {

	@Test
	public void theAbsenteeismRowOpensTheAbsenteeismRecords() {
		signIn();
		// The model holds a count and a list for each category: kg is 1.0 with one record, and qk
		// is 2 with two. The absent row must show 1.0次 and pass a single record, which ties it to
		// kg and kgList, not qk and qkList.
		answer("attendance/calcPersonalAttendance", ok("{\"kg\":1.0,\"kgList\":[{}],\"qk\":2,"
				+ "\"qkList\":[{\"signTime\":\"09:31\"},{\"signTime\":\"18:02\"}]}", "[]"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("id", "g3")).setup().get();
		AttendanceMonthlyStatisticsFragment f = new AttendanceMonthlyStatisticsFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		idle();
		TextView absent = f.getView().findViewById(R.id.absentDays);
		waitFor(() -> "1.0次".equals(absent.getText().toString()));

		f.getView().findViewById(R.id.absent_layout).performClick();
		idle();
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(LateListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("旷工", started.getStringExtra("title"));
		// Only the size and the WorkSignInfo element type are checked, because the kgList entry is
		// an empty object.
		ArrayList<?> records = (ArrayList<?>) started.getSerializableExtra("list");
		assertEquals(1, records.size());
		assertTrue(records.get(0) instanceof WorkSignInfo);
	}

	@Test
	public void theLateRowOpensTheLateRecordsNotTheEarlyLeaves() {
		signIn();
		// Here cd (1, with one detail) and zt (2, with two details) differ, so a list of size 1
		// shows that the late row passes cdListDetail rather than ztListDetail.
		answer("attendance/calcPersonalAttendance", ok("{\"cd\":1,\"cdListDetail\":[{}],\"zt\":2,\"ztListDetail\":[{},{}]}", "[]"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("id", "g3")).setup().get();
		AttendanceMonthlyStatisticsFragment f = new AttendanceMonthlyStatisticsFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		idle();
		TextView late = f.getView().findViewById(R.id.lateDaysTv);
		waitFor(() -> "1次".equals(late.getText().toString()));

		f.getView().findViewById(R.id.late_layout).performClick();
		idle();
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals("迟到", started.getStringExtra("title"));
		assertEquals(1, ((ArrayList<?>) started.getSerializableExtra("list")).size());
	}
}
