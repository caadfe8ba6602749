/*
 * Checks that the salary sheet for company "55" pays out only an unpaid row. The list loads with
 * one row of status "Y" and one of "N". Tapping the "Y" row must open no dialog. Confirming on the
 * "N" row must send its id with status "Y", show the server's message and reload the list.
 */
package com.telvalor.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class SalarySheetActivityTest extends CompanySliceBase {

	@Test
	public void onlyAnUnpaidSalaryIsPaidOut() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("salaryCalculate/getSalaryCalculateList.do", ok(null, "[{\"id\":8,\"userName\":\"李四\",\"status\":\"Y\"},{\"id\":9,\"userName\":\"王五\",\"status\":\"N\"}]"));
		// The success body is rewritten so that the toast assertion shows the screen displays the
		// server's own message rather than a fixed text.
		answer("salaryCalculate/grantSalaryCalculate.do", ok(null, "[]").replace("成功", "发放成功"));
		PaymentManageActivity manage = open(PaymentManageActivity.class);
		click(manage, R.id.tv_sheet);
		SalarySheetActivity a = open(SalarySheetActivity.class, nextStarted());
		assertEquals("55", form(request("salaryCalculate/getSalaryCalculateList.do")).get("companyid"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);

		tap(list, 0);
		// The row at index 0 has status "Y", so no confirmation dialog may be showing after the
		// tap.
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		tap(list, 1);
		pick("确定");
		Map<String, String> sent = form(request("salaryCalculate/grantSalaryCalculate.do"));
		assertEquals("9", sent.get("id"));
		// The paid row is sent with the new status "Y", not its old status "N".
		assertEquals("Y", sent.get("status"));
		assertEquals("发放成功", toast());
		// A second list request shows that the sheet refreshes after a payout.
		waitFor(() -> sent("salaryCalculate/getSalaryCalculateList.do").size() == 2);
	}
}
