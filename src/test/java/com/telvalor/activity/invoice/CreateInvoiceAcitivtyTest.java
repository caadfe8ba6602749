/*
 * Drives the invoice request screen end to end for a signed-in company member. Saving is refused
 * until an order is picked, and the order picker asks only for orders of status 1. Picking an
 * order copies its number and fee back into the form. The final save posts a JSON body that joins
 * the typed buyer fields with the order, company and user ids.
 */
package com.telvalor.activity.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CreateInvoiceAcitivtyTest extends CompanySliceBase {

	@Test
	public void anInvoiceIsRequestedForAPaidOrder() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// One order with fee 80.0 and order detail name 年会门票; the form later shows the fee as
		// "80.0元" and builds the detail text from that name.
		answer("order/getOrderListForMoblie.do", ok(null, "[{\"id\":\"o9\",\"orderNo\":\"N009\",\"objectType\":\"1\",\"status\":\"1\","
				+ "\"totalFee\":80.0,\"orderDetail\":{\"name\":\"年会门票\"}}]"));
		// Built with fail but with result code "000", the code the login replies elsewhere use for
		// success; the test still waits for the screen to finish after saving.
		answer("invoice/saveInvoice.shtml", fail("000", "提交成功"));
		CreateInvoiceAcitivty a = open(CreateInvoiceAcitivty.class);
		menu(a.getToolbar(), R.id.action_save);
		later(10);
		assertEquals("请选择要开具发票的订单", toast());

		click(a, R.id.invoice_orderEt);
		OrderSecletActivity orders = open(OrderSecletActivity.class, nextStarted());
		// The picker requests the order list with status "1" in its form.
		assertEquals("1", form(request("order/getOrderListForMoblie.do")).get("status"));
		RecyclerView list = orders.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		tap(list, 0, R.id.tv_invoice);
		assertTrue(orders.isFinishing());
		assertEquals("N009", text(a, R.id.invoice_orderEt));
		assertEquals("80.0元", text(a, R.id.invoice_priceEt));

		menu(a.getToolbar(), R.id.action_save);
		later(10);
		assertEquals("购方名称不能为空", toast());
		type(a, R.id.invoice_nameEt, "测试科技有限公司");
		type(a, R.id.invoice_noEt, "91110000");
		// typeLayout2 selects the invoice type that is posted below as 0.
		click(a, R.id.typeLayout2);
		menu(a.getToolbar(), R.id.action_save);

		JSONObject sent = JSON.parseObject(request("invoice/saveInvoice.shtml").getBody().readUtf8());
		assertEquals("测试科技有限公司", sent.getString("buyCom"));
		assertEquals("91110000", sent.getString("buyComNumber"));
		assertEquals(0, sent.getIntValue("type"));
		assertEquals("o9", sent.getString("orderid"));
		assertEquals("80.0", sent.getString("price"));
		// detail is the order's orderDetail name with 订单费用 appended, so 年会门票 becomes 年会门票订单费用.
		assertEquals("年会门票订单费用", sent.getString("detail"));
		assertEquals("55", sent.getString("companyId"));
		assertEquals("u1", sent.getString("userId"));
		waitFor(a::isFinishing);
	}
}
