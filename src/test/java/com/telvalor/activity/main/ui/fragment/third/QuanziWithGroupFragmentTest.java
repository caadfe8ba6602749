/*
 * Tests the circles drawer on the third tab: the list loaded for the signed-in user, its cache in
 * shared preferences, chats opened from rows, the two action buttons, and a failed load that falls
 * back to the cached copy. drawer switches to the tab and returns the drawer container, and every
 * lookup in these tests goes through it. In CIRCLES, the group row (msgType 0) opens a group chat
 * and the person row (msgType 1) opens a one-to-one chat.
 */
package com.telvalor.activity.main.ui.fragment.third;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.telvalor.activity.find.SearchFriendActivity;
import com.telvalor.activity.group.CreateGroupActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.main.MainActivity;
import com.tencent.imsdk.TIMConversationType;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;

import org.junit.Test;

public class QuanziWithGroupFragmentTest extends AppTestBase {

	private static final String CIRCLES = "[{\"circleName\":\"我的圈子\",\"circleNum\":\"2\",\"onLineNum\":1,\"type\":1,\"groupList\":["
			+ "{\"id\":\"g-1\",\"name\":\"读书会\",\"msgType\":\"0\",\"username\":\"tx-g-1\",\"onlineNum\":\"1\",\"memberNum\":\"8\"},"
			+ "{\"id\":\"p-2\",\"name\":\"李四\",\"msgType\":\"1\",\"username\":\"lisi\",\"isUserOnline\":\"1\"}]}]";

	/**
	 * The third tab is clicked first, so the drawer is looked up only once that tab is shown.
	 */
	private View drawer(MainActivity a) {
		click(a, R.id.tab_third);
		return a.findViewById(R.id.left_container);
	}

	@Test
	public void myCirclesAreListedAndCachedAndARowOpensItsChat() {
		login("13800000000");
		answer("circle/getCircleEntityList_20170703.do", ok(null, CIRCLES));
		MainActivity a = open(MainActivity.class);
		View drawer = drawer(a);
		// The load request names the logged-in user under userName.
		assertEquals("13800000000", form(request("circle/getCircleEntityList_20170703.do")).get("userName"));
		ExpandableListView list = ((PullToRefreshExpandableListView) drawer.findViewById(R.id.main_pull_refresh_view)).getRefreshableView();
		// The one circle in the reply becomes one group in the expandable list, and loadingTv is
		// gone once it is shown.
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
		assertEquals(View.GONE, drawer.findViewById(R.id.loadingTv).getVisibility());
		// Expanding the group brings its child rows into view, so the taps by text below can find
		// them.
		list.expandGroup(0);
		idle();
		// Drains the intents started so far, so the next one read is the chat.
		while (nextStarted() != null) {
		}
		UiTaps.tap(drawer, "读书会");
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// identify carries the row's username, not its id or its name.
		assertEquals("tx-g-1", chat.getStringExtra("identify"));
		assertEquals(TIMConversationType.Group, chat.getSerializableExtra("type"));
		list.setSelectedChild(0, 1, true);
		idle();
		UiTaps.tap(drawer, "李四");
		Intent c2c = nextStarted();
		assertEquals("lisi", c2c.getStringExtra("identify"));
		assertEquals(TIMConversationType.C2C, c2c.getSerializableExtra("type"));
		// the list is kept for the next start, under the user's name
		assertEquals(CIRCLES.replace(" ", ""), MyApplication.getInstance().getSP().getString("chat_conversation_13800000000", "").replace(" ", ""));

		// The floating button opens group creation, and the query view opens friend search.
		drawer.findViewById(R.id.fab_button_group).performClick();
		assertEquals(CreateGroupActivity.class.getName(), nextStarted().getComponent().getClassName());
		drawer.findViewById(R.id.query).performClick();
		assertEquals(SearchFriendActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aRefusedLoadKeepsTheCachedCircles() {
		login("13800000000");
		// Seeds the cache under chat_conversation_ plus the user name, the key the first test
		// checks, and then makes the load fail with code 001.
		MyApplication.getInstance().getSP().edit().putString("chat_conversation_13800000000", CIRCLES).commit();
		answer("circle/getCircleEntityList_20170703.do", fail("001", "失败"));
		MainActivity a = open(MainActivity.class);
		View drawer = drawer(a);
		request("circle/getCircleEntityList_20170703.do");
		ExpandableListView list = ((PullToRefreshExpandableListView) drawer.findViewById(R.id.main_pull_refresh_view)).getRefreshableView();
		// After the refused load the loading text is hidden, and the one cached circle is still
		// shown with its name in the groupto view.
		waitFor(() -> drawer.findViewById(R.id.loadingTv).getVisibility() == View.GONE);
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals("我的圈子", ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.groupto)).getText().toString());
	}
}
