/*
 * Checks that BigShotServiceActivity loads its quota under the 大咖 mark, shows the price with its
 * unit, and pays for that quota on behalf of the signed-in user. It then opens the PayOkActivity
 * intent it started and reads the amount shown there.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.pay.PayOkActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class BigShotServiceActivityTest extends CompanySliceBase {

	@Test
	public void theBigShotPackageIsBoughtForTheUser() {
		login("13800000001", "u1");
		answer("uinServer/getServerQuotaList.do", ok(null, "[{\"id\":\"q9\",\"markSize\":12,\"markUnit\":\"月\",\"unit\":\"元/年\",\"unitPrice\":300}]"));
		answer("uinServer/payServerOrder.do", ok(null, "[]"));
		BigShotServiceActivity a = open(BigShotServiceActivity.class);
		assertEquals("大咖", form(request("uinServer/getServerQuotaList.do")).get("mark"));
		// unitPrice 300 with unit 元/年 is shown as 300.0元/年, with the number printed as a decimal.
		waitFor(() -> "300.0元/年".equals(text(a, R.id.typeTv)));

		click(a, R.id.preBtn);
		pay("123456");
		// The order names the quota id q9 from the reply and the mark, with USER as the
		// destination type plus the user's id and user name.
		Map<String, String> sent = form(request("uinServer/payServerOrder.do"));
		assertEquals("q9", sent.get("quotaId"));
		assertEquals("大咖", sent.get("mark"));
		assertEquals("USER", sent.get("destType"));
		assertEquals("u1", sent.get("destId"));
		assertEquals("13800000001", sent.get("userName"));
		waitFor(a::isFinishing);
		Intent done = nextStarted();
		assertEquals(PayOkActivity.class.getName(), done.getComponent().getClassName());
		PayOkActivity ok = open(PayOkActivity.class, done);
		// The success screen shows the same 300 with two decimals, as 300.00元.
		assertEquals("300.00元", text(ok, R.id.resultContent));
	}
}
