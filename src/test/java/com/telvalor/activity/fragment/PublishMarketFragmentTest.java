/*
 * Tests the paid purchase in PublishMarketFragment. buy() stubs a one-item list whose isCharge is
 * turned from "0" to "12", opens PublishMarketActivity and walks the price confirmation and the
 * payment-password dialog. Each test stubs order/payRadio.shtml beforehand, then checks either the
 * sent form and success toast or the server's refusal message.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.publish.PublishMarketActivity;
import com.telvalor.gridpasswordview.GridPasswordView;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class PublishMarketFragmentTest extends FragmentTestBase {

	/** Opens the market, taps 购买 on the item, confirms the price and enters the payment password. */
	private void buy() {
		// Replacing isCharge in the shared ARTICLE fixture makes the item a charged one, so the
		// buy tap leads to the price confirmation checked below.
		answer("commandStar/getStarDetailList.do", ok(null, "[" + ARTICLE.replace("\"isCharge\":\"0\"", "\"isCharge\":\"12\"") + "]"));
		signIn();
		PublishMarketActivity a = open(PublishMarketActivity.class);
		RecyclerView lv = listOf(a, PublishMarketFragment.class, 1);

		tap(lv, 0, R.id.tv_buy);
		assertEquals("购买：新品发布", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString());
		// Confirming the price brings up the password dialog; idle() lets it appear before the
		// latest dialog is read again.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		idle();
		((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_normal)).setPassword("123456");
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
	}

	@Test
	public void buyingMaterialAsksThePricePaymentPasswordAndPays() {
		answer("order/payRadio.shtml", ok(null, "[]"));
		buy();
		Map<String, String> pay = form(request("order/payRadio.shtml"));
		assertEquals("p1", pay.get("id"));
		assertEquals("u1", pay.get("userId"));
		// The password is sent exactly as typed, under the field name Pwd with a capital P.
		assertEquals("123456", pay.get("Pwd"));
		waitFor(() -> "购买成功".equals(toast()));
	}

	@Test
	public void aRefusedPaymentShowsTheServersReason() {
		answer("order/payRadio.shtml", fail("001", "支付密码错误"));
		buy();
		// Waiting for the request first ties the toast checked next to the payment reply.
		request("order/payRadio.shtml");
		waitFor(() -> "支付密码错误".equals(toast()));
		// After a further 100 ms the toast still shows the server's message, so no later toast has
		// replaced it.
		later(100);
		assertEquals("支付密码错误", toast());
	}
}
