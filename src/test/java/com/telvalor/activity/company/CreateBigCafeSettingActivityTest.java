/*
 * Covers creating a paid expert account. The industry comes from a config list with a price, and
 * the sub-categories come from a picker screen that is given the industry id. Saving takes a pay
 * password in the wallet sheet. The request carries name, configId, comma-joined classId, userId
 * and pwd. Success closes the screen, a refused payment keeps it open, and a missing sub-category
 * stops the save before any request is sent.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class CreateBigCafeSettingActivityTest extends CompanySliceBase {

	@Test
	public void aBigShotAccountIsPaidForWithThePayPassword() {
		login("13800000001", "u1");
		answer("uinServer/getListConfig.do", ok(null, "[{\"id\":4,\"name\":\"律师\",\"price\":120}]"));
		answer("uinHigher/saveUinHigher.do", fail("000", "创建成功"));
		CreateBigCafeSettingActivity a = open(CreateBigCafeSettingActivity.class);
		type(a, R.id.nameTv, "张律师");
		// Sub-categories cannot be chosen before an industry, so this tap only toasts.
		click(a, R.id.typeTv);
		// later(10) gives the toast time to post before it is read.
		later(10);
		assertEquals("请先选择身份类型", toast());

		click(a, R.id.hangyeTv);
		request("uinServer/getListConfig.do");
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
		pick("确定");
		assertEquals("律师", text(a, R.id.hangyeTv));
		// The message under the industry shows its price, 120 for 律师.
		assertTrue(text(a, R.id.msg).contains("120"));

		click(a, R.id.typeTv);
		Intent classes = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(BigCafeGroupActivity.class.getName(), classes.getComponent().getClassName());
		// The picker is given the chosen industry's id, 4, as pid.
		assertEquals(4, classes.getIntExtra("pid", 0));
		result(a, 1000, new Intent().putIntegerArrayListExtra("uinHigherClass", new ArrayList<>(Arrays.asList(13, 14))).putExtra("name", "刑事,民事"));
		assertEquals("刑事,民事", text(a, R.id.typeTv));

		click(a, R.id.saveBtn);
		pay("123456");
		Map<String, String> sent = form(request("uinHigher/saveUinHigher.do"));
		assertEquals("张律师", sent.get("name"));
		assertEquals("4", sent.get("configId"));
		// Result ids 13 and 14 are sent as 13,14, while the shown text comes from the name extra.
		assertEquals("13,14", sent.get("classId"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("123456", sent.get("pwd"));
		waitFor(a::isFinishing);
		later(10);
		assertEquals("创建成功", toast());
	}

	@Test
	public void aRefusedPaymentKeepsTheFormAndSubCategoriesAreRequired() {
		login("13800000001", "u1");
		answer("uinServer/getListConfig.do", ok(null, "[{\"id\":4,\"name\":\"律师\",\"price\":120}]"));
		answer("uinHigher/saveUinHigher.do", fail("201", "余额不足"));
		CreateBigCafeSettingActivity a = open(CreateBigCafeSettingActivity.class);
		type(a, R.id.nameTv, "张律师");
		click(a, R.id.hangyeTv);
		request("uinServer/getListConfig.do");
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
		pick("确定");
		click(a, R.id.saveBtn);
		// Paying without sub-categories is refused locally: the toast asks for one, and sent()
		// finds no save request.
		pay("123456");
		later(10);
		assertEquals("请选择细分子类", toast());
		assertTrue(sent("uinHigher/saveUinHigher.do").isEmpty());

		click(a, R.id.typeTv);
		result(a, 1000, new Intent().putIntegerArrayListExtra("uinHigherClass", new ArrayList<>(Arrays.asList(13))).putExtra("name", "刑事"));
		click(a, R.id.saveBtn);
		pay("654321");
		// The second attempt must send the newly typed password, not the first one.
		assertEquals("654321", form(request("uinHigher/saveUinHigher.do")).get("pwd"));
		waitFor(() -> "余额不足".equals(toast()));
		// Code 201 leaves the screen open and toasts the server message.
		assertTrue(!a.isFinishing());
	}
}
