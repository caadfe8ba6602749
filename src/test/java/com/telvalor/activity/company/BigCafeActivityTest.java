/*
 * Drives the big-shot list screen against canned server replies: the first search must ask for
 * page 1, the follow button switches between the follow and unfollow calls with the current user
 * and the row's id, and tapping a row starts the detail screen for that id. The search reply is
 * registered again with isWatch 1 before the follow tap, and that is the data behind the button
 * turning into 取消关注 after the success toast.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.BigShotActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class BigCafeActivityTest extends SocialTestBase {

	@Test
	public void aBigShotIsFollowedThenUnfollowedAndTheirPageOpens() {
		me("13800000001", "u-1");
		answer("uinServer/getListConfig.do", ok(null, "[{\"id\":3,\"name\":\"投资\"}]"));
		answer("order/searchProfessorNew.shtml", ok(null, "[{\"id\":41,\"name\":\"王大咖\",\"isWatch\":0}]"));
		answer("user/watchProfessorNew.shtml", okInfo("关注成功"));
		BigCafeActivity a = open(BigCafeActivity.class);
		later(500);
		Map<String, String> asked = form(request("order/searchProfessorNew.shtml"));
		assertEquals("1", asked.get("page"));
		request("uinServer/getListConfig.do");
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> list.getAdapter() != null && rows(list).contains("王大咖"));
		assertTrue(rows(list).contains("关注"));

		// Clearing the recorded requests means the lookups below see only traffic caused by the
		// follow tap, not the loads made while the screen opened.
		requests.clear();
		answer("order/searchProfessorNew.shtml", ok(null, "[{\"id\":41,\"name\":\"王大咖\",\"isWatch\":1}]"));
		tap(list, 0, R.id.focusBtn);
		Map<String, String> sent = form(request("user/watchProfessorNew.shtml"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("41", sent.get("watchId"));
		waitFor(() -> "关注成功".equals(toast()));
		request("order/searchProfessorNew.shtml");
		waitFor(() -> rows(list).contains("取消关注"));

		answer("user/cancelWatchProfessorNew.shtml", okInfo("已取消"));
		tap(list, 0, R.id.focusBtn);
		assertEquals("41", form(request("user/cancelWatchProfessorNew.shtml")).get("watchId"));

		tap(list, 0, R.id.list_itease_layout);
		later(200);
		Intent page = nextStarted();
		assertEquals(BigShotActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("41", page.getStringExtra("id"));
	}
}
