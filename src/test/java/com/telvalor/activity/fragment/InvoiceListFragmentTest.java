/*
 * Exercises the to-issue tab of the invoice list against a slow canned server. The list must load
 * once and show two invoices, and a typed query must send the search with type 0 and the user id.
 * A tap must open the invoice's details, and a long press followed by the confirm dialog must
 * delete it and fetch the list again. Recorded requests are cleared before each step, so each
 * request lookup sees only that step's traffic.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.invoice.InvoiceInfoAcitivty;
import com.telvalor.activity.invoice.InvoiceListAcitivty;
import com.telvalor.bean.InvoiceBean;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class InvoiceListFragmentTest extends FragmentTestBase {

	/**
	 * Picks the to-issue tab out of the invoice screen's tabs by its type argument 0; the test
	 * fails with an AssertionError when no tab carries that type.
	 */
	private InvoiceListFragment toIssue(InvoiceListAcitivty a) {
		for (InvoiceListFragment f : findAll(a, InvoiceListFragment.class)) {
			if (f.getArguments().getInt(InvoiceListFragment.ARG_TYPE) == 0) {
				return f;
			}
		}
		throw new AssertionError("no 待开具 tab");
	}

	@Test
	public void myInvoicesToIssueAreSearchedOpenedAndOneIsDeleted() {
		answer("invoice/getInvoiceList.shtml", ok(null, "[{\"id\":3,\"price\":\"200\",\"status\":0,\"type\":1,\"buyCom\":\"甲公司\",\"invoiceNo\":\"F003\"},"
				+ "{\"id\":4,\"price\":\"80\",\"status\":0,\"type\":0,\"buyCom\":\"乙公司\",\"invoiceNo\":\"F004\"}]"));
		answer("invoice/deleteInvoice.shtml", "{\"result\":\"000\",\"resultInfo\":\"删除成功\"}");
		signIn();
		// a slow network: the answers come after the screen's delayed load has started
		answerDelay = 300;
		// the personal centre's 我要开票
		InvoiceListAcitivty a = open(InvoiceListAcitivty.class);
		InvoiceListFragment f = toIssue(a);
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		// the list loads once: each invoice shows once
		later(600);
		waitFor(() -> rows(lv) >= 2);
		settle();
		// After the slow replies settle, exactly two rows must remain: a second load of the same
		// page would show each invoice twice and fail this check.
		assertEquals(2, rows(lv));
		assertEquals("购方：甲公司", ((TextView) row(lv, 0).findViewById(R.id.buyName)).getText().toString());
		// The first invoice has type 1, which its row shows as 电子发票.
		assertEquals("类型：电子发票", ((TextView) row(lv, 0).findViewById(R.id.type)).getText().toString());

		requests.clear();
		((EditText) f.getView().findViewById(R.id.query)).setText("甲");
		later(1000);
		Map<String, String> search = form(request("invoice/getInvoiceList.shtml"));
		assertEquals("甲", search.get("name"));
		assertEquals("0", search.get("type"));
		assertEquals("u1", search.get("userId"));
		waitFor(() -> rows(lv) == 2);

		// Row 1 holds the second invoice, so the detail screen it opens must carry that invoice's
		// number, F004.
		tap(lv, 1, 0);
		Intent info = nextStarted();
		assertEquals(InvoiceInfoAcitivty.class.getName(), info.getComponent().getClassName());
		assertEquals("F004", ((InvoiceBean) info.getSerializableExtra("entity")).getInvoiceNo());

		requests.clear();
		longPress(lv, 1, 0);
		clickInDialog("确定");
		assertEquals("4", form(request("invoice/deleteInvoice.shtml")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		later(1000);
		// This last lookup checks that the list is fetched again after the delete succeeds.
		request("invoice/getInvoiceList.shtml");
	}
}
