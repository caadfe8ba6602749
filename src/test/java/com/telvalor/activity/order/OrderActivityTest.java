/*
 * Drives the order list screen against canned server replies. It logs in, opens OrderActivity and
 * checks the first list request. It then acts on the single unpaid order in the visible page:
 * paying must start MeetingDetailedActivity with the order's ids, and cancelling must post the
 * order id. Finally it flips through the other tabs and expects some list request to ask for
 * status "0".
 */
package com.telvalor.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class OrderActivityTest extends CompanySliceBase {

	/**
	 * One order, id o7, with objectId 11 and status "0". Its row is expected to read 待付款, and its
	 * pay intent to carry "11" as meetid.
	 */
	private static final String ORDERS = ok(null, "[{\"id\":\"o7\",\"orderNo\":\"N007\",\"objectId\":11,\"objectType\":\"1\",\"status\":\"0\","
			+ "\"totalFee\":50.0,\"orderDetail\":{\"name\":\"年会门票\"}}]");

	/**
	 * Depth-first search for the first shown RecyclerView with id lv. isShown skips the lists of
	 * off-screen ViewPager pages that reuse that id. Returns null when no such list is shown.
	 */
	private static RecyclerView visibleList(View root) {
		if (root instanceof RecyclerView && root.isShown() && root.getId() == R.id.lv) {
			return (RecyclerView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				RecyclerView found = visibleList(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void myOrdersAreListedByTabAndAnUnpaidOneIsPaidOrCancelled() {
		login("13800000001", "u1");
		answer("order/getOrderListForMoblie.do", ORDERS);
		answer("order/cancelOrder.do", ok(null, "[]"));
		OrderActivity a = open(OrderActivity.class);
		Map<String, String> sent = form(request("order/getOrderListForMoblie.do"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("1", sent.get("page"));
		ViewPager pages = a.findViewById(R.id.vp);
		RecyclerView list = visibleList(pages);
		waitFor(() -> count(list) == 1);
		assertNotNull(withText(row(list, 0), "年会门票"));
		assertNotNull(withText(row(list, 0), "待付款"));

		tap(list, 0, R.id.tv_pay);
		Intent pay = nextStarted();
		assertEquals(MeetingDetailedActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("11", pay.getStringExtra("meetid"));
		assertEquals("o7", pay.getStringExtra("orderId"));
		tap(list, 0, R.id.tv_cancel);
		assertEquals("o7", form(request("order/cancelOrder.do")).get("id"));
		waitFor(() -> toasted("取消成功"));

		// Tabs 1 to 4 are selected one at a time, with idle() after each, so that each page can
		// send its request before the log is scanned.
		for (int tab = 1; tab < 5; tab++) {
			pages.setCurrentItem(tab);
			idle();
		}
		boolean unpaidTab = false;
		// Any list request with status "0" passes, whichever tab sent it.
		for (RecordedRequest r : requests) {
			if (r.getPath().contains("getOrderListForMoblie") && "0".equals(form(r).get("status"))) {
				unpaidTab = true;
			}
		}
		assertEquals(true, unpaidTab);
	}
}
