/*
 * Tests schedule search. The typed name is sent with the selected type, the user's phone number
 * and page 1, and tapping a row opens the detail screen that matches the item's type. Switching
 * the type filter to 预约 keeps the typed name in the new request and sends taps to the appointment
 * detail instead of the meeting detail.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindSchdeuleActivityTest extends SocialTestBase {

	/**
	 * The two items differ in type. A U会 item must open the meeting detail with its objectId as
	 * meetid, and a 预约 item the appointment detail with its objectId as id.
	 */
	private static final String MEETING = "{\"objectId\":\"m-1\",\"type\":\"U会\",\"scheduleName\":\"周例会\",\"startTime\":\"2027-01-05 09:00\",\"endTime\":\"2027-01-05 10:00\"}";
	private static final String BOOKING = "{\"objectId\":\"o-1\",\"type\":\"预约\",\"scheduleName\":\"看房预约\",\"startTime\":\"2027-01-06 09:00\",\"endTime\":\"2027-01-06 10:00\"}";

	@Test
	public void schedulesAreSearchedByNameAndTypeAndOpenTheirDetail() {
		me("13800000001", "u-1");
		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[" + MEETING + "]"));
		FindSchdeuleActivity a = open(FindSchdeuleActivity.class);
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("周例会"));
		((EditText) a.findViewById(R.id.query)).setText("周例");
		later(600);
		// Before any filter is picked, the type sent is U会.
		Map<String, String> asked = sentWith("schedule/searchScheduleWithoutWeather.shtml", "scheduleName", "周例");
		assertEquals("U会", asked.get("type"));
		assertEquals("13800000001", asked.get("username"));
		assertEquals("1", asked.get("page"));
		tap(list, 0, R.id.nameTv);
		Intent detail = nextStarted();
		assertEquals(MeetingDetailedActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("m-1", detail.getStringExtra("meetid"));

		answer("schedule/searchScheduleWithoutWeather.shtml", ok(null, "[" + BOOKING + "]"));
		filter(a.getWindow().getDecorView(), "类型", "预约");
		// The new type request must still carry the name typed earlier, 周例.
		assertEquals("周例", sentWith("schedule/searchScheduleWithoutWeather.shtml", "type", "预约").get("scheduleName"));
		waitFor(() -> rows(list).contains("看房预约"));
		later(500);
		tap(list, 0, R.id.nameTv);
		detail = nextStarted();
		assertEquals(AppoinmentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("o-1", detail.getStringExtra("id"));
	}
}
