/*
 * Creates a scheduled meeting. The screen first loads its members (none here) and then takes a
 * name, a start and an end. An end earlier than the start is refused with a toast and nothing is
 * saved. Once the start moves before the end, the save request carries the name and both times as
 * "yyyy-MM-dd HH:mm", and the screen closes after a success toast.
 */
package com.telvalor.activity.umeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CreateScheduleMeetingActivityTest extends SliceTestBase {

	@Test
	public void aMeetingMayNotEndBeforeItStartsAndIsCreatedForItsTime() {
		signIn();
		answer("uinMeetings/searchMeetingJoinUsersInfo.shtml", "{\"result\":\"000\",\"userList\":[]}");
		answer("uinMeetings/saveMeetings.shtml", "{\"result\":\"000\",\"resultInfo\":\"\"}");
		CreateScheduleMeetingActivity a = open(CreateScheduleMeetingActivity.class);
		request("uinMeetings/searchMeetingJoinUsersInfo.shtml");
		// The member count must be shown before the form is filled, so the load's answer cannot
		// land over the picks.
		waitFor(() -> "0名人员".contentEquals(((TextView) a.findViewById(R.id.memberTv)).getText()));
		((EditText) a.findViewById(R.id.umeeting_unameTv)).setText("年度总结会");
		click(a, R.id.umeeting_starttimetime);
		pick(2026, 11, 20, 11, 0);
		userPause();
		click(a, R.id.umeeting_endtime);
		pick(2026, 11, 20, 9, 0);
		userPause();
		// The start is 11:00 and the end 09:00, so the commit stops at the end-before-start check.
		click(a, R.id.commitBtn);
		assertEquals("会议结束时间不能在开始时间之前", toast());

		userPause();
		click(a, R.id.umeeting_starttimetime);
		// Only the start changes, to 08:00. The kept end of 09:00 is now later, and month 11 is
		// sent as "12".
		pick(2026, 11, 20, 8, 0);
		userPause();
		click(a, R.id.commitBtn);
		Map<String, String> sent = form(request("uinMeetings/saveMeetings.shtml"));
		assertEquals("年度总结会", sent.get("meetingName"));
		assertEquals("2026-12-20 08:00", sent.get("meetingStarttime"));
		assertEquals("2026-12-20 09:00", sent.get("meetingEndtime"));
		waitFor(() -> "创建成功".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
