/*
 * Exercises the monthly pay screens: the list for the current month, its per-row summaries, and
 * the edit screen that recomputes two totals whenever a figure changes. The list and edit replies
 * carry salaryJson maps. The edit screen shows one editable row per salary item. Other map
 * entries, such as 加班补贴 and 公积金, still count in the sums and stay in the saved JSON.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SalaryCalculateActivityTest extends CompanySliceBase {

	@Test
	public void aMonthsPayIsCalculatedFromItsFiguresAndSaved() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// The row's 实发工资 entry, 2800, is what tv_sfyc is expected to show.
		answer("salaryCalculate/getSalaryCalculateList.do", ok(null, "[{\"id\":8,\"userId\":\"7\",\"userName\":\"李四\",\"status\":\"N\","
				+ "\"salaryJson\":\"{\\\"基本工资\\\":\\\"3000\\\",\\\"应发工资\\\":\\\"3000\\\",\\\"实发工资\\\":\\\"2800\\\"}\"}]"));
		answer("salaryCalculate/getSalaryCalculate.do", ok("{\"id\":8,\"salaryJson\":\"{\\\"基本工资\\\":\\\"3000\\\",\\\"加班补贴\\\":\\\"200\\\","
				+ "\\\"公积金\\\":\\\"-300\\\"}\"}", "[]"));
		answer("salaryProject/getSalaryProjectList.do", ok(null, "[{\"id\":\"1\",\"sName\":\"基本工资\",\"sCategory\":0,\"sUse\":0}]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_calculate);
		SalaryCalculateActivity a = open(SalaryCalculateActivity.class, nextStarted());
		// The month is taken from the clock, so the list request must ask for the current yyyyMM.
		String month = new SimpleDateFormat("yyyyMM").format(new Date());
		assertEquals(month, form(request("salaryCalculate/getSalaryCalculateList.do")).get("time"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		assertEquals("实发薪酬：2800", ((TextView) row(list, 0).findViewById(R.id.tv_sfyc)).getText().toString());

		tap(list, 0);
		Intent next = nextStarted();
		assertEquals("8", next.getStringExtra("id"));
		CreateSalaryCalculateActivity edit = open(CreateSalaryCalculateActivity.class, next);
		// Opening the edit screen also loads the employee's salary profile, using the row's userId
		// 7.
		assertEquals("7", form(request("employee/getSalaryInfo.do")).get("userId"));
		LinearLayout items = edit.findViewById(R.id.layout_append);
		waitFor(() -> items.getChildCount() == 1);
		EditText basic = (EditText) ((LinearLayout) items.getChildAt(0)).getChildAt(1);
		assertEquals("3000", basic.getText().toString());

		// Changing 基本工资 to 3500 triggers a re-sum. et_sf should show 3500 + 200 = 3700, and et_yf
		// should show 3700 - 300 = 3400, where -300 is the 公积金 entry. The save posts the same
		// figures as 应发工资 and 实发工资.
		basic.setText("3500");
		assertEquals("3700", text(edit, R.id.et_sf));
		assertEquals("3400", text(edit, R.id.et_yf));
		menu(edit.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("salaryCalculate/saveOrUpdateSalaryCalculate.do"));
		assertEquals("8", sent.get("id"));
		JSONObject salary = JSON.parseObject(sent.get("salaryJson"));
		assertEquals("3500", salary.getString("基本工资"));
		assertEquals("200", salary.getString("加班补贴"));
		assertEquals("3700", salary.getString("应发工资"));
		assertEquals("3400", salary.getString("实发工资"));
		waitFor(edit::isFinishing);
		assertEquals("保存成功", toast());
	}

	/**
	 * Opens the edit screen straight from an intent with id 8 and userId 7, skipping the list.
	 */
	@Test
	public void aClearedFigureCountsAsNothing() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("salaryCalculate/getSalaryCalculate.do", ok("{\"id\":8,\"salaryJson\":\"{\\\"基本工资\\\":\\\"3000\\\",\\\"加班补贴\\\":\\\"200\\\"}\"}", "[]"));
		answer("salaryProject/getSalaryProjectList.do", ok(null, "[{\"id\":\"1\",\"sName\":\"基本工资\",\"sCategory\":0,\"sUse\":0}]"));
		CreateSalaryCalculateActivity edit = open(CreateSalaryCalculateActivity.class,
				intent(CreateSalaryCalculateActivity.class).putExtra("id", "8").putExtra("userId", "7"));
		LinearLayout items = edit.findViewById(R.id.layout_append);
		waitFor(() -> items.getChildCount() == 1);
		EditText basic = (EditText) ((LinearLayout) items.getChildAt(0)).getChildAt(1);

		// A lone "." and then an empty field must both count as zero without failing. With 0 + 200
		// and no negative entry, both totals stay at 200.
		basic.setText(".");
		basic.setText("");
		assertEquals("200", text(edit, R.id.et_sf));
		assertEquals("200", text(edit, R.id.et_yf));
	}

	@Test
	public void aDeductionWithOnePartShowsThatPart() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("salaryCalculate/getSalaryCalculateList.do", ok(null, "[{\"id\":8,\"userId\":\"7\",\"userName\":\"李四\",\"status\":\"N\","
				+ "\"salaryJson\":\"{\\\"事假扣款\\\":\\\"100\\\",\\\"公积金\\\":\\\"300\\\"}\"}]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_calculate);
		SalaryCalculateActivity a = open(SalaryCalculateActivity.class, nextStarted());
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		// Each deduction key feeds its own summary line: 事假扣款 100 goes to qjkk, and 公积金 300 goes
		// to tv_wxyj.
		assertEquals("请假扣款：100", ((TextView) row(list, 0).findViewById(R.id.qjkk)).getText().toString());
		assertEquals("五险一金：300", ((TextView) row(list, 0).findViewById(R.id.tv_wxyj)).getText().toString());
	}
}
