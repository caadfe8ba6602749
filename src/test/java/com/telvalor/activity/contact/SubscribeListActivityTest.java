/*
 * Opens the appointment offer list for the service account h-1 passed in the intent. The first
 * request must send that id with type 0 and page 1. The test then waits for the offer to show,
 * taps its row and checks the detail screen that starts.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class SubscribeListActivityTest extends SocialTestBase {

	@Test
	public void aBigShotsAppointmentOffersAreListedAndOneOpens() {
		me("13800000001", "u-1");
		answer("order/getSubscribeList.do", ok(null, "[{\"id\":\"o-5\",\"orderName\":\"职业规划咨询\",\"orderCharge\":\"0\",\"orderNum\":2,\"remainOrderNum\":3}]"));
		SubscribeListActivity a = open(SubscribeListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscribeListActivity.class)
				.putExtra("serviceAccountId", "h-1"));
		later(600);
		Map<String, String> asked = form(request("order/getSubscribeList.do"));
		assertEquals("h-1", asked.get("serviceAccountId"));
		assertEquals("0", asked.get("type"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("职业规划咨询"));

		tap(list, 0, 0);
		Intent detail = nextStarted();
		assertEquals(AppoinmentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("o-5", detail.getStringExtra("id"));
		// The detail screen is started with the offer id o-5 and a from value of 2.
		assertEquals(2, detail.getIntExtra("from", 0));
	}
}
