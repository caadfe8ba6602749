/*
 * Checks the header shortcuts on the service-buying screen, where each of the first four opens its
 * own activity, and checks the orders screen's first list request.
 */
package com.telvalor.activity.marketing.buy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class BuyServiceActivityTest extends CompanySliceBase {

	@Test
	public void theShortcutsOpenMyOrdersAndMyLists() {
		login("13800000001", "u1");
		BuyServiceActivity a = open(BuyServiceActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		View header = ((BaseQuickAdapter) list.getAdapter()).getHeaderLayout();
		RecyclerView shortcuts = header.findViewById(R.id.recyclerView);
		// Eight shortcuts are shown, though only the first four are tapped.
		assertEquals(8, count(shortcuts));
		String[] opens = {OrderActivity.class.getName(), ServiceCollectionActivity.class.getName(),
				StoreAttentionActivity.class.getName(), RecentlyBrowseActivity.class.getName()};
		for (int i = 0; i < opens.length; i++) {
			// Each tap must start the activity at the same index in opens, in that order.
			tap(shortcuts, i);
			Intent next = nextStarted();
			assertEquals(opens[i], next.getComponent().getClassName());
			// The clock runs one second before the next tap.
			later(1000);
		}

		OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
		assertEquals("我的订单", text(orders, R.id.toolbar_title));
		// The orders list is asked for with the logged-in user's id.
		assertEquals("u1", form(request("order/getOrderListForMoblie.do")).get("userId"));
	}
}
