/*
 * Checks that BuyMathServiceActivity, opened with the MATH mark and a company destination, shows
 * the quota price from the reply. When paying, it sends the quantity typed into long_button as
 * quotaSize.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class BuyMathServiceActivityTest extends CompanySliceBase {

	@Test
	public void aPackageIsOrderedInTheChosenQuantity() {
		login("13800000001", "u1");
		answer("uinServer/getServerQuotaList.do", ok(null, "[{\"id\":\"q1\",\"markSize\":1,\"markUnit\":\"年\",\"unit\":\"元/年\",\"unitPrice\":3500}]"));
		answer("uinServer/payServerOrder.do", ok(null, "[]"));
		BuyMathServiceActivity a = open(BuyMathServiceActivity.class, intent(BuyMathServiceActivity.class)
				.putExtra("mark", "MATH").putExtra("destType", "COMPANY").putExtra("destId", "c1"));
		// unitPrice 3500 is shown as 3500.0 followed by its unit, which signals that the quota
		// list has been bound.
		waitFor(() -> "3500.0元/年".equals(text(a, R.id.typeTv)));

		firstEditText(a.findViewById(R.id.long_button)).setText("3");
		click(a, R.id.preBtn);
		pay("123456");
		assertEquals("3", form(request("uinServer/payServerOrder.do")).get("quotaSize"));
	}
}
