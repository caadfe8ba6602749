/*
 * Tests the invoice title screens. In the first test, a new company title is created, saved with
 * the signed-in user and company ids, and picked from the reloaded list to fill the invoice form.
 * In the second test, an existing title is edited and deleted through the buttons under a slid
 * row. swipeOpen feeds the list a synthetic finger drag, because those buttons only take taps once
 * the row is open. Replies are registered before each action whose following reload must see them.
 */
package com.telvalor.activity.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class InvoiceHeadAcitivtyTest extends CompanySliceBase {

	/**
	 * One saved title of type 1 with address and bank details; it serves as the list reply, and
	 * tapping it must fill name, number and bank card number on the invoice form.
	 */
	private static final String HEAD = "{\"id\":\"h1\",\"name\":\"测试科技有限公司\",\"invoiceNumber\":\"91110000\",\"type\":1,"
			+ "\"address\":\"北京\",\"mobile\":\"010-1\",\"bankName\":\"工行\",\"bankCardNumber\":\"6222\"}";

	@Test
	public void aNewCompanyTitleIsSavedAndPickedForTheInvoice() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// Swaps 成功 in the ok reply for 保存成功, so the toast asserted after the save can only come
		// from this server message.
		answer("invoice/saveInvoiceHead.shtml", ok(null, "[]").replace("成功", "保存成功"));
		CreateInvoiceAcitivty invoice = open(CreateInvoiceAcitivty.class);
		click(invoice, R.id.select_head_iv);
		Intent next = nextStarted();
		InvoiceHeadAcitivty heads = open(InvoiceHeadAcitivty.class, next);
		// Opening the title list requests the titles of user u1; no list reply is registered yet,
		// so the list starts with no rows.
		assertEquals("u1", form(request("invoice/getInvoiceHeadList.shtml")).get("userId"));
		RecyclerView list = heads.findViewById(R.id.lv);
		assertEquals(0, count(list));

		menu(heads.getToolbar(), R.id.action_save);
		CreateInvoiceHeadAcitivty create = open(CreateInvoiceHeadAcitivty.class, nextStarted());
		menu(create.getToolbar(), R.id.action_save);
		assertEquals("名称不能为空", toast());
		// The type2 radio button is the choice posted below as type 1.
		click(create, R.id.type2);
		type(create, R.id.invoice_nameEt, "测试科技有限公司");
		type(create, R.id.invoice_noEt, "91110000");
		type(create, R.id.invoice_bankEt, "工行");
		// Registered before the save, so that when the list loads again after the save it gets one
		// row.
		answer("invoice/getInvoiceHeadList.shtml", ok(null, "[" + HEAD + "]"));
		menu(create.getToolbar(), R.id.action_save);
		JSONObject sent = JSON.parseObject(request("invoice/saveInvoiceHead.shtml").getBody().readUtf8());
		assertEquals("测试科技有限公司", sent.getString("name"));
		assertEquals(1, sent.getIntValue("type"));
		assertEquals("91110000", sent.getString("invoiceNumber"));
		assertEquals("工行", sent.getString("bankName"));
		assertEquals("55", sent.getString("companyId"));
		assertEquals("u1", sent.getString("userId"));
		waitFor(create::isFinishing);
		assertEquals("保存成功", toast());

		// Gives the list time to request the titles again before polling for its single row.
		later(1000);
		waitFor(() -> count(list) == 1);
		// Tapping a row picks that title: the list screen finishes and the invoice form receives
		// the name, tax number and bankCardNumber 6222.
		tap(list, 0, R.id.addressTv);
		assertTrue(heads.isFinishing());
		assertEquals("测试科技有限公司", text(invoice, R.id.invoice_nameEt));
		assertEquals("91110000", text(invoice, R.id.invoice_noEt));
		assertEquals("6222", text(invoice, R.id.invoice_bankNoEt));
	}

	@Test
	public void aTitleIsEditedOrDeletedFromItsRow() {
		login("13800000001", "u1");
		answer("invoice/getInvoiceHeadList.shtml", ok(null, "[" + HEAD + "]"));
		answer("invoice/deleteInvoiceHead.shtml", ok(null, "[]").replace("成功", "删除成功"));
		InvoiceHeadAcitivty heads = open(InvoiceHeadAcitivty.class);
		RecyclerView list = heads.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);

		// The edit button lies under the row and can only be tapped once the row is slid open.
		swipeOpen(list, 0);
		tap(list, 0, R.id.tv_item_bgaswipe_edit);
		CreateInvoiceHeadAcitivty edit = open(CreateInvoiceHeadAcitivty.class, nextStarted());
		assertEquals("测试科技有限公司", text(edit, R.id.invoice_nameEt));
		assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.type2)).isChecked());
		type(edit, R.id.invoice_nameEt, "测试二公司");
		menu(edit.getToolbar(), R.id.action_save);
		JSONObject sent = JSON.parseObject(request("invoice/saveInvoiceHead.shtml").getBody().readUtf8());
		// Editing keeps the title's id h1, so the save updates it rather than adding a second
		// title.
		assertEquals("h1", sent.getString("id"));
		assertEquals("测试二公司", sent.getString("name"));
		waitFor(edit::isFinishing);

		later(1000);
		// Two list requests have been made: the first load and the reload after the edit. settle
		// lets the list rebind before the row is swiped again.
		waitFor(() -> sent("invoice/getInvoiceHeadList.shtml").size() == 2);
		settle();
		swipeOpen(list, 0);
		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		// The delete request sends the title's id as a form field, and the server's message
		// becomes the toast.
		assertEquals("h1", form(request("invoice/deleteInvoiceHead.shtml")).get("id"));
		assertEquals("删除成功", toast());
	}

	/** Slides the row to the left with a finger, so the buttons under it show. */
	private static void swipeOpen(RecyclerView list, int position) {
		android.view.View target = row(list, position);
		android.graphics.Rect r = new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight());
		// Converts the row's bounds into the list's coordinates, because the events below go to
		// the RecyclerView and not to the row.
		list.offsetDescendantRectToMyCoords(target, r);
		long t = android.os.SystemClock.uptimeMillis();
		float y = r.exactCenterY();
		// The press starts 10 px inside the row's right edge, at its vertical centre.
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.right - 10, y, 0));
		// Ten moves, 40 px and 10 ms apart, carry the finger 400 px left over 100 ms; on the tenth
		// step x is right - 410.
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, r.right - 10 - 40 * i, y, 0));
		}
		// The finger lifts where the last move ended, 20 ms after it.
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, r.right - 410, y, 0));
		// Waits 500 ms so the row can finish sliding before its buttons are tapped.
		later(500);
	}
}
