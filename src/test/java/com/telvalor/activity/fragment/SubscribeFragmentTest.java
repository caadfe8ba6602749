/*
 * Checks the footprints page's booking tab. Bookings are fetched for the signed-in user. Tapping a
 * booking's number opens the tab host as type 22, carrying the order id and an entity that stands
 * for the booked object.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.contact.HistoryFootActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class SubscribeFragmentTest extends FragmentTestBase {

	@Test
	public void aBookedAppointmentOpensItsUseAndComments() {
		answer("order/getSubscribeOrder.do", ok(null, "[{\"id\":\"o3\",\"objectId\":\"s7\",\"orderName\":\"法律咨询\",\"orderCharge\":\"0\"}]"));
		signIn();
		HistoryFootActivity a = open(HistoryFootActivity.class);
		// Lets 600 ms pass after opening, before the fragment is looked up and its list awaited.
		later(600);
		// the footprints' 预约 tab
		RecyclerView lv = find(a, SubscribeFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals(USER, form(request("order/getSubscribeOrder.do")).get("userName"));

		tap(lv, 0, R.id.reNumTv);
		Intent next = nextStarted();
		assertEquals(BaseTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(22, next.getIntExtra("type", -1));
		assertEquals("o3", next.getStringExtra("id"));
		// The entity's id comes from objectId s7, not from the order id o3, which travels
		// separately as the id extra.
		assertEquals("s7", ((UinCommandStarDetail) next.getSerializableExtra("entity")).getId());
	}
}
