/*
 * Tests the product purchase screen opened from a publication. The screen loads product details by
 * the post's object id and type. Buying creates an order, and payment runs through two dialog
 * sheets, the second asking for a password. Other tests cover the message shown when no order
 * comes back, and filling the delivery address from the address list opened for a result. Each
 * test signs in as user u-1, stored in preferences, and gets the product from a fixed serveDetail
 * reply.
 */
package com.telvalor.activity.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.gridpasswordview.GridPasswordView;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class WeiboBuyActivityTest extends ListTestBase {

	@Before
	public void signIn() {
		// The user gets id u-1 and is written to preferences as JSON under "user";
		// LoginInformation's user is then set to null, so it no longer holds the copy from before
		// the id was set.
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		// A product with price 99.0, stock 5 and two pictures in one comma-separated field.
		answer("serve/serveDetail.do", "{\"result\":\"000\",\"product\":{\"id\":\"g-1\",\"name\":\"会议茶歇\",\"price\":99.0,"
				+ "\"picture\":\"http://img/a.jpg,http://img/b.jpg\",\"num\":5}}");
	}

	private WeiboBuyActivity openProduct() {
		UinCommandStarDetailNew post = new UinCommandStarDetailNew(); // a row of the publication feeds
		post.setObjectId("s-3");
		post.setObjectType("发布");
		WeiboBuyActivity a = open(WeiboBuyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WeiboBuyActivity.class).putExtra("entity", post));
		// The detail request sends the post's objectId as id and its objectType as type.
		Map<String, String> asked = form(request("serve/serveDetail.do"));
		assertEquals("s-3", asked.get("id"));
		assertEquals("发布", asked.get("type"));
		waitFor(() -> "会议茶歇".equals(((TextView) a.findViewById(R.id.nameTv)).getText().toString()));
		return a;
	}

	@Test
	public void aPaidProductIsOrderedAndPaidWithThePaymentPassword() {
		WeiboBuyActivity a = openProduct();
		// The price is shown as ￥ followed by 99.0, and the stock as 库存5件.
		assertEquals("￥99.0", ((TextView) a.findViewById(R.id.costTv)).getText().toString());
		assertEquals("库存5件", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		// The order reply carries id o-1, which the pay request later sends as orderNo.
		answer("serveOrder/createPublishOrder.do", ok("{\"id\":\"o-1\",\"totalFee\":99.0,\"orderDetail\":{\"name\":\"会议茶歇\"}}", "[]"));
		answer("serveOrder/publishOrderPay.do", ok("null", "[]"));
		click(a, R.id.buyBtn);
		Map<String, String> order = form(request("serveOrder/createPublishOrder.do"));
		assertEquals("g-1", order.get("objectId"));
		assertEquals("u-1", order.get("userId"));
		// The first sheet appears once the order has been created; confirming it leads to the
		// password sheet.
		waitFor(() -> dialog() != null && dialog().findViewById(R.id.confirmButton) != null);
		dialog().findViewById(R.id.confirmButton).performClick();
		idle();
		// the second sheet asks for the payment password
		waitFor(() -> dialog().findViewById(R.id.gpv_normal) != null);
		// Confirming with an empty password is refused with a toast.
		dialog().findViewById(R.id.confirmButton).performClick();
		idle();
		assertEquals("请输入密码", toast());
		((GridPasswordView) dialog().findViewById(R.id.gpv_normal)).setPassword("123456");
		dialog().findViewById(R.id.confirmButton).performClick();
		Map<String, String> pay = form(request("serveOrder/publishOrderPay.do"));
		assertEquals("o-1", pay.get("orderNo"));
		assertEquals("123456", pay.get("payPwd"));
		// Success is detected through the save_stardetail broadcast, the same action that reloads
		// the comment list in its own test.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.telvalor.save_stardetail".equals(i.getAction())));
	}

	@Test
	public void noOrderIsSaidSo() {
		WeiboBuyActivity a = openProduct();
		// A reply whose data is null means no order was created, and the screen says so.
		answer("serveOrder/createPublishOrder.do", ok("null", "[]"));
		click(a, R.id.buyBtn);
		waitFor(() -> "无法生成订单".equals(toast()));
	}

	@Test
	public void theDeliveryAddressIsPickedFromMyAddresses() {
		answer("user/getUserReceiverAddressList.do", ok("null", "[{\"id\":\"ad-1\",\"nickName\":\"王五\",\"mobile\":\"13900000000\","
				+ "\"province\":\"江苏省\",\"city\":\"南京市\",\"district\":\"鼓楼区\",\"address\":\"中山路1号\",\"isDefault\":\"1\"}]"));
		WeiboBuyActivity a = openProduct();
		click(a, R.id.addressLayout);
		// The address row starts AddressMgrActivity for a result; the test opens it with that
		// intent and hands its result back by hand.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		AddressMgrActivity list = open(AddressMgrActivity.class, pick);
		// The address list is requested for the signed-in userName.
		assertEquals("13800000000", form(request("user/getUserReceiverAddressList.do")).get("userName"));
		RecyclerView rv = list.findViewById(R.id.lv);
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
		tap(rv, 0, R.id.addressTv);
		assertTrue(list.isFinishing());
		// Returns the list's result code and intent to the buy screen, as the system would when
		// the list finishes.
		shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// The picked address shows the receiver's name and phone, then the region and street on a
		// second line.
		assertEquals("收货人：王五 13900000000\n江苏省 南京市 鼓楼区 中山路1号", ((TextView) a.findViewById(R.id.addressTv)).getText().toString());
	}
}
