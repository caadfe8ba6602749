/*
 * Covers three ways the meeting purchase screen ends: buying a ticket with the pay password,
 * dismissing the price sheet (which only creates an order), and paying an order passed in by id.
 * Each test opens the screen through the local open helper with a meeting m1 charged 50.
 */
package com.telvalor.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import org.junit.Test;

import java.util.Map;

public class BuyMeetingActivityTest extends CompanySliceBase {

	/**
	 * Builds the meeting extra and checks the price label, so each test starts from a screen
	 * showing ￥50. In these tests a null orderId leads to joinMeeting, and o7 leads to payMyOrder.
	 */
	private BuyMeetingActivity open(String orderId) {
		UinMeetingsEntity meeting = new UinMeetingsEntity();
		meeting.setId("m1");
		meeting.setMeetingName("年会");
		meeting.setMeetingCharge("50");
		BuyMeetingActivity a = open(BuyMeetingActivity.class, intent(BuyMeetingActivity.class).putExtra("entity", meeting).putExtra("orderId", orderId));
		assertEquals("￥50", text(a, R.id.umeeting_chargeTv));
		return a;
	}

	@Test
	public void aTicketIsBoughtWithThePayPassword() {
		login("13800000001", "u1");
		answer("schedule/joinMeeting.shtml", ok(null, "[]"));
		// The cast picks this class's open(String) over the inherited one-argument open, which a
		// bare null would also match.
		BuyMeetingActivity a = open((String) null);
		click(a, R.id.buyBtn);
		pay("123456");
		Map<String, String> sent = form(request("schedule/joinMeeting.shtml"));
		assertEquals("13800000001", sent.get("userId"));
		assertEquals("m1", sent.get("meetingId"));
		assertEquals("123456", sent.get("payPwd"));
		waitFor(a::isFinishing);
		Intent done = nextStarted();
		// The started intent, replayed into PayOkActivity, must show the charge as 50.0元.
		assertEquals("50.0元", text(open(PayOkActivity.class, done), R.id.resultContent));
	}

	@Test
	public void closingThePriceSheetLeavesAnUnpaidOrder() {
		login("13800000001", "u1");
		answer("schedule/generateOrder.shtml", ok(null, "[]"));
		BuyMeetingActivity a = open((String) null);
		click(a, R.id.buyBtn);
		inDialog(R.id.closeIcon).performClick();
		Map<String, String> sent = form(request("schedule/generateOrder.shtml"));
		assertEquals("m1", sent.get("meetingId"));
		waitFor(() -> toasted("订单创建成功，可在订单中心查看"));
		// Closing the sheet must not also send the password purchase.
		assertTrue(sent("schedule/joinMeeting.shtml").isEmpty());
	}

	@Test
	public void anExistingOrderIsPaid() {
		login("13800000001", "u1");
		answer("order/payMyOrder.shtml", ok(null, "[]"));
		BuyMeetingActivity a = open("o7");
		click(a, R.id.buyBtn);
		pay("123456");
		Map<String, String> sent = form(request("order/payMyOrder.shtml"));
		assertEquals("o7", sent.get("id"));
		assertEquals("m1", sent.get("objectId"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("123456", sent.get("payPwd"));
		waitFor(a::isFinishing);
	}
}
