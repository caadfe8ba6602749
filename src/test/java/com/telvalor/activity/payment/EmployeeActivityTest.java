/*
 * Follows one employee from the company contact list into the salary profile screen, where five
 * rows are built from the saved profile and the salary item list. Changing the category refetches
 * grades for it, and saving is refused until a grade is picked. The saved salaryJson then holds
 * the category and grade ids beside the item values.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class EmployeeActivityTest extends CompanySliceBase {

	@Test
	public void anEmployeesSalaryProfileIsShownAndSaved() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("user/getCompanyMobileBookList.do", "{\"result\":\"000\",\"list\":[{\"id\":\"7\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"3\"}]}");
		// salaryJson is a JSON string inside the reply, so its quotes are escaped twice: once for
		// Java and once for the outer JSON.
		answer("employee/getSalaryInfo.do", ok("{\"id\":3,\"data\":{\"id\":11,\"dName\":\"本科\"},\"grade\":{\"id\":\"5\",\"gName\":\"一档\",\"gMoney\":\"3000\"},"
				+ "\"salaryJson\":\"{\\\"基本工资\\\":\\\"3000\\\",\\\"绩效\\\":\\\"600\\\"}\"}", "[]"));
		answer("salaryProject/getSalaryProjectList.do", ok(null, "[{\"id\":\"1\",\"sName\":\"基本工资\",\"sCategory\":0,\"sUse\":0},"
				+ "{\"id\":\"2\",\"sName\":\"绩效\",\"sCategory\":2,\"sUse\":0}]"));
		answer("salaryData/getSalaryDataList.do", ok(null, "[{\"id\":11,\"dName\":\"本科\"},{\"id\":12,\"dName\":\"硕士\"}]"));
		answer("salaryGrade/getSalaryGradeList.do", ok(null, "[{\"id\":\"6\",\"gName\":\"二档\",\"gMoney\":\"4000\"}]"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_employee);
		EmployeeActivity employees = open(EmployeeActivity.class, nextStarted());
		assertEquals("55", form(request("user/getCompanyMobileBookList.do")).get("companyId"));
		RecyclerView list = employees.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		tap(list, 0);
		Intent next = nextStarted();
		assertEquals("7", next.getStringExtra("userId"));

		SalaryInfoActivity a = open(SalaryInfoActivity.class, next);
		assertEquals("李四", text(a, R.id.tv_name));
		assertEquals("7", form(request("employee/getSalaryInfo.do")).get("userId"));
		LinearLayout rows = a.findViewById(R.id.layout_append);
		waitFor(() -> rows.getChildCount() == 5);
		assertEquals("本科", text(a, R.id.tv_category));
		assertEquals("一档", text(a, R.id.tv_grade));
		// Row index 4 shows 600, the 绩效 value from salaryJson, in the second child of that row.
		assertEquals("600", ((TextView) ((LinearLayout) rows.getChildAt(4)).getChildAt(1)).getText().toString());

		click(a, R.id.tv_category);
		turnWheel("硕士");
		inDialog(R.id.tv_finish).performClick();
		menu(a.getToolbar(), R.id.action_save);
		// Saving right after the category change is refused with a toast, because no grade is
		// chosen for the new category.
		assertEquals("请选择薪酬等级", toast());
		// The second grade-list request is the one sent for the new category, so its gCategory
		// must be 12, the id of 硕士.
		waitFor(() -> sent("salaryGrade/getSalaryGradeList.do").size() == 2);
		settle();
		assertEquals("12", form(sent("salaryGrade/getSalaryGradeList.do").get(1)).get("gCategory"));
		click(a, R.id.tv_grade);
		turnWheel("二档");
		inDialog(R.id.tv_finish).performClick();
		// Picking 二档 writes its gMoney 4000 into row index 3, which is then saved as 基本工资.
		assertEquals("4000", ((TextView) ((LinearLayout) rows.getChildAt(3)).getChildAt(1)).getText().toString());
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("employee/saveOrUpdateSalaryInfo.do"));
		assertEquals("3", sent.get("id"));
		assertEquals("7", sent.get("userId"));
		// The company key in this form is spelled companyid, all lower case.
		assertEquals("55", sent.get("companyid"));
		JSONObject salary = JSON.parseObject(sent.get("salaryJson"));
		assertEquals("12", salary.getString("薪酬类别"));
		assertEquals("6", salary.getString("薪酬等级"));
		assertEquals("4000", salary.getString("基本工资"));
		assertEquals("600", salary.getString("绩效"));
		waitFor(a::isFinishing);
		assertEquals("保存成功", toast());
	}
}
