/*
 * Books time slots on an appointment offer. The reply lists four slots whose isBusy values are
 * "0", "1", "2" and "0". The test expects "1" to be refused as full and "2" as already booked by
 * this user, while free slots toggle into a selection counted in numTv. book scrolls to the last
 * adapter position first, because the 预约 button sits below the slots. Pressing it with nothing
 * picked only raises a prompt; with two free slots picked it sends their ids and closes the screen
 * on success.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class AppoinmentDetailActivityTest extends SocialTestBase {

	/** Scrolls down to the booking bar under the slots and presses 预约. */
	private static void book(AppoinmentDetailActivity a, RecyclerView slots) {
		// Scrolling to the last position lays out the booking bar, and frame lets that layout
		// finish before the click.
		slots.scrollToPosition(slots.getAdapter().getItemCount() - 1);
		frame();
		click(a, R.id.preBtn);
	}

	@Test
	public void freeSlotsAreBookedAndFullOrBookedOnesRefused() {
		me("13800000001", "u-1");
		answer("order/getOrderInfo.shtml", "{\"result\":\"000\",\"order\":{\"id\":\"o-1\",\"orderName\":\"投资咨询\","
				+ "\"user\":{\"userName\":\"13900000002\",\"nickName\":\"王大咖\",\"isWatch\":0},\"orderDetailList\":["
				+ "{\"id\":\"s-1\",\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"isBusy\":\"0\",\"isWorkOrRest\":\"0\",\"userList\":[]},"
				+ "{\"id\":\"s-2\",\"startTime\":\"10:00\",\"endTime\":\"11:00\",\"isBusy\":\"1\",\"isWorkOrRest\":\"0\",\"userList\":[]},"
				+ "{\"id\":\"s-3\",\"startTime\":\"11:00\",\"endTime\":\"12:00\",\"isBusy\":\"2\",\"isWorkOrRest\":\"0\",\"userList\":[]},"
				+ "{\"id\":\"s-4\",\"startTime\":\"14:00\",\"endTime\":\"15:00\",\"isBusy\":\"0\",\"isWorkOrRest\":\"0\",\"userList\":[]}]}}");
		answer("order/personOrder.shtml", okInfo("ok"));
		AppoinmentDetailActivity a = open(AppoinmentDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AppoinmentDetailActivity.class).putExtra("id", "o-1").putExtra("from", 2));
		assertEquals("o-1", form(request("order/getOrderInfo.shtml")).get("orderId"));
		RecyclerView slots = a.findViewById(R.id.recyclerView);
		waitFor(() -> rows(slots).contains("09:00 - 10:00"));

		book(a, slots);
		assertEquals("请选择预约时间", toast());
		// Adapter positions 1 to 4 hold s-1 to s-4, as the ids sent at the end show, so position 2
		// is the full slot s-2.
		tap(slots, 2, 0);
		assertEquals("当前预约已满", toast());
		// Position 3 is s-3, whose isBusy "2" marks a slot this user has already booked.
		tap(slots, 3, 0);
		assertEquals("你已约过了~", toast());
		tap(slots, 1, 0);
		tap(slots, 4, 0);
		// Only the two free slots, s-1 and s-4, were accepted, so the label counts 2.
		assertEquals("共选择2个", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		book(a, slots);
		Map<String, String> sent = form(request("order/personOrder.shtml"));
		// The picked slot ids are joined with commas and no spaces.
		assertEquals("s-1,s-4", sent.get("orderDetailIds"));
		assertEquals("13800000001", sent.get("userName"));
		waitFor(() -> "预约成功~".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
