/*
 * Tests paying a chat contact from the wallet. The screen looks up the payee by userName and lists
 * the payer's companies. After the amount and a popup choice, it asks for the pay password before
 * posting to pay/pay.do.
 */
package com.telvalor.activity.pay;

import static org.junit.Assert.assertEquals;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class UinPayActivityTest extends CompanySliceBase {

	@Test
	public void aChatContactIsPaidFromTheWallet() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("user/getUserInfo.do", ok("{\"nickName\":\"李四\",\"company\":{\"companyName\":\"测试科技\"}}", "[]"));
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"55\",\"companyName\":\"测试科技\"}]"));
		answer("pay/pay.do", ok(null, "[]"));
		// The payee's userName and the context companyId come from the intent; the payer posted as
		// userId is the logged-in u1.
		UinPayActivity a = open(UinPayActivity.class, intent(UinPayActivity.class).putExtra("userName", "13800000002").putExtra("companyId", "55"));
		Map<String, String> sent = form(request("user/getUserInfo.do"));
		assertEquals("13800000002", sent.get("userName"));
		waitFor(() -> "付款给测试科技下的李四".equals(text(a, R.id.tv_name)));
		// The join-companies request is awaited before typing, since the popup choice below comes
		// from that list.
		request("user/myJoinCompanys.do");
		later(100);

		type(a, R.id.et_amuout, "8.888");
		// Input is cut to two decimals: 8.888 becomes 8.88, and 8.88 is what is posted as amount.
		assertEquals("8.88", text(a, R.id.et_amuout));
		click(a, R.id.sb_next);
		pickInPopup("私人");
		typePayPassword("123456");
		sent = form(request("pay/pay.do"));
		assertEquals("13800000002", sent.get("payUserId"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("8.88", sent.get("amount"));
		assertEquals("123456", sent.get("password"));
		waitFor(a::isFinishing);
	}

	@Test
	public void thePaymentGoesFromTheChosenCompany() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("user/getUserInfo.do", ok("{\"nickName\":\"李四\",\"company\":{\"companyName\":\"测试科技\"}}", "[]"));
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"55\",\"companyName\":\"测试科技\"},{\"companyId\":\"66\",\"companyName\":\"远航贸易\"}]"));
		answer("pay/pay.do", ok(null, "[]"));
		UinPayActivity a = open(UinPayActivity.class, intent(UinPayActivity.class).putExtra("userName", "13800000002").putExtra("companyId", "55"));
		request("user/getUserInfo.do");
		request("user/myJoinCompanys.do");
		later(100);

		type(a, R.id.et_amuout, "5");
		click(a, R.id.sb_next);
		// Picking the second company sends its id 66 as payCompanyId, while companyId stays the 55
		// from the intent.
		pickInPopup("远航贸易");
		typePayPassword("123456");
		Map<String, String> sent = form(request("pay/pay.do"));
		assertEquals("66", sent.get("payCompanyId"));
		assertEquals("55", sent.get("companyId"));
	}
}
