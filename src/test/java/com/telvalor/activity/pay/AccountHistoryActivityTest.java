/*
 * Opens the account history screen for company 55, then checks the list request's parameters and
 * how two canned pay records are shown.
 */
package com.telvalor.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class AccountHistoryActivityTest extends CompanySliceBase {

	@Test
	public void theTransactionsOfTheCurrentAccountAreListedNewestFirst() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// The reply lists the wx record first, yet row 0 must be the U record, so the screen is
		// expected to put the newest timeEnd on top. payType chooses the label: wx gives 微信支付-会员充值
		// and U gives U会支付-扫码支付.
		answer("pay/getPayRecordList.do", ok(null, "[{\"totalFee\":\"50\",\"payType\":\"wx\",\"timeEnd\":\"2020-01-05 10:00:00\"},"
				+ "{\"totalFee\":\"-12.5\",\"payType\":\"U\",\"timeEnd\":\"2020-03-08 09:30:00\"}]"));
		AccountHistoryActivity a = open(AccountHistoryActivity.class);
		later(500);
		Map<String, String> sent = form(request("pay/getPayRecordList.do"));
		assertEquals("1", sent.get("page"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("13800000001", sent.get("userName"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		assertNotNull(withText(row(list, 0), "U会支付-扫码支付"));
		assertNotNull(withText(row(list, 0), "-12.5"));
		assertNotNull(withText(row(list, 1), "微信支付-会员充值"));
	}
}
