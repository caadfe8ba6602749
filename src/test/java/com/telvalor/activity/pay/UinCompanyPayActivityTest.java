/*
 * Tests paying from an organization account. The screen is opened with type 1 and typeId 55, loads
 * the company name and balance, and needs a recipient before it will pay. A team picked through
 * PayTeamActivity is sent as payType 2, and an organization returned after root2 as payType 1. A
 * refused payment must leave the screen open and show the server's message.
 */
package com.telvalor.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.control.ControlCenterActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class UinCompanyPayActivityTest extends CompanySliceBase {

	/**
	 * Shared opening step: answers the company info request and waits until tv_name carries the
	 * company name, so later steps act on a loaded screen.
	 */
	private UinCompanyPayActivity openOrgAccount() {
		answer("company/getCompanyInfos.shtml", ok("{\"companyId\":\"55\",\"companyName\":\"测试科技\",\"accountBalance\":\"800\"}", "[]"));
		UinCompanyPayActivity a = open(UinCompanyPayActivity.class, intent(UinCompanyPayActivity.class).putExtra("type", 1).putExtra("typeId", "55"));
		waitFor(() -> "付款组织账户：测试科技".equals(text(a, R.id.tv_name)));
		return a;
	}

	@Test
	public void theOrganizationPaysATeamWithThePayPassword() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getTeamList.do", ok(null, "[{\"id\":\"3\",\"teamName\":\"市场团队\"}]"));
		answer("pay/uinPay.do", ok(null, "[]"));
		UinCompanyPayActivity a = openOrgAccount();
		assertEquals("￥：800", text(a, R.id.tv_money));

		click(a, R.id.root3);
		// The team picker is started for a result. The test opens it from the peeked intent, taps
		// the only team, and feeds the picker's result code 2 and intent back into the pay screen.
		Intent teams = shadowOf(a).peekNextStartedActivityForResult().intent;
		PayTeamActivity picker = open(PayTeamActivity.class, teams);
		RecyclerView list = picker.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		tap(list, 0);
		assertEquals(2, shadowOf(picker).getResultCode());
		result(a, 2, shadowOf(picker).getResultIntent());
		assertEquals("收款方:市场团队", text(a, R.id.tv_payName));

		type(a, R.id.et_amuout, "12.5");
		click(a, R.id.sb_next);
		typePayPassword("123456");
		Map<String, String> sent = form(request("pay/uinPay.do"));
		assertEquals("55", sent.get("typeId"));
		assertEquals("1", sent.get("type"));
		assertEquals("3", sent.get("payId"));
		assertEquals("2", sent.get("payType"));
		assertEquals("12.5", sent.get("amount"));
		assertEquals("123456", sent.get("password"));
		assertEquals("u1", sent.get("userId"));
		waitFor(a::isFinishing);
		// On success the screen finishes and starts ControlCenterActivity with type 9.
		Intent next = nextStarted();
		assertEquals(ControlCenterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(9, next.getIntExtra("type", 0));
		later(10);
		assertEquals("支付成功", toast());
	}

	@Test
	public void aRecipientIsNeededAndARefusedPaymentStays() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("pay/uinPay.do", fail("201", "支付密码错误"));
		UinCompanyPayActivity a = openOrgAccount();
		type(a, R.id.et_amuout, "10");
		// No recipient is chosen yet, so only a toast is expected and no pay request may be sent.
		click(a, R.id.sb_next);
		later(10);
		assertEquals("请选择收款账户", toast());
		assertTrue(sent("pay/uinPay.do").isEmpty());

		click(a, R.id.root2);
		com.yc.everydaymeeting.model.UinCompany org = new com.yc.everydaymeeting.model.UinCompany();
		org.setCompanyId("56");
		org.setCompanyName("第二组织");
		// Result code 2 with a UinCompany extra selects another organization, here 56, which is
		// then posted with payType 1.
		result(a, 2, new Intent().putExtra("entity", org));
		click(a, R.id.sb_next);
		typePayPassword("000000");
		assertEquals("1", form(request("pay/uinPay.do")).get("payType"));
		waitFor(() -> toasted("支付密码错误"));
		assertFalse(a.isFinishing());
	}
}
