/*
 * Opens each of the three entries of the invoice list's more popup in turn and checks which screen
 * each one starts. The tax check entry passes its web page in the "url" extra.
 */
package com.telvalor.activity.invoice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class InvoiceListAcitivtyTest extends CompanySliceBase {

	@Test
	public void theMoreMenuOpensRequestTitlesAndTheTaxOfficeCheck() {
		login("13800000001", "u1");
		InvoiceListAcitivty a = open(InvoiceListAcitivty.class);
		// The popup is opened afresh before each pick.
		click(a, R.id.iv_more);
		pickInPopup("我要开票");
		assertEquals(CreateInvoiceAcitivty.class.getName(), nextStarted().getComponent().getClassName());
		click(a, R.id.iv_more);
		pickInPopup("发票抬头");
		assertEquals(InvoiceHeadAcitivty.class.getName(), nextStarted().getComponent().getClassName());
		click(a, R.id.iv_more);
		pickInPopup("发票查验");
		Intent check = nextStarted();
		assertEquals("https://inv-veri.chinatax.gov.cn/", check.getStringExtra("url"));
	}
}
