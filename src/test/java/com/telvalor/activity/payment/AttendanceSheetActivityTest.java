/*
 * Walks from the payment menu to the month's attendance list, moves back a month, then opens one
 * row for editing and saves two changed figures. The list reply carries both the rows and a
 * userList. The first entry's group name feeds the header, and its id feeds the edit screen.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class AttendanceSheetActivityTest extends CompanySliceBase {

	@Test
	public void aMonthsAttendanceIsListedAndAFigureCorrected() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("attendanceSheet/selectAttendanceSheetList.do", "{\"result\":\"000\",\"list\":[{\"id\":9,\"userName\":\"李四\",\"dept\":\"研发部\",\"num\":21,\"late\":1}],"
				+ "\"userList\":[{\"id\":4,\"workGroupName\":\"白班\"}]}");
		answer("attendanceSheet/getAttendanceSheet.do", ok("{\"id\":9,\"userName\":\"李四\",\"dept\":\"研发部\",\"time\":\"202612\",\"num\":21,\"late\":1,\"lateMoney\":50}", "[]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_Sheet);
		AttendanceSheetActivity a = open(AttendanceSheetActivity.class, nextStarted());
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		assertEquals("21天", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
		waitFor(() -> "考勤群组：白班".equals(text(a, R.id.tv_groupName)));

		// Clearing the request log means the lookup below can only match the request sent by the
		// previous-month click.
		requests.clear();
		click(a, R.id.iv_lastMonth);
		// The expected month follows the device clock. Calendar.add also rolls the year, so a run
		// in January expects December of the year before.
		Calendar last = Calendar.getInstance();
		last.add(Calendar.MONTH, -1);
		Map<String, String> month = form(request("attendanceSheet/selectAttendanceSheetList.do"));
		assertEquals(new SimpleDateFormat("yyyyMM").format(last.getTime()), month.get("time"));
		assertEquals("55", month.get("companyId"));

		tap(list, 0);
		Intent next = nextStarted();
		assertEquals("9", next.getStringExtra("id"));
		// groupId 4 comes from userList, not from the row.
		assertEquals("4", next.getStringExtra("groupId"));
		CreateAttendanceSheetActivity edit = open(CreateAttendanceSheetActivity.class, next);
		assertEquals("4", form(request("attendanceSheet/getAttendanceSheet.do")).get("groupId"));
		waitFor(() -> "50".equals(text(edit, R.id.et_lateMoney)));
		type(edit, R.id.et_late, "2");
		type(edit, R.id.et_lateMoney, "100");
		menu(edit.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("attendanceSheet/editAttendanceSheet.do"));
		assertEquals("9", sent.get("id"));
		assertEquals("2", sent.get("late"));
		assertEquals("100", sent.get("lateMoney"));
		// num was not edited, so the saved form must still carry the loaded 21.
		assertEquals("21", sent.get("num"));
		waitFor(edit::isFinishing);
		assertEquals("保存成功", toast());
	}
}
