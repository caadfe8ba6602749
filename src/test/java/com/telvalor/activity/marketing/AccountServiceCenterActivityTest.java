/*
 * Checks the service list of AccountServiceCenterActivity for a company member and for a person on
 * their own. Where inCompany is called, the list and order requests target COMPANY with the
 * company id; without it they target USER with the user id. Depending on the row, a tap on its
 * button starts payment, sends nothing, or opens the SMS screen.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.pay.PayOkActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class AccountServiceCenterActivityTest extends CompanySliceBase {

	/**
	 * Three services: TEL and SMS are not open, CLOUD already is, and SMS reports 120 remaining.
	 */
	private static final String SERVICES = ok(null, "["
			+ "{\"name\":\"电话会议\",\"mark\":\"TEL\",\"isOpen\":0,\"uinServerDredge\":{\"surplusCount\":0,\"surplusAmount\":\"0\"}},"
			+ "{\"name\":\"短消息\",\"mark\":\"SMS\",\"isOpen\":0,\"uinServerDredge\":{\"surplusCount\":120,\"surplusAmount\":\"6\"}},"
			+ "{\"name\":\"云会议\",\"mark\":\"CLOUD\",\"isOpen\":1,\"uinServerDredge\":{\"surplusCount\":5,\"surplusAmount\":\"5\"}}]");

	/**
	 * Returns the list only once all three rows are bound, so taps by position reach real rows.
	 */
	private RecyclerView shown(AccountServiceCenterActivity a) {
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 3);
		return list;
	}

	@Test
	public void theOrganizationBuysATelephoneConferenceService() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("uinServer/getServerList.do", SERVICES);
		answer("uinServer/payServerOrder.do", ok(null, "[]"));
		AccountServiceCenterActivity a = open(AccountServiceCenterActivity.class);
		Map<String, String> sent = form(request("uinServer/getServerList.do"));
		assertEquals("COMPANY", sent.get("destType"));
		assertEquals("55", sent.get("destId"));
		RecyclerView list = shown(a);

		// Row 2 is the already open CLOUD service, and tapping its button sends no order.
		tap(list, 2, R.id.stv);
		assertTrue(sent("uinServer/payServerOrder.do").isEmpty());
		// Row 0 is TEL, which is not open; after the PIN is entered, the order carries its mark
		// and the same destination as the list request.
		tap(list, 0, R.id.stv);
		pay("123456");
		sent = form(request("uinServer/payServerOrder.do"));
		assertEquals("TEL", sent.get("mark"));
		assertEquals("COMPANY", sent.get("destType"));
		assertEquals("55", sent.get("destId"));
		// The service screen finishes and starts PayOkActivity, whose result text reads 100元 for
		// this order.
		waitFor(a::isFinishing);
		Intent done = nextStarted();
		assertEquals(PayOkActivity.class.getName(), done.getComponent().getClassName());
		assertEquals("100元", text(open(PayOkActivity.class, done), R.id.resultContent));
	}

	@Test
	public void aPersonBuysForThemselfAndSmsOpensItsPackages() {
		login("13800000001", "u1");
		answer("uinServer/getServerList.do", SERVICES);
		AccountServiceCenterActivity a = open(AccountServiceCenterActivity.class);
		Map<String, String> sent = form(request("uinServer/getServerList.do"));
		assertEquals("USER", sent.get("destType"));
		assertEquals("u1", sent.get("destId"));
		RecyclerView list = shown(a);
		// Row 1 is SMS: instead of paying, it opens SmsServiceActivity with its mark, destination
		// type and remaining count.
		tap(list, 1, R.id.stv);
		Intent sms = nextStarted();
		assertEquals(SmsServiceActivity.class.getName(), sms.getComponent().getClassName());
		assertEquals("SMS", sms.getStringExtra("mark"));
		assertEquals("USER", sms.getStringExtra("destType"));
		assertEquals(120, sms.getIntExtra("surplusCount", 0));
	}
}
