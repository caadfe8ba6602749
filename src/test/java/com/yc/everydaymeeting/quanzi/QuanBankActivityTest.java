/*
 * Tests the wallet screen QuanBankActivity for user u-1, whose current company is c-1. It opens on
 * the personal account from kgetCompanyAccount and requests pay or receive codes for it. Choosing
 * the organisation account first checks admin rights, then loads that balance and requests codes
 * again with type 1 and the company id. A company-change broadcast returns the screen to the
 * personal account, and the top-up, password and transfer actions start other screens.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.pay.UinCompanyPayActivity;
import com.telvalor.activity.view.MoneyView;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.wxapi.PayActivity;
import com.yc.everydaymeeting.wxapi.PaySecretSetActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class QuanBankActivityTest extends AppTestBase {

	@Before
	public void signInToACompany() {
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user))
				.putString("13800000000_current_company_id", "c-1").putString("13800000000_current_company_name", "甲公司").commit();
		LoginInformation.getInstance().setUser(null);
		// This reply gives the personal balance 88.50 shown on opening.
		answer(MyURL.kgetCompanyAccount, "{\"result\":\"000\",\"account\":\"88.50\",\"companyAccount\":\"5000\",\"isAdmin\":false}");
	}

	/**
	 * Forms of every recorded code request in order, so the last element is the newest.
	 */
	private List<Map<String, String>> codes() {
		return requests.stream().filter(r -> r.getPath().endsWith("order/getUinShouCode.shtml")).map(AppTestBase::form)
				.collect(Collectors.toList());
	}

	private static String balance(QuanBankActivity a) {
		return ((MoneyView) a.findViewById(R.id.accountTv)).getText().toString();
	}

	@Test
	public void theBalanceShowsAndAnAdminSwitchesToTheOrganisationAccount() {
		QuanBankActivity a = open(QuanBankActivity.class);
		Map<String, String> asked = form(request(MyURL.kgetCompanyAccount));
		assertEquals("13800000000", asked.get("userName"));
		assertEquals("c-1", asked.get("companyId"));
		waitFor(() -> balance(a).contains("88.50"));
		waitFor(() -> !codes().isEmpty());
		// The first codes are for the personal account: targetId is the user id and type is 0.
		assertEquals("u-1", codes().get(0).get("targetId"));
		assertEquals("0", codes().get(0).get("type"));

		answer(MyURL.getAccountAuthority, "{\"result\":\"000\",\"isAdmin\":true}");
		answer(MyURL.getAccount, "{\"result\":\"000\",\"model\":1234.5}");
		// Counted before switching, so the wait below sees the codes requested for the
		// organisation account.
		int before = codes().size();
		click(a, R.id.changeTv);
		UiTaps.tapInDialog("组织总账户");
		Map<String, String> check = form(request(MyURL.getAccountAuthority));
		// The authority check sends type 1 with the company id as typeId.
		assertEquals("1", check.get("type"));
		assertEquals("c-1", check.get("typeId"));
		Map<String, String> account = form(request(MyURL.getAccount));
		assertEquals("c-1", account.get("typeId"));
		waitFor(() -> balance(a).contains("1234.5"));
		// the pay / receive codes follow the switched account
		waitFor(() -> codes().size() > before);
		assertEquals("c-1", codes().get(codes().size() - 1).get("targetId"));
		assertEquals("1", codes().get(codes().size() - 1).get("type"));
	}

	@Test
	public void aNonAdminIsRefusedTheOrganisationAccount() {
		QuanBankActivity a = open(QuanBankActivity.class);
		waitFor(() -> balance(a).contains("88.50"));
		answer(MyURL.getAccountAuthority, "{\"result\":\"000\",\"isAdmin\":false}");
		click(a, R.id.changeTv);
		UiTaps.tapInDialog("组织总账户");
		waitFor(() -> "沒有管理员权限".equals(toast()));
		// Without admin rights, the organisation balance is never requested.
		assertEquals(0, requests.stream().filter(r -> r.getPath().endsWith(MyURL.getAccount)).count());
	}

	@Test
	public void topUpAndThePaymentPasswordAreReachedFromTheWallet() {
		QuanBankActivity a = open(QuanBankActivity.class);
		waitFor(() -> balance(a).contains("88.50"));
		click(a, R.id.chongzhiTv);
		Intent pay = nextStarted();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// The top-up screen is given the displayed balance string.
		assertEquals("88.50", pay.getStringExtra("account"));
		UiTaps.menu(a, R.id.account_secret);
		assertEquals(PaySecretSetActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aTransferAfterACompanyChangeStartsFromThePersonalAccount() {
		QuanBankActivity a = open(QuanBankActivity.class);
		waitFor(() -> balance(a).contains("88.50"));
		answer(MyURL.getAccountAuthority, "{\"result\":\"000\",\"isAdmin\":true}");
		answer(MyURL.getAccount, "{\"result\":\"000\",\"model\":1234.5}");
		click(a, R.id.changeTv);
		UiTaps.tapInDialog("组织总账户");
		waitFor(() -> balance(a).contains("1234.5"));
		// The broadcast resets the screen to the personal account, shown by the balance returning
		// to 88.50.
		a.sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
		waitFor(() -> balance(a).contains("88.50"));
		click(a, R.id.zhuanzhangTv);
		Intent transfer = nextStarted();
		assertEquals(UinCompanyPayActivity.class.getName(), transfer.getComponent().getClassName());
		// The transfer then uses type 0 and the user id, not the organisation account chosen
		// earlier.
		assertEquals(0, transfer.getIntExtra("type", -1));
		assertEquals("u-1", transfer.getStringExtra("typeId"));
	}
}
