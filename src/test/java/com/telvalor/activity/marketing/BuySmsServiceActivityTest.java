/*
 * Follows an SMS purchase from SmsServiceActivity's buy button through BuySmsServiceActivity to
 * payment. The quota list is loaded for the SMS mark and a package is picked from it. The quantity
 * field is capped, then the order fields and the charge passed to PayOkActivity are checked.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.pay.PayOkActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class BuySmsServiceActivityTest extends CompanySliceBase {

	@Test
	public void anSmsPackageIsBoughtInTheChosenQuantity() {
		login("13800000001", "u1");
		answer("uinServer/getServerQuotaList.do", ok(null, "[{\"id\":\"s1\",\"markSize\":10000,\"unit\":\"元/条\",\"unitPrice\":0.05},"
				+ "{\"id\":\"s2\",\"markSize\":50000,\"unit\":\"元/条\",\"unitPrice\":0.04}]"));
		answer("uinServer/payServerOrder.do", ok(null, "[]"));
		SmsServiceActivity sms = open(SmsServiceActivity.class, intent(SmsServiceActivity.class)
				.putExtra("mark", "SMS").putExtra("destType", "USER").putExtra("destId", "u1").putExtra("isOpen", 0));
		click(sms, R.id.buyBtn);
		BuySmsServiceActivity a = open(BuySmsServiceActivity.class, nextStarted());
		assertEquals("SMS", form(request("uinServer/getServerQuotaList.do")).get("mark"));
		// The first quota is shown by default: markSize 10000 is written as 1万, followed by the
		// price per message in brackets.
		waitFor(() -> "1万(0.05元/条)".equals(text(a, R.id.typeTv)));
		click(a, R.id.typeTv);
		pick("5万(0.04元/条)");
		assertEquals("5万(0.04元/条)", text(a, R.id.typeTv));

		EditText count = firstEditText(a.findViewById(R.id.number_button));
		// A count above 1000 shows a toast and resets the field to 1000.
		count.setText("2000");
		assertEquals("不能超过1000", toast());
		assertEquals("1000", count.getText().toString());
		count.setText("3");
		click(a, R.id.preBtn);
		pay("123456");
		Map<String, String> sent = form(request("uinServer/payServerOrder.do"));
		assertEquals("3", sent.get("quotaSize"));
		// quotaId is s2, the package picked from the list, not the default s1.
		assertEquals("s2", sent.get("quotaId"));
		assertEquals("SMS", sent.get("mark"));
		assertEquals("USER", sent.get("destType"));
		assertEquals("u1", sent.get("destId"));
		waitFor(a::isFinishing);
		Intent done = nextStarted();
		assertEquals(PayOkActivity.class.getName(), done.getComponent().getClassName());
		// The charge matches 3 packages × 50000 messages × 0.04 = 6000, written with two decimals.
		assertEquals("6000.00", done.getStringExtra("charge"));
	}
}
