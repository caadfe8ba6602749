/*
 * Opens the arrangement detail screen with arrangement id "a7" and checks that the id reaches the
 * info request. Once loaded, the start and end times appear as one line. Deleting through the
 * confirm dialog sends the same id, shows a success toast and closes the screen.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScheduleDetailActivityTest extends SliceTestBase {

	@Test
	public void anArrangementIsShownAndDeleted() {
		signIn();
		answer("schedule/getArrangeInfo.do", ok("{\"id\":\"a7\",\"title\":\"周会\",\"startTime\":\"09:00\","
				+ "\"endTime\":\"11:00\",\"address\":\"三楼\"}", "[]"));
		ScheduleDetailActivity a = open(ScheduleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ScheduleDetailActivity.class).putExtra("arrangeId", "a7"));
		assertEquals("a7", form(request("schedule/getArrangeInfo.do")).get("arrangeId"));
		TextView title = a.findViewById(R.id.detail_alarm_title);
		// The title is polled because the info answer is handled only after the main looper runs.
		waitFor(() -> "周会".contentEquals(title.getText()));
		assertEquals("09:00 - 11:00", ((TextView) a.findViewById(R.id.detail_alarm_start_end_time)).getText().toString());

		click(a, R.id.tv_delete);
		tapInDialog("确定");
		assertEquals("a7", form(request("schedule/deleteArrange.do")).get("arrangeId"));
		waitFor(() -> "删除成功".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
