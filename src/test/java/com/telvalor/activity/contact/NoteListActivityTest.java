/*
 * Checks the notes list reached from a friend's profile. The profile's layout_biji starts
 * NoteListActivity, which waits a second before asking for the friend's notes by userName. For
 * that friend's notes each row's deleteBtn is hidden. 转事项 on toGoalBtn starts CreateMatterActivity
 * with the note's title and content. Picking 组织公开 in the selectTv popup reloads with isPublic "2",
 * and a pull-to-refresh whose reload fails must still stop the spinner.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class NoteListActivityTest extends SocialTestBase {

	@Test
	public void aFriendsNoteFromTheirProfileBecomesAMatter() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", "{\"result\":\"000\",\"user\":{\"id\":\"u-2\",\"userName\":\"13900000002\",\"nickName\":\"李四\",\"isFriend\":1}}");
		// The note's userNames field holds its title and content holds the HTML body, matching
		// what CreateNoteActivity sends.
		answer("friend/getUserFriendCircleList.do", ok(null, "[{\"id\":\"n-1\",\"userNames\":\"周会纪要\",\"content\":\"<p>下周一发布</p>\","
				+ "\"isPublic\":\"5\",\"user\":{\"mobile\":\"13900000002\",\"nickName\":\"李四\"}}]"));
		UserInfoActivity profile = open(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
				.putExtra("id", "13900000002").putExtra("from", 1));
		waitFor(() -> "李四".equals(((TextView) profile.findViewById(R.id.userNameTv)).getText().toString()));
		click(profile, R.id.layout_biji);
		Intent notes = nextStarted();
		assertEquals(NoteListActivity.class.getName(), notes.getComponent().getClassName());

		NoteListActivity a = open(NoteListActivity.class, notes);
		// The list's first load is delayed, so the test waits a full second before reading the
		// request.
		later(1000);
		Map<String, String> asked = form(request("friend/getUserFriendCircleList.do"));
		assertEquals("13900000002", asked.get("userName"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("下周一发布"));
		assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteBtn).getVisibility());

		tap(list, 0, R.id.toGoalBtn);
		clickInDialog("转事项");
		Intent matter = nextStarted();
		assertEquals(CreateMatterActivity.class.getName(), matter.getComponent().getClassName());
		assertEquals("周会纪要", matter.getStringExtra("title"));
		// The content is only checked to contain the text, not to equal the HTML it was stored as.
		assertTrue(matter.getStringExtra("content").contains("下周一发布"));
	}

	@Test
	public void theVisibilityPickedOnAFriendsNotesIsSent() {
		me("13800000001", "u-1");
		answer("friend/getUserFriendCircleList.do", ok(null, "[]"));
		NoteListActivity a = open(NoteListActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
				.putExtra("nickName", "李四").putExtra("userName", "13900000002"));
		later(1000);
		// The first load is settled and cleared so that the only request left is the reload from
		// the filter choice.
		settle();
		requests.clear();
		a.findViewById(R.id.selectTv).performClick();
		withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "组织公开").performClick();
		// The filtered reload also goes out after a delay.
		later(600);
		assertEquals("2", form(request("friend/getUserFriendCircleList.do")).get("isPublic"));
	}

	@Test
	public void aRefusedReloadOfAFriendsNotesStopsTheRefreshSpinner() {
		me("13800000001", "u-1");
		// Every load of the list is refused with code "001" in this test.
		answer("friend/getUserFriendCircleList.do", fail("001", "加载失败"));
		NoteListActivity a = open(NoteListActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
				.putExtra("nickName", "李四").putExtra("userName", "13900000002"));
		later(1000);
		SwipeRefreshLayout swipe = a.findViewById(R.id.swipeLayout);
		// the user pulls the list down
		swipe.setRefreshing(true);
		a.onRefresh();
		later(600);
		settle();
		assertFalse(swipe.isRefreshing());
	}
}
