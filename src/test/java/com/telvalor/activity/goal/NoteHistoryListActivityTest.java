/*
 * Tests the history list of note n1: how an earlier version is drawn, paging when a pull-down
 * comes before the next page's reply, and deleting from a version row. The list is fetched from
 * getNoteHistoryList with the noteId extra and a page number, and a version's delete goes to
 * deleteFriendCircle.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NoteHistoryListActivityTest extends SliceTestBase {

	@Test
	public void aNotesEarlierVersionsAreListed() {
		signIn();
		answer("friend/getNoteHistoryList.do", ok(null, "[{\"id\":41,\"title\":\"周报（初稿）\",\"content\":\"本周签约一家\","
				+ "\"isPublic\":\"1\",\"createTime\":\"2026-12-16 18:00:00\",\"user\":{\"nickName\":\"测试用户\"}}]"));
		// as the note's "历史" menu opens it
		NoteHistoryListActivity a = open(NoteHistoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				NoteHistoryListActivity.class).putExtra("noteId", "n1"));
		// Lets one second of main-looper time pass before the request is checked; each test here
		// waits for the first load this way.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Map<String, String> asked = form(request("friend/getNoteHistoryList.do"));
		assertEquals("n1", asked.get("noteId"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = rows(a.findViewById(R.id.lv), 1);
		assertEquals("周报（初稿）", text(list, 0, R.id.titleTv));
		// With isPublic "1" the row is expected to read 不公开.
		assertEquals("不公开", text(list, 0, R.id.shareTv));
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			// Ids run from 41 to 50.
			ten.append(k == 1 ? "" : ",").append("{\"id\":" + (40 + k) + ",\"noteId\":\"n1\",\"title\":\"周报\",\"content\":\"第" + k + "稿\","
					+ "\"isPublic\":\"1\",\"createTime\":\"2026-12-16 18:00:00\",\"user\":{\"nickName\":\"测试用户\"}}");
		}
		answer("friend/getNoteHistoryList.do", ok(null, ten + "]"));
		NoteHistoryListActivity a = open(NoteHistoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				NoteHistoryListActivity.class).putExtra("noteId", "n1"));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		rows(a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("friend/getNoteHistoryList.do", ok(null, "[]"));
		requests.clear();
		a.onLoadMoreRequested();
		// 600 ms here against 1100 in the other list tests; after it the page 2 request is out but
		// the refresh's is not.
		later(600);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		assertEquals("2", form(request("friend/getNoteHistoryList.do")).get("page"));

		requests.clear();
		later(600);
		// Another 600 ms lets the refresh's page 1 request out.
		assertEquals("1", form(request("friend/getNoteHistoryList.do")).get("page"));
	}

	@Test
	public void theWriterDeletingTheNoteFromAnEarlierVersionDeletesThatNote() {
		signIn();
		// This version row includes noteId and its user's mobile, fields the first test's row
		// lacks.
		answer("friend/getNoteHistoryList.do", ok(null, "[{\"id\":41,\"noteId\":\"n1\",\"title\":\"周报（初稿）\",\"content\":\"本周签约一家\","
				+ "\"isPublic\":\"1\",\"createTime\":\"2026-12-16 18:00:00\",\"user\":{\"nickName\":\"测试用户\",\"mobile\":\"13800000000\"}}]"));
		answer("friend/deleteFriendCircle.do", "{\"result\":\"000\",\"resultInfo\":\"删除成功\"}");
		NoteHistoryListActivity a = open(NoteHistoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				NoteHistoryListActivity.class).putExtra("noteId", "n1"));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		RecyclerView list = rows(a.findViewById(R.id.lv), 1);

		tapInRow(list, 0, R.id.deleteBtn);
		tapInDialog("确定");
		// The delete sends the row's noteId, n1, not the version's own id 41.
		assertEquals("n1", form(request("friend/deleteFriendCircle.do")).get("circleId"));
		waitFor(() -> "删除成功".equals(toast()));
	}
}
