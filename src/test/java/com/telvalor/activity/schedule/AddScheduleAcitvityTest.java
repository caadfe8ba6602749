/*
 * Tests the new-arrangement form. A date picked in the date dialog and start and end hours picked
 * with pick make up the form that is posted to saveArrange, along with the title, detail and
 * signed-in user. One test checks that the year comes from the picker rather than the clock.
 * Another opens the form with a preset start and checks that an end equal to it is refused with a
 * toast and no request.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

public class AddScheduleAcitvityTest extends SliceTestBase {

	@Test
	public void newArrangementIsSavedOnThePickedDayAndHours() {
		signIn();
		AddScheduleAcitvity a = open(AddScheduleAcitvity.class);
		// The year is read from the clock, so the expected date stays valid in any year.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		click(a, R.id.alarm_date);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MARCH is month index 2, and the form sends it as 03.
		date.updateDate(year, Calendar.MARCH, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(a, R.id.alarm_start_time);
		// Picking hour 9 is sent as 09:00, with the minutes at zero.
		pick(9);
		click(a, R.id.alarm_end_time);
		pick(11);
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("周会");
		((EditText) a.findViewById(R.id.create_schedule_detailEt)).setText("讨论进度");
		click(a, R.id.commitBtn);

		Map<String, String> sent = form(request("schedule/saveArrange.do"));
		assertEquals("周会", sent.get("title"));
		assertEquals("讨论进度", sent.get("content"));
		assertEquals("09:00", sent.get("startTime"));
		assertEquals("11:00", sent.get("endTime"));
		assertEquals("3", sent.get("step"));
		assertEquals(year + "-03-05", sent.get("createTime"));
		// managePersons holds the signed-in user's name.
		assertEquals("13800000000", sent.get("managePersons"));
		waitFor(() -> "创建成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anArrangementPickedInNextYearIsSavedInThatYear() {
		signIn();
		AddScheduleAcitvity a = open(AddScheduleAcitvity.class);
		// Using next year shows that createTime takes its year from the picker, not from the
		// current date.
		int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
		click(a, R.id.alarm_date);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(next, Calendar.MARCH, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(a, R.id.alarm_start_time);
		pick(9);
		click(a, R.id.alarm_end_time);
		pick(11);
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("周会");
		click(a, R.id.commitBtn);
		assertEquals(next + "-03-05", form(request("schedule/saveArrange.do")).get("createTime"));
	}

	@Test
	public void anEndNotAfterTheStartIsRefused() {
		signIn();
		// The extras preset the day, the week and a start at 09:00, so only the end needs picking.
		AddScheduleAcitvity a = open(AddScheduleAcitvity.class, new android.content.Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), AddScheduleAcitvity.class)
				.putExtra("day", 2).putExtra("curWeek", 10).putExtra("start", 9).putExtra("startTime", "09:00"));
		click(a, R.id.alarm_end_time);
		// An end of 9 equals the preset start. The form refuses it, because the end must come
		// after the start.
		pick(9);
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("周会");
		click(a, R.id.commitBtn);
		assertEquals("结束时间必须大于开始时间", toast());
		// The refusal happens before anything is sent, so no request is recorded.
		assertTrue(requests.isEmpty());
	}
}
