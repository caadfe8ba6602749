/*
 * Checks that the invoice detail screen, handed an InvoiceBean in the "entity" extra, shows its
 * invoice number, content and price once the more section is expanded.
 */
package com.telvalor.activity.invoice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.bean.InvoiceBean;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InvoiceInfoAcitivtyTest extends CompanySliceBase {

	@Test
	public void theExpandedSectionShowsTheInvoicesOrderContentAndPrice() {
		login("13800000001", "u1");
		// The order field is expected to show invoiceNo F003, not orderid 7.
		InvoiceBean bean = JSON.parseObject("{\"id\":3,\"price\":\"200\",\"type\":1,\"buyCom\":\"甲公司\",\"invoiceNo\":\"F003\","
				+ "\"detail\":\"会议室订单费用\",\"orderid\":\"7\",\"name\":\"会议室\"}", InvoiceBean.class);
		InvoiceInfoAcitivty a = open(InvoiceInfoAcitivty.class,
				new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoAcitivty.class).putExtra("entity", bean));
		click(a, R.id.invoice_moreLy);
		assertEquals("F003", ((TextView) a.findViewById(R.id.invoice_orderEt)).getText().toString());
		assertEquals("会议室订单费用", ((TextView) a.findViewById(R.id.invoice_contentEt)).getText().toString());
		// The price string "200" is shown with 元 appended.
		assertEquals("200元", ((TextView) a.findViewById(R.id.invoice_priceEt)).getText().toString());
	}
}
