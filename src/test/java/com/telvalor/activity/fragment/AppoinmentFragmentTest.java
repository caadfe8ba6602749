/*
 * Drives the appointment-offer list from start to finish. The test stubs the list and
 * status-update endpoints, signs in as a company member and opens the tab host. It then checks
 * that the list request carries the user, publishes the one offer through the confirm dialog, and
 * opens that offer. The publish has to come before the row tap, because the hidden-button
 * assertion depends on the status update having succeeded.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class AppoinmentFragmentTest extends FragmentTestBase {

	@Test
	public void anUnpublishedOfferIsPublishedAfterConfirmingAndAnOfferOpens() {
		// The single offer has status 0, and the assertion below expects that row to show its
		// publish button.
		answer("order/getMyCreateOrderList.do", ok(null, "[{\"id\":\"o1\",\"orderName\":\"法律咨询\",\"orderCharge\":\"0\",\"status\":0,"
				+ "\"orderNum\":0,\"remainOrderNum\":5,\"browseCount\":3}]"));
		answer("order/updateStatus.do", ok(null, "[]"));
		signIn();
		inCompany("c1", "1");
		// the personal centre's 预约 service
		BaseTabActivity a = openType(BaseTabActivity.class, 30);
		later(600);
		RecyclerView lv = find(a, AppoinmentFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals(USER, form(request("order/getMyCreateOrderList.do")).get("userName"));
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.join_meeting).getVisibility());

		tap(lv, 0, R.id.join_meeting);
		clickInDialog("确定");
		assertEquals("o1", form(request("order/updateStatus.do")).get("id"));
		waitFor(() -> "发布成功".equals(toast()));
		// After a successful publish, the button is made INVISIBLE rather than GONE, so it still
		// takes up its space in the row.
		assertEquals(View.INVISIBLE, row(lv, 0).findViewById(R.id.join_meeting).getVisibility());

		tap(lv, 0, 0);
		Intent next = nextStarted();
		assertEquals(AppoinmentDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("o1", next.getStringExtra("id"));
	}
}
