/*
 * Checks the list of orders placed against the user's offers. One stubbed order loads for the
 * signed-in user, and its row text is built from the customer nickname, the offer name and the
 * time. Tapping the row starts the order detail screen with the order id and the customer's
 * userName.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.contact.AppoinmentOrderDetailActivity;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class AppoinmentOrderFragmentTest extends FragmentTestBase {

	@Test
	public void theOrdersOfMyOffersAreListedAndOneOpens() {
		answer("order/getAppoinmentOrderList.do", ok(null, "[{\"orderId\":9,\"orderNo\":\"A009\",\"nickName\":\"小张\",\"userName\":\"13900000000\","
				+ "\"time\":\"周三上午\",\"orders\":{\"orderName\":\"法律咨询\",\"orderCharge\":\"50\"}}]"));
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 30);
		later(600);
		RecyclerView lv = find(a, AppoinmentOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals(USER, form(request("order/getAppoinmentOrderList.do")).get("userName"));
		// The expected name line joins nickName, then the nested orders.orderName in parentheses,
		// then time, giving 小张 + (法律咨询) + 周三上午.
		assertEquals("小张预约了(法律咨询)周三上午", ((TextView) row(lv, 0).findViewById(R.id.nameTv)).getText().toString());
		assertEquals("￥50", ((TextView) row(lv, 0).findViewById(R.id.chargeTv)).getText().toString());

		tap(lv, 0, 0);
		Intent next = nextStarted();
		assertEquals(AppoinmentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
		// orderId is the JSON number 9 in the reply, but the intent is expected to carry it as the
		// string "9".
		assertEquals("9", next.getStringExtra("id"));
		assertEquals("13900000000", next.getStringExtra("userName"));
	}
}
