/*
 * Tests the goal form end to end. A plain goal is saved with the signed-in user as the one
 * responsible, and a reward goal is paid through a password dialog first. Empty fields are refused
 * in a fixed order, and an unsaved new goal comes back as a draft. Choosing a type keeps the
 * notified people, and a monthly type sets the end date to the month's last day. Picker results
 * are fed in straight through onActivityResult with their request and result codes. tapToday picks
 * today in the calendar by computing its cell.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.pay.PayOkActivity;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UserModel;
import com.telvalor.gridpasswordview.GridPasswordView;

import com.haibin.calendarview.CalendarView;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

public class CreateScheduleGoalActivityTest extends SliceTestBase {

	@Test
	public void newGoalIsSubmittedWithMeAsTheResponsiblePerson() {
		signIn();
		answer("target/saveTarget.shtml", "{\"result\":\"000\",\"resultInfo\":\"创建成功\"}");
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class);
		((EditText) a.findViewById(R.id.create_schedule_nameEt)).setText("季度销售");
		((EditText) a.findViewById(R.id.create_schedule_contentEt)).setText("完成一百单");
		((EditText) a.findViewById(R.id.edit_text)).setText("签约十家");
		click(a, R.id.create_schedule_timeEt);
		// The time field opens ScheduleRangeActivity, where today is tapped, so endTime is today's
		// date in %tF form (year-month-day).
		answerFrom(a, ScheduleRangeActivity.class, range -> tapToday(range.findViewById(R.id.calendarView)));
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("target/saveTarget.shtml"));
		assertEquals("季度销售", sent.get("name"));
		assertEquals("完成一百单", sent.get("content"));
		assertEquals(String.format("%tF", Calendar.getInstance()), sent.get("endTime"));
		assertEquals("0", sent.get("isEnd"));
		assertEquals("0", sent.get("parentId"));
		// Nobody was picked, so the signed-in user is sent as the responsible person.
		assertEquals("13800000000", sent.get("dutyPersons"));
		// The target text is sent inside descriptionJson, not as a field of its own.
		assertTrue(sent.get("descriptionJson").contains("签约十家"));
		waitFor(() -> "创建成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void rewardGoalIsPaidWithThePasswordAndShowsTheCharge() {
		signIn();
		answer("target/saveTarget.shtml", "{\"result\":\"000\",\"resultInfo\":\"支付成功\"}");
		UinCommandType reward = new UinCommandType();
		reward.setId("t9");
		reward.setTypeName("悬赏目标");
		reward.setIsReward(1);
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateScheduleGoalActivity.class).putExtra("targetType", reward));
		((EditText) a.findViewById(R.id.create_schedule_nameEt)).setText("找供应商");
		((EditText) a.findViewById(R.id.rewardCostEt)).setText("50");
		((EditText) a.findViewById(R.id.rewardNumEt)).setText("2");
		menu(a, R.id.action_save);
		// Cost 50 with count 2 shows 50.0, so the charge shown is the cost as a double and is not
		// multiplied by the count.
		assertEquals("50.0", ((TextView) inDialog(R.id.numTv)).getText().toString());
		// The first confirm accepts the charge and brings up the password grid; the second
		// submits, with the six digits sent as pwd.
		inDialog(R.id.confirmButton).performClick();
		idle();
		((GridPasswordView) inDialog(R.id.gpv_normal)).setPassword("123456");
		inDialog(R.id.confirmButton).performClick();

		Map<String, String> sent = form(request("target/saveTarget.shtml"));
		assertEquals("123456", sent.get("pwd"));
		assertEquals("t9", sent.get("targetType"));
		assertEquals("50", sent.get("rewardCost"));
		assertEquals("2", sent.get("rewardNum"));
		waitFor(() -> "支付成功".equals(toast()));
		Intent next = nextStarted();
		assertEquals(PayOkActivity.class.getName(), next.getComponent().getClassName());
		// The paid screen gets the same 50.0 as its charge extra.
		assertEquals(50.0, next.getDoubleExtra("charge", 0), 0);
	}

	@Test
	public void aGoalNeedsANameAnEndDateAndItsTargetText() {
		signIn();
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class);
		menu(a, R.id.action_save);
		// The target text is checked first, then the name, then the end date; each save stops at
		// the first missing one.
		assertEquals("目标1内容不能为空", toast());
		((EditText) a.findViewById(R.id.edit_text)).setText("签约十家");
		menu(a, R.id.action_save);
		assertEquals("请输入目标名称", toast());
		((EditText) a.findViewById(R.id.create_schedule_nameEt)).setText("季度销售");
		menu(a, R.id.action_save);
		assertEquals("请选择目标达成日期", toast());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void leavingANewGoalKeepsItAsADraftForNextTime() {
		signIn();
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class);
		((EditText) a.findViewById(R.id.create_schedule_nameEt)).setText("季度销售");
		// Backing out of a new goal that has a name keeps it, and the next new form restores that
		// name.
		a.onBackPressed();
		assertTrue(a.isFinishing());

		CreateScheduleGoalActivity again = open(CreateScheduleGoalActivity.class);
		assertEquals("季度销售", ((EditText) again.findViewById(R.id.create_schedule_nameEt)).getText().toString());
	}

	@Test
	public void choosingAGoalTypeKeepsTheNotifiedPeople() {
		signIn();
		answer("target/saveTarget.shtml", "{\"result\":\"000\",\"resultInfo\":\"创建成功\"}");
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class);
		UserModel notified = new UserModel();
		notified.setId("u9");
		notified.setMobile("13900000000");
		notified.setUserName("13900000000");
		notified.setNickName("王五");
		// Request code 4 with result 2 hands in the notified people under memberlist, the key and
		// result code the contact picker uses.
		a.onActivityResult(4, 2, new Intent().putExtra("memberlist", new ArrayList<>(Arrays.asList(notified))));
		UinCommandType monthly = new UinCommandType();
		monthly.setId("t1");
		monthly.setTypeName("月度目标");
		monthly.setCircle("月");
		// Request code 1004 with result 1001 hands in the chosen goal type as a one-item list.
		a.onActivityResult(1004, 1001, new Intent().putExtra("list", new ArrayList<>(Arrays.asList(monthly))));
		idle();
		((EditText) a.findViewById(R.id.create_schedule_nameEt)).setText("季度销售");
		((EditText) a.findViewById(R.id.edit_text)).setText("签约十家");
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("target/saveTarget.shtml"));
		assertEquals("t1", sent.get("targetType"));
		// The person notified before the type was chosen is still sent, by userName, after the
		// type change.
		assertEquals("13900000000", sent.get("noticePersons"));
	}

	@Test
	public void aMonthlyGoalTypeEndsTheGoalOnTheLastDayOfTheMonth() {
		signIn();
		CreateScheduleGoalActivity a = open(CreateScheduleGoalActivity.class);
		UinCommandType monthly = new UinCommandType();
		monthly.setId("t1");
		monthly.setTypeName("月度目标");
		monthly.setCircle("月");
		a.onActivityResult(1004, 1001, new Intent().putExtra("list", new ArrayList<>(Arrays.asList(monthly))));
		idle();

		Calendar end = Calendar.getInstance();
		// getActualMaximum gives this month's length, for example 30 in a 30-day month, so the
		// expected date is the last day.
		end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
		assertEquals(String.format("%tF", end), ((TextView) a.findViewById(R.id.create_schedule_timeEt)).getText().toString());
	}

	/** Taps today's cell in the month grid (7 columns; a row of week names, then 6 weeks from the Sunday before the 1st). */
	static void tapToday(CalendarView calendar) {
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		Calendar c = Calendar.getInstance();
		// Steps back from today by whole weeks to get the weekday of the 1st, which may be 0 or
		// below. For the 10th on a Wednesday (4): (10-1)%7 = 2, so first = 2, a Monday.
		int first = c.get(Calendar.DAY_OF_WEEK) - (c.get(Calendar.DAY_OF_MONTH) - 1) % 7;
		// Adding 6 keeps the sum at least 1, since first is at least -5, and % 7 turns it into a
		// 0-based column counted from Sunday. Adding the day then gives today's cell: with first
		// 2, (2+6)%7 = 1, and 1 + 10 - 1 = 10.
		int cell = (first + 6) % 7 + c.get(Calendar.DAY_OF_MONTH) - 1;
		// The view is split into seven columns and seven rows: one row of week names plus six
		// weeks.
		float w = calendar.getWidth() / 7f, h = calendar.getHeight() / 7f;
		// The 0.5 centres the tap in its column, and the 1.5 skips the week-name row and centres
		// the tap in its week. Cell 10 is tapped at x = 3.5w, y = 2.5h.
		tapAt(calendar, w * (cell % 7 + 0.5f), h * (cell / 7 + 1.5f));
	}
}
