/*
 * Checks the owner-only actions on an appointment offer's detail screen. openOrder fills ORDER
 * with an owner name and sets it as the info reply. It passes the same name in the "userName"
 * extra, so the test chooses who owns the offer. When the owner is the signed-in user, the toolbar
 * delete item shows, and confirming it sends the order id and closes the screen. For anyone else,
 * delete and share both stay hidden. The follow test flips isWatch to 1, so the follow button
 * starts as 取消关注 and one press unfollows.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class AppoinmentOrderDetailActivityTest extends SocialTestBase {

	/**
	 * The %s takes the owner's userName. With isWatch 0 the signed-in user does not yet follow the
	 * owner.
	 */
	private static final String ORDER = "{\"result\":\"000\",\"order\":{\"id\":\"o-1\",\"orderName\":\"法律咨询\",\"orderDetailList\":[],"
			+ "\"user\":{\"userName\":\"%s\",\"nickName\":\"张律师\",\"isWatch\":0}}}";

	private AppoinmentOrderDetailActivity openOrder(String owner) {
		answer("order/getAppoinmentOrderInfo.shtml", String.format(ORDER, owner));
		return open(AppoinmentOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppoinmentOrderDetailActivity.class)
				.putExtra("id", "o-1").putExtra("from", 2).putExtra("userName", owner));
	}

	@Test
	public void theOwnerDeletesTheOfferAfterConfirming() {
		me("13800000001", "u-1");
		answer("order/deleteOrder.shtml", okInfo("ok"));
		AppoinmentOrderDetailActivity a = openOrder("13800000001");
		Map<String, String> asked = form(request("order/getAppoinmentOrderInfo.shtml"));
		assertEquals("o-1", asked.get("orderId"));
		assertEquals("13800000001", asked.get("userName"));
		Toolbar bar = a.findViewById(R.id.toolbar);
		// The toolbar menu is filled after the info reply arrives, so its items are read only once
		// it has entries.
		waitFor(() -> bar.getMenu().size() > 0);
		assertTrue(bar.getMenu().findItem(R.id.action_delete).isVisible());

		bar.getMenu().performIdentifierAction(R.id.action_delete, 0);
		clickInDialog("确定");
		// The delete call names the order by "id", not "orderId" as the info request does.
		assertEquals("o-1", form(request("order/deleteOrder.shtml")).get("id"));
		waitFor(() -> "删除预约成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void someoneElseCannotDeleteOrShareTheOffer() {
		me("13800000001", "u-1");
		AppoinmentOrderDetailActivity a = openOrder("13900000002");
		// The info request is fetched only to confirm it went out; its form is not checked here.
		request("order/getAppoinmentOrderInfo.shtml");
		Toolbar bar = a.findViewById(R.id.toolbar);
		waitFor(() -> bar.getMenu().size() > 0);
		assertFalse(bar.getMenu().findItem(R.id.action_delete).isVisible());
		assertFalse(bar.getMenu().findItem(R.id.action_share).isVisible());
	}

	@Test
	public void aFollowerUnfollowsTheOwner() {
		me("13800000001", "u-1");
		// The replace turns isWatch on, so the owner starts out followed.
		answer("order/getAppoinmentOrderInfo.shtml", String.format(ORDER, "13900000002").replace("\"isWatch\":0", "\"isWatch\":1"));
		answer("user/cancelWatchProfessor.shtml", okInfo("取消成功"));
		AppoinmentOrderDetailActivity a = open(AppoinmentOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppoinmentOrderDetailActivity.class)
				.putExtra("id", "o-1").putExtra("from", 2).putExtra("userName", "13900000002"));
		request("order/getAppoinmentOrderInfo.shtml");
		TextView focus = a.findViewById(R.id.focusBtn);
		waitFor(() -> "取消关注".equals(focus.getText().toString()));
		assertTrue(focus.isEnabled());

		click(a, R.id.focusBtn);
		Map<String, String> sent = form(request("user/cancelWatchProfessor.shtml"));
		// The unfollow call names the offer owner as professorName.
		assertEquals("13900000002", sent.get("professorName"));
		waitFor(() -> "关注".equals(focus.getText().toString()));
		// Unlike deleting, unfollowing keeps the screen open and only relabels the button to 关注.
		assertFalse(a.isFinishing());
	}
}
