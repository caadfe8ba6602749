/*
 * Checks the category picker opened with a parent id. It loads sub-categories for that pid and the
 * logged-in user, and refuses to save until one is picked. It returns the picked ids and names to
 * the caller, sends proposals for new sub-categories, and still blocks saving after the load has
 * failed.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class BigCafeGroupActivityTest extends CompanySliceBase {

	/**
	 * There are two sub-categories under list and an empty list1. The test picks 14 (民事), so the
	 * returned ids are [14] and the returned name is 民事 with a trailing comma.
	 */
	private static final String CLASSES = ok("{\"list\":[{\"id\":13,\"name\":\"刑事\"},{\"id\":14,\"name\":\"民事\"}],\"list1\":[]}", "[]");

	@Test
	public void subCategoriesArePickedAndReturned() {
		login("13800000001", "u1");
		answer("uinHigherClass/getUinHigherClasses.do", CLASSES);
		BigCafeGroupActivity a = open(BigCafeGroupActivity.class, intent(BigCafeGroupActivity.class).putExtra("pid", 4));
		Map<String, String> sent = form(request("uinHigherClass/getUinHigherClasses.do"));
		assertEquals("4", sent.get("pid"));
		assertEquals("u1", sent.get("userId"));
		waitFor(() -> withText(a.findViewById(R.id.uGroupLayout), "民事") != null);
		menu(a.getToolbar(), R.id.action_save);
		later(10);
		assertEquals("请选择U会分类", toast());

		withText(a.findViewById(R.id.uGroupLayout), "民事").performClick();
		menu(a.getToolbar(), R.id.action_save);
		// Result code 1000 carries the picked ids under uinHigherClass and the joined names under
		// name. The name ends with a comma even when only one item was picked.
		assertEquals(1000, shadowOf(a).getResultCode());
		assertEquals(Arrays.asList(14), shadowOf(a).getResultIntent().getIntegerArrayListExtra("uinHigherClass"));
		assertEquals("民事,", shadowOf(a).getResultIntent().getStringExtra("name"));
	}

	@Test
	public void aNewSubCategoryIsProposed() {
		login("13800000001", "u1");
		answer("uinHigherClass/getUinHigherClasses.do", CLASSES);
		answer("uinHigherClass/saveUinHigherClass.do", fail("000", "已提交审核"));
		BigCafeGroupActivity a = open(BigCafeGroupActivity.class, intent(BigCafeGroupActivity.class).putExtra("pid", 4));
		request("uinHigherClass/getUinHigherClasses.do");
		click(a, R.id.addGroupBtn);
		EditText input = firstEditText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
		input.setText("知识产权");
		pick("确定");
		Map<String, String> sent = form(request("uinHigherClass/saveUinHigherClass.do"));
		assertEquals("知识产权", sent.get("name"));
		assertEquals("4", sent.get("pid"));
		// A proposed category is sent with status 0, the typed name, and the pid taken from the
		// intent extra. The reply's message 已提交审核 is what the toast shows.
		assertEquals("0", sent.get("status"));
		waitFor(() -> "已提交审核".equals(toast()));
	}

	@Test
	public void savingAfterTheCategoriesFailedToLoadAsksForAPick() {
		login("13800000001", "u1");
		answer("uinHigherClass/getUinHigherClasses.do", fail("500", "服务器繁忙"));
		BigCafeGroupActivity a = open(BigCafeGroupActivity.class, intent(BigCafeGroupActivity.class).putExtra("pid", 4));
		request("uinHigherClass/getUinHigherClasses.do");
		menu(a.getToolbar(), R.id.action_save);
		later(10);
		assertEquals("请选择U会分类", toast());
		// The screen stays open. After a failed load there is nothing to pick, so saving is
		// handled exactly like saving with no pick.
		assertFalse(a.isFinishing());
	}
}
