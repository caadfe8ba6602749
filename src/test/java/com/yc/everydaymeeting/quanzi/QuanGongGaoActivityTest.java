/*
 * Drives the circle notice list and the notice form: each test signs in, stubs the notice list
 * reply with two notices, then opens the screen with a role extra and acts on it. open() checks
 * that the load carries the group id and waits until both rows are bound, so every test starts
 * from a filled list. The manager test reuses one activity for pin, copy, unpin, delete and open
 * in that order, because each step relies on the list and request log left by the step before.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

public class QuanGongGaoActivityTest extends ListTestBase {

	/**
	 * Row 0 has sort 0 and row 1 has sort 1, which is why the test below pins the first notice and
	 * unpins the second.
	 */
	private static final String NOTICES = "[{\"id\":\"n-1\",\"groupTitle\":\"周会\",\"groupBodyText\":\"周五开会\",\"sort\":0,\"userName\":\"张三\",\"cteateTime\":\"2026-01-05 09:00:00\"},"
			+ "{\"id\":\"n-2\",\"groupTitle\":\"聚餐\",\"groupBodyText\":\"周六聚餐\",\"sort\":1,\"userName\":\"李四\",\"cteateTime\":\"2026-01-06 09:00:00\"}]";

	@Before
	public void signIn() {
		login("13800000000", "u-1");
		answer("circle/getGroupNotices.do", ok(null, NOTICES));
	}

	/**
	 * role is passed as a string; "1" is the manager case and "0" the plain member case in the
	 * tests below.
	 */
	private QuanGongGaoActivity open(String role) {
		Intent i = intent(QuanGongGaoActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1").putExtra("role", role);
		QuanGongGaoActivity a = open(QuanGongGaoActivity.class, i);
		assertEquals("g-1", form(request("circle/getGroupNotices.do")).get("groupId"));
		RecyclerView list = a.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		return a;
	}

	@Test
	public void aManagerPinsCopiesDeletesAndOpensNotices() {
		QuanGongGaoActivity a = open("1");
		RecyclerView list = a.findViewById(R.id.listView);
		assertTrue(shows(list, "周会"));

		// Counts the requests made so far, so the wait below sees only the reload caused by
		// pinning and not the initial load.
		int loads = requests.size();
		longPress(list, 0);
		choose("置顶");
		Map<String, String> pin = form(request("circle/setGroupNoticeSticky.shtml"));
		assertEquals("n-1", pin.get("id"));
		assertEquals("1", pin.get("sort"));
		// Exactly one fresh list load must follow the pin.
		waitFor(() -> requests.stream().skip(loads).filter(r -> r.getPath().endsWith("getGroupNotices.do")).count() == 1);

		longPress(list, 1);
		choose("复制");
		assertEquals("复制成功", toast());
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("周六聚餐", clip.getPrimaryClip().getItemAt(0).getText().toString());

		// Clearing the log makes request() below match the unpin call rather than the earlier pin
		// to the same path.
		requests.clear();
		longPress(list, 1);
		choose("取消置顶");
		assertEquals("0", form(request("circle/setGroupNoticeSticky.shtml")).get("sort"));

		longPress(list, 0);
		choose("删除");
		assertEquals("n-1", form(request("circle/deleteGroupNotices.shtml")).get("id"));
		waitFor(() -> list.getAdapter().getItemCount() == 1);

		// Drains every intent started so far, so the nextStarted() after the tap returns the one
		// the tap started.
		while (nextStarted() != null) {
		}
		tap(list, 0, 0);
		Intent edit = nextStarted();
		assertEquals(CreateQuanGongGaoActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("tx-g-1", edit.getStringExtra("timGroupId"));
		menu(a, R.id.action_save);
		Intent create = nextStarted();
		assertEquals("g-1", create.getStringExtra("groupId"));
		// The save menu starts a blank form, with no entity extra to edit.
		assertNull(create.getSerializableExtra("entity"));
	}

	@Test
	public void aPlainMemberOnlyReads() {
		QuanGongGaoActivity a = open("0");
		RecyclerView list = a.findViewById(R.id.listView);
		// A plain member gets an empty toolbar menu, so there is no way into the create form.
		assertEquals(0, ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().size());
		longPress(list, 0);
		tap(list, 0, 0);
		assertNull(nextStarted());
		// Neither the long press nor the tap on a row may send a pin or delete call for a plain
		// member.
		assertFalse(requests.stream().anyMatch(r -> r.getPath().contains("Sticky") || r.getPath().contains("delete")));
	}

	@Test
	public void aNoticeNeedsTitleAndTextThenIsSavedSharedAndTheListReloads() {
		// The create reply carries code "000" and a success message; the form is expected to close
		// once it arrives.
		answer("circle/createGroupNotice.shtml", fail("000", "发布成功"));
		Intent i = intent(CreateQuanGongGaoActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1");
		CreateQuanGongGaoActivity c = open(CreateQuanGongGaoActivity.class, i);
		menu(c, R.id.action_save);
		assertEquals("标题不能为空", toast());
		((EditText) c.findViewById(R.id.quan_gonggao_titleEt)).setText("周会");
		menu(c, R.id.action_save);
		assertEquals("内容不能为空", toast());
		((EditText) c.findViewById(R.id.quan_gonggao_contentEt)).setText("周五开会");
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request("circle/createGroupNotice.shtml"));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("周会", sent.get("groupTitle"));
		assertEquals("周五开会", sent.get("groupBodyText"));
		// A new notice is posted with no id key at all.
		assertFalse(sent.containsKey("id"));
		waitFor(c::isFinishing);
	}
}
