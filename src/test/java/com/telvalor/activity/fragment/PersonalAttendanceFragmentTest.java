package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.schedule.SignInActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class PersonalAttendanceFragmentTest extends FragmentTestBase {

	private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** The clock-in screen as the day agenda opens it for an attendance item (group id, title, day). */
	private PersonalAttendanceFragment clockIn(String onTime) {
		answer("commandCheckWork/getCheckGroupInfo.do", ok("{\"companyName\":\"优因科技\",\"mapCoordinate\":\"116.40,39.90\",\"signList\":[],"
				+ "\"workClass\":{\"className\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"18:00\",\"onTime\":\"" + onTime + "\",\"offTime\":\"23:59\"}}", "[]"));
		signIn();
		inCompany("c1", "3");
		SignInActivity a = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
				.putExtra("id", "g3").putExtra("title", "上班打卡").putExtra("time", today));
		Map<String, String> sent = form(request("commandCheckWork/getCheckGroupInfo.do"));
		assertEquals("g3", sent.get("groupId"));
		assertEquals(today, sent.get("day"));
		assertEquals("c1", sent.get("companyId"));
		PersonalAttendanceFragment f = find(a, PersonalAttendanceFragment.class);
		waitFor(() -> "班次类型：早班".equals(((TextView) f.getView().findViewById(R.id.contentTv)).getText().toString()));
		// the location is asked once the group is known; the stand-in has no location service and reports no fix
		waitFor(() -> "当前无法定位,请检查网络/GPS".equals(toast()));
		return f;
	}

	@Test
	public void theGroupsShiftIsShownAndClockingInWaitsForALocation() {
		PersonalAttendanceFragment f = clockIn("00:00");
		assertEquals("优因科技", ((TextView) f.getView().findViewById(R.id.company_nameTv)).getText().toString());
		// without a fix the punch (photo, upload, save) does not start
		f.getView().findViewById(R.id.shangban_dakaBtn).performClick();
		idle();
		assertEquals("定位中请稍后...", toast());
	}

	@Test
	public void clockingInBeforeTheShiftsEarliestTimeIsRefused() {
		Calendar later = Calendar.getInstance();
		later.add(Calendar.MINUTE, 2);
		assumeTrue(later.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		String onTime = new SimpleDateFormat("HH:mm").format(later.getTime());
		PersonalAttendanceFragment f = clockIn(onTime);
		f.getView().findViewById(R.id.shangban_dakaBtn).performClick();
		idle();
		assertEquals("上班最早打卡时间：" + onTime, toast());
	}
}
