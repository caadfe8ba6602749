/*
 * Tests the salary grade screen. Categories come from salaryData with dFid 1, and the grades of
 * the chosen category come from getSalaryGradeList by gCategory. A tapped row is edited in place,
 * keeping its id, number and category. Clearing the form turns the next save into a new grade, and
 * an empty amount is refused.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class SalaryGradeActivityTest extends CompanySliceBase {

	@Test
	public void gradesAreListedByCategoryEditedAndAdded() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("salaryData/getSalaryDataList.do", ok(null, "[{\"id\":11,\"dName\":\"本科\"},{\"id\":12,\"dName\":\"硕士\"}]"));
		// Grades are answered per category: 11 has one grade and 12 has none, so switching to 硕士
		// must empty the rows.
		answerWhen("salaryGrade/getSalaryGradeList.do", "gCategory", "11", ok(null, "[{\"id\":5,\"gNo\":\"G1\",\"gName\":\"一档\",\"gMoney\":3000}]"));
		answerWhen("salaryGrade/getSalaryGradeList.do", "gCategory", "12", ok(null, "[]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_grade);
		SalaryGradeActivity a = open(SalaryGradeActivity.class, nextStarted());
		assertEquals("1", form(request("salaryData/getSalaryDataList.do")).get("dFid"));
		LinearLayout rows = a.findViewById(R.id.layout_append);
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("55", form(request("salaryGrade/getSalaryGradeList.do")).get("gCompanyid"));
		assertEquals("一档", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

		rows.getChildAt(0).performClick();
		// Only the amount changes; the saved form still carries the row's id 5, gNo G1 and
		// category 11.
		type(a, R.id.et_money, "3500");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> edit = form(request("salaryGrade/saveOrUpdateSalaryGrade.do"));
		assertEquals("5", edit.get("id"));
		assertEquals("11", edit.get("gCategory"));
		assertEquals("3500", edit.get("gMoney"));
		assertEquals("G1", edit.get("gNo"));

		click(a, R.id.tv_category);
		turnWheel("硕士");
		inDialog(R.id.tv_finish).performClick();
		waitFor(() -> rows.getChildCount() == 0);
		assertEquals("硕士", text(a, R.id.tv_category));
		click(a, R.id.tv_clear);
		menu(a.getToolbar(), R.id.action_save);
		// After clearing, the empty amount stops the save with 请输入金额.
		assertEquals("请输入金额", toast());
	}

	@Test
	public void aGradeTypedAfterClearingAPickedRowIsSavedAsANewGrade() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("salaryData/getSalaryDataList.do", ok(null, "[{\"id\":11,\"dName\":\"本科\"}]"));
		// A single answer serves every gCategory in this test.
		answer("salaryGrade/getSalaryGradeList.do", ok(null, "[{\"id\":5,\"gNo\":\"G1\",\"gName\":\"一档\",\"gMoney\":3000}]"));
		SalaryGradeActivity a = open(SalaryGradeActivity.class);
		LinearLayout rows = a.findViewById(R.id.layout_append);
		waitFor(() -> rows.getChildCount() == 1);

		rows.getChildAt(0).performClick();
		click(a, R.id.tv_clear);
		type(a, R.id.et_money, "4000");
		type(a, R.id.et_identifier, "G2");
		type(a, R.id.tv_name, "二档");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> added = form(request("salaryGrade/saveOrUpdateSalaryGrade.do"));
		// Here id must be absent from the form, not merely empty.
		assertNull(added.get("id"));
		assertEquals("G2", added.get("gNo"));
		assertEquals("二档", added.get("gName"));
	}
}
