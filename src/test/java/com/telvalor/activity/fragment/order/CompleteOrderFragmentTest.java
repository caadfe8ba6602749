/*
 * Tests the 全部 tab of the order page. An order with status 0 and finish 1 hides its pay and cancel
 * buttons. Deleting it removes only that row, leaving the other order. A delete the server refuses
 * with code 001 keeps the order listed.
 */
package com.telvalor.activity.fragment.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.fragment.FragmentTestBase;
import com.telvalor.activity.order.OrderActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CompleteOrderFragmentTest extends FragmentTestBase {

	@Test
	public void aCancelledOrderCannotBePaidAndIsDeleted() {
		answer("order/getOrderListForMoblie.do", ok(null, "[{\"id\":\"o8\",\"orderNo\":\"N008\",\"objectId\":12,\"objectType\":\"1\","
				+ "\"status\":\"0\",\"finish\":\"1\",\"totalFee\":20.0,\"orderDetail\":{\"name\":\"讲座门票\"}},"
				+ "{\"id\":\"o9\",\"orderNo\":\"N009\",\"objectId\":13,\"objectType\":\"1\",\"status\":\"1\",\"totalFee\":30.0,"
				+ "\"orderDetail\":{\"name\":\"年会门票\"}}]"));
		answer("order/deleteMyOrder.do", ok(null, "[]"));
		signIn();
		// the command centre's 买单 tile; the 全部 tab
		OrderActivity a = open(OrderActivity.class);
		RecyclerView lv = find(a, CompleteOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 2);
		// These controls are INVISIBLE rather than GONE, so they still take their space in the
		// row's layout.
		assertEquals(View.INVISIBLE, row(lv, 0).findViewById(R.id.tv_pay).getVisibility());
		assertEquals(View.INVISIBLE, row(lv, 0).findViewById(R.id.tv_cancel).getVisibility());

		tap(lv, 0, R.id.tv_delete);
		assertEquals("o8", form(request("order/deleteMyOrder.do")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// The row is removed from the adapter on success: one row is left, and its first item is
		// o9, which was second before.
		assertEquals(1, rows(lv));
		assertEquals("o9", ((com.telvalor.bean.UinServiceOrder) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().get(0)).getId());
	}

	@Test
	public void anOrderWhoseDeleteTheServerRefusesStaysListed() {
		answer("order/getOrderListForMoblie.do", ok(null, "[{\"id\":\"o8\",\"orderNo\":\"N008\",\"objectId\":12,\"objectType\":\"1\","
				+ "\"status\":\"0\",\"finish\":\"1\",\"totalFee\":20.0,\"orderDetail\":{\"name\":\"讲座门票\"}}]"));
		answer("order/deleteMyOrder.do", fail("001", "删除失败"));
		signIn();
		OrderActivity a = open(OrderActivity.class);
		RecyclerView lv = find(a, CompleteOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		tap(lv, 0, R.id.tv_delete);
		// The request is sent either way; only the server's answer decides whether the row goes.
		assertEquals("o8", form(request("order/deleteMyOrder.do")).get("id"));
		// the order still exists, so the list shows it again
		waitFor(() -> rows(lv) == 1);
	}
}
