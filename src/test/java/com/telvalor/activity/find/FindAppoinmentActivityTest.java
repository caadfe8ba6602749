/*
 * Types a name into the appointment search box and checks that the search request carries it,
 * along with the user name and page 1. It then waits for the matching row and checks that tapping
 * it opens the appointment detail with the order id.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindAppoinmentActivityTest extends SocialTestBase {

	@Test
	public void appointmentsAreSearchedByNameAndOneOpens() {
		me("13800000001", "u-1");
		answer("order/searchOrderList.shtml", ok(null, "[{\"id\":\"o-8\",\"orderName\":\"法律咨询\",\"orderCharge\":\"0\",\"orderNum\":1,\"remainOrderNum\":4}]"));
		FindAppoinmentActivity a = open(FindAppoinmentActivity.class);
		((EditText) a.findViewById(R.id.query)).setText("法律");
		later(600);
		// The request sent with orderName 法律 is looked up, so it is the one caused by the typed
		// text.
		Map<String, String> asked = sentWith("order/searchOrderList.shtml", "orderName", "法律");
		assertEquals("13800000001", asked.get("userName"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("法律咨询"));

		tap(list, 0, 0);
		Intent detail = nextStarted();
		assertEquals(AppoinmentDetailActivity.class.getName(), detail.getComponent().getClassName());
		// o-8 is the id from the canned reply, passed on as the id extra.
		assertEquals("o-8", detail.getStringExtra("id"));
	}
}
