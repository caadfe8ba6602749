/*
 * Tests the salary data screen. Categories are the items with dFid 0, and each category's items
 * are fetched with dFid set to its id. The first category is selected on open, picking another
 * reloads the rows, and a save posts a new item under the selected category.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class SalaryDataActivityTest extends CompanySliceBase {

	@Test
	public void dataItemsAreListedByCategoryAndAdded() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// answerWhen picks the reply by the dFid form value: 0 gives the categories, while 1 and 2
		// give the items of 学历 and 职称.
		answerWhen("salaryData/getSalaryDataList.do", "dFid", "0", ok(null, "[{\"id\":1,\"dName\":\"学历\",\"dNo\":\"X\"},{\"id\":2,\"dName\":\"职称\",\"dNo\":\"Z\"}]"));
		answerWhen("salaryData/getSalaryDataList.do", "dFid", "1", ok(null, "[{\"id\":11,\"dName\":\"本科\",\"dNo\":\"X1\"}]"));
		answerWhen("salaryData/getSalaryDataList.do", "dFid", "2", ok(null, "[{\"id\":21,\"dName\":\"工程师\",\"dNo\":\"Z1\"},{\"id\":22,\"dName\":\"高工\",\"dNo\":\"Z2\"}]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_data);
		SalaryDataActivity a = open(SalaryDataActivity.class, nextStarted());
		LinearLayout rows = a.findViewById(R.id.layout_append);
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("学历", text(a, R.id.tv_category));
		assertEquals("本科", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

		click(a, R.id.tv_category);
		turnWheel("职称");
		inDialog(R.id.tv_finish).performClick();
		waitFor(() -> rows.getChildCount() == 2);
		assertEquals("职称", text(a, R.id.tv_category));

		menu(a.getToolbar(), R.id.action_save);
		// Saving with empty fields is refused first on the code field, with the toast 请输入编码.
		assertEquals("请输入编码", toast());
		type(a, R.id.tv_identifier, "Z3");
		type(a, R.id.tv_name, "助工");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("salaryData/saveOrUpdateSalaryData.do"));
		assertEquals("Z3", sent.get("dNo"));
		assertEquals("助工", sent.get("dName"));
		// dFid 2 is the id of the selected 职称, so the new item lands in that category.
		assertEquals("2", sent.get("dFid"));
		assertEquals("55", sent.get("dCompanyid"));
	}

	@Test
	public void clearingAPickedItemSavesANewOne() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answerWhen("salaryData/getSalaryDataList.do", "dFid", "0", ok(null, "[{\"id\":1,\"dName\":\"学历\",\"dNo\":\"X\"}]"));
		answerWhen("salaryData/getSalaryDataList.do", "dFid", "1", ok(null, "[{\"id\":11,\"dName\":\"本科\",\"dNo\":\"X1\"}]"));
		SalaryDataActivity a = open(SalaryDataActivity.class);
		LinearLayout rows = a.findViewById(R.id.layout_append);
		waitFor(() -> rows.getChildCount() == 1);

		// Tapping a row loads it into the form, which shows as its dNo X1 filling tv_identifier.
		rows.getChildAt(0).performClick();
		assertEquals("X1", text(a, R.id.tv_identifier));
		click(a, R.id.tv_clear);
		type(a, R.id.tv_identifier, "X2");
		type(a, R.id.tv_name, "硕士");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("salaryData/saveOrUpdateSalaryData.do"));
		assertEquals("X2", sent.get("dNo"));
		// After tv_clear the id is empty or missing, so the server gets a new item rather than an
		// edit of 11.
		assertTrue(TextUtils.isEmpty(sent.get("id")));
	}
}
