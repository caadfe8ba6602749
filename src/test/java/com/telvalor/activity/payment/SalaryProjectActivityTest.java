/*
 * Drives the salary item screen end to end for company "55", which the test seeds with a two-item
 * list. The screen is opened from the payment management page, and tapping a row must load that
 * item into the form. Saving must send the edited fields and reload the list, and a new item is
 * first refused without a name, then sent with an empty id. The steps run in this order because
 * each save relies on the form state the step before left behind.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class SalaryProjectActivityTest extends CompanySliceBase {

	@Test
	public void payItemsAreListedEditedAndAdded() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// The second item has category 2 and use 1. The later assertions expect its row to read
		// "计算公式" and its form to read "隐藏", so these numbers must map to those labels.
		answer("salaryProject/getSalaryProjectList.do", ok(null, "[{\"id\":\"1\",\"sNo\":\"A01\",\"sName\":\"基本工资\",\"sCategory\":0,\"sUse\":0,\"sFormula\":\"5000\"},"
				+ "{\"id\":\"2\",\"sNo\":\"A02\",\"sName\":\"绩效\",\"sCategory\":2,\"sUse\":1,\"sFormula\":\"A01*0.2\"}]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_project);
		SalaryProjectActivity a = open(SalaryProjectActivity.class, nextStarted());
		// The list query must carry the company id that inCompany set, here "55".
		assertEquals("55", form(request("salaryProject/getSalaryProjectList.do")).get("sCompanyid"));
		LinearLayout rows = a.findViewById(R.id.layout_append);
		// Rows are added only after the list reply is handled, so the test waits for both to
		// appear before reading them.
		waitFor(() -> rows.getChildCount() == 2);
		assertEquals("计算公式", ((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.tv_class)).getText().toString());

		rows.getChildAt(1).performClick();
		assertEquals("绩效", text(a, R.id.et_name));
		assertEquals("隐藏", text(a, R.id.tv_use));
		type(a, R.id.et_formula, "A01*0.3");
		menu(a.getToolbar(), R.id.action_save);
		// Only the formula was changed, so id "2", category "2" and use "1" must come back
		// unchanged from the tapped row.
		Map<String, String> edit = form(request("salaryProject/saveOrUpdateSalaryProject.do"));
		assertEquals("2", edit.get("id"));
		assertEquals("2", edit.get("sCategory"));
		assertEquals("1", edit.get("sUse"));
		assertEquals("A01*0.3", edit.get("sFormula"));
		// A successful save triggers a second list load. settle then lets the form reset, so the
		// name field reads empty before the new item is entered.
		waitFor(() -> sent("salaryProject/getSalaryProjectList.do").size() == 2);
		settle();
		assertEquals("", text(a, R.id.et_name));

		// Clearing the recorded requests makes the next save lookup find the new item's request
		// rather than the earlier edit.
		requests.clear();
		type(a, R.id.et_nub, "A03");
		menu(a.getToolbar(), R.id.action_save);
		// Saving with only a number filled in is refused with a toast.
		assertEquals("请输入名称", toast());
		type(a, R.id.et_name, "补贴");
		click(a, R.id.et_ca);
		turnWheel("固定值");
		pick("确定");
		click(a, R.id.tv_use);
		turnWheel("显示");
		pick("确定");
		type(a, R.id.et_formula, "300");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> added = form(request("salaryProject/saveOrUpdateSalaryProject.do"));
		// An empty id marks a new item, and the wheel choices "固定值" and "显示" are sent as category
		// "0" and use "0".
		assertEquals("", added.get("id"));
		assertEquals("A03", added.get("sNo"));
		assertEquals("补贴", added.get("sName"));
		assertEquals("0", added.get("sCategory"));
		assertEquals("0", added.get("sUse"));
		assertEquals("55", added.get("sCompanyid"));
	}
}
