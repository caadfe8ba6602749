/*
 * Each test opens the top-up screen with a balance of 88.50. The Alipay path asks
 * pay/getOrderInfo.do for an order; with no payment app it toasts 支付失败 and never calls
 * pay/alipay.do. The WeChat path refuses an empty amount before any request is sent.
 */
package com.yc.everydaymeeting.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class PayActivityTest extends AppTestBase {

	private PayActivity a;

	@Before
	public void openWithBalance() {
		login("13800000000");
		// The account extra is shown as the balance: 88.50 becomes 余额：88.50元.
		a = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("account", "88.50"));
	}

	@Test
	public void anAlipayTopUpAsksForTheOrderAndStaysUnpaid() {
		answer("pay/getOrderInfo.do", "{\"result\":\"000\",\"orderInfo\":\"app_id=1&biz_content=x\"}");
		assertEquals("余额：88.50元", ((TextView) a.findViewById(R.id.chargeTv)).getText().toString());
		click(a, R.id.checkbox1);
		assertEquals("支付方式：支付宝", ((TextView) a.findViewById(R.id.payStyleTv)).getText().toString());
		((EditText) a.findViewById(R.id.totalFeeEt)).setText("50");
		click(a, R.id.payBtn);
		Map<String, String> sent = form(request("pay/getOrderInfo.do"));
		assertEquals("50", sent.get("total_amount"));
		assertEquals("U会会员充值", sent.get("subName"));
		// no payment app here: the payment is not made, nothing is confirmed to the server
		waitFor(() -> "支付失败".equals(toast()));
		assertEquals(0, requests.stream().filter(r -> r.getPath().endsWith("pay/alipay.do")).count());
	}

	@Test
	public void aWechatTopUpNeedsAnAmountAndShowsARefusedOrder() {
		click(a, R.id.checkbox2);
		click(a, R.id.payBtn);
		assertEquals("请输入充值金额", toast());
		// This counts every recorded request, so nothing at all may have been sent since setup.
		assertEquals(0, requests.size());

		answer("pay/wxpay.do", "{\"result\":\"000\",\"model\":{\"return_code\":\"FAIL\",\"return_msg\":\"商户号无效\"}}");
		((EditText) a.findViewById(R.id.totalFeeEt)).setText("30");
		click(a, R.id.payBtn);
		Map<String, String> sent = form(request("pay/wxpay.do"));
		assertEquals("30", sent.get("totalFee"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("0", sent.get("companyId"));
		// The outer result is 000, but the inner return_code FAIL still ends in an error toast:
		// 返回错误 joined with return_msg.
		waitFor(() -> "返回错误商户号无效".equals(toast()));
	}
}
