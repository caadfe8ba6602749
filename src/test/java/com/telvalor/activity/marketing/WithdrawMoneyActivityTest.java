/*
 * Checks the withdrawal screen, which gets the balance from the "nowMoney" extra. It covers empty
 * and lone-decimal-point input, an amount capped at the balance, and a successful request that
 * finishes the screen with result code 101.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class WithdrawMoneyActivityTest extends CompanySliceBase {

	@Test
	public void commissionIsWithdrawnUpToTheBalance() {
		login("13800000001", "u1");
		answer("hp/fetchMoney.do", ok(null, "[]"));
		WithdrawMoneyActivity a = open(WithdrawMoneyActivity.class, intent(WithdrawMoneyActivity.class).putExtra("nowMoney", "120.5"));
		// With the field empty, clicking withdraw gives a toast prompting for an amount instead of
		// a request.
		click(a, R.id.withdrawBtn);
		later(10);
		assertEquals("请输入提现金额", toast());
		// 500 is more than the 120.5 balance, so the field is reset to "120.5".
		type(a, R.id.withdrawEt, "500");
		assertEquals("120.5", text(a, R.id.withdrawEt));
		type(a, R.id.withdrawEt, "100");
		// Typing alone sends nothing; the withdrawal request only goes out when the button is
		// clicked.
		assertTrue(sent("hp/fetchMoney.do").isEmpty());
		click(a, R.id.withdrawBtn);
		assertEquals("100", form(request("hp/fetchMoney.do")).get("money"));
		waitFor(a::isFinishing);
		assertEquals(101, shadowOf(a).getResultCode());
	}

	@Test
	public void aLoneDecimalPointIsAskedToBeAnAmount() {
		login("13800000001", "u1");
		WithdrawMoneyActivity a = open(WithdrawMoneyActivity.class, intent(WithdrawMoneyActivity.class).putExtra("nowMoney", "120.5"));
		// A lone "." is treated like empty input, giving the same prompt and no request.
		type(a, R.id.withdrawEt, ".");
		click(a, R.id.withdrawBtn);
		later(10);
		assertEquals("请输入提现金额", toast());
		assertTrue(sent("hp/fetchMoney.do").isEmpty());
	}
}
