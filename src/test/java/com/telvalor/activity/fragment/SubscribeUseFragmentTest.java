/*
 * Checks the time-slot view of a booked appointment. Opened as type 22 with the order id and the
 * booked entity, it asks for the order by orderId. It then lists one row per orderDetailList
 * entry, showing the slot's start and end and who has booked it.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SubscribeUseFragmentTest extends FragmentTestBase {

	@Test
	public void aBookedAppointmentsTimeSlotsShowWhoBookedThem() {
		answer("order/getOrderInfo.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"order\":{\"id\":\"o3\",\"orderDetailList\":["
				+ "{\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"isWorkOrRest\":\"0\",\"isBusy\":\"1\",\"userList\":[{\"nickName\":\"小王\"}]}]}}");
		signIn();
		// Built by hand with the booked object's id, matching how the booking tab fills the entity
		// from objectId.
		UinCommandStarDetail entity = new UinCommandStarDetail();
		entity.setId("s7");
		entity.setObjectType("预约");
		// as a booked appointment in the footprints opens it
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class)
				.putExtra("type", 22).putExtra("id", "o3").putExtra("entity", entity));
		assertEquals("o3", form(request("order/getOrderInfo.shtml")).get("orderId"));
		RecyclerView slots = find(a, SubscribeUseFragment.class).getView().findViewById(R.id.recyclerView);
		waitFor(() -> rows(slots) == 1);
		// startTime and endTime are joined with a spaced dash.
		assertEquals("09:00 - 10:00", ((TextView) row(slots, 0).findViewById(R.id.timeTv)).getText().toString());
		// One user in userList gives the count 1, and that user's nickname leads the text.
		assertEquals("小王等1人已预约", ((TextView) row(slots, 0).findViewById(R.id.contentTv)).getText().toString());
	}
}
