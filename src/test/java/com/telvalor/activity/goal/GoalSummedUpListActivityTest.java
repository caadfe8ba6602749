/*
 * Tests the comment thread under a goal, opened with goal id g1 and object type 日程目标: posting a
 * comment, and a pull-down while a next page is pending. The thread is read from getStarDetailList
 * with type 评论, and a post goes to saveStarDetail with the same objectId and objectType.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoalSummedUpListActivityTest extends SliceTestBase {

	@Test
	public void aCommentIsPostedUnderTheGoalAndTheThreadReloads() {
		signIn();
		GoalSummedUpListActivity a = open(GoalSummedUpListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalSummedUpListActivity.class).putExtra("id", "g1").putExtra("type", "日程目标"));
		Map<String, String> asked = form(request("commandStar/getStarDetailList.do"));
		assertEquals("g1", asked.get("objectId"));
		assertEquals("日程目标", asked.get("objectType"));
		assertEquals("评论", asked.get("type"));

		// Queued and cleared before sending, so the thread's reload after the save reads this
		// one-comment reply.
		answer("commandStar/getStarDetailList.do", ok(null, "[{\"id\":\"c1\",\"content\":\"本周签了两家\","
				+ "\"fromUser\":{\"nickName\":\"测试用户\"},\"createTime\":\"2026-12-17 09:00:00\"}]"));
		requests.clear();
		((EditText) a.findViewById(R.id.contentEt)).setText("本周签了两家");
		click(a, R.id.sendCircleBtn);
		Map<String, String> sent = form(request("commandStar/saveStarDetail.do"));
		assertEquals("本周签了两家", sent.get("content"));
		assertEquals("g1", sent.get("objectId"));
		assertEquals("日程目标", sent.get("objectType"));
		// The comment carries the signed-in user's name alongside the object it belongs to.
		assertEquals("13800000000", sent.get("userName"));
		waitFor(() -> toast() != null);
		// Advances the main looper one second past the toast, the time the screen is expected to
		// need before the reloaded comment appears as one row.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		rows(a.findViewById(R.id.lv), 1);
	}

	/**
	 * Builds one comment whose id is "c" followed by the given number.
	 */
	private static String comment(String id) {
		return "{\"id\":\"c" + id + "\",\"content\":\"本周签了两家\",\"fromUser\":{\"nickName\":\"测试用户\"},\"createTime\":\"2026-12-17 09:00:00\"}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(comment("" + k));
		}
		answer("commandStar/getStarDetailList.do", ok(null, ten + "]"));
		countRequests();
		GoalSummedUpListActivity a = open(GoalSummedUpListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoalSummedUpListActivity.class).putExtra("id", "g1").putExtra("type", "日程目标"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("commandStar/getStarDetailList.do", ok(null, "[" + comment("11") + "]"));
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		// As in the other list tests, the last request must ask for page 1.
		assertEquals("1", lastPage("commandStar/getStarDetailList.do"));
	}
}
