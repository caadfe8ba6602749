/*
 * Tests the chat screen on top of a logged-in IM session, with chats opened by an "identify" extra
 * and a TIMConversationType "type" extra. A sent text appears both in the message list and as a
 * row in the main screen's conversation tab. A group chat fetches its cloud-meeting settings and
 * its members' online states to fill the subtitle and extend menu. Unsent text survives closing
 * and reopening, and typing "@" in a group without a stored record leaves the chat open.
 */
package com.telvalor.activity.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ChatActivityTest extends SocialTestBase {

	@Test
	public void aSentMessageShowsInTheChatAndInTheConversationList() {
		loginIm("13800000001");
		// The main screen is opened first with its conversation tab shown, so that list is live,
		// and empty, before any message exists.
		MainActivity main = open(MainActivity.class);
		click(main, R.id.tab_third);
		ListView conversations = main.findViewById(R.id.conversation_list);
		assertEquals(0, conversations.getAdapter().getCount());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
		intent.putExtra("identify", "13900000002");
		intent.putExtra("type", TIMConversationType.C2C);
		ChatActivity chat = open(ChatActivity.class, intent);
		((EditText) chat.findViewById(R.id.input)).setText("明天九点开会");
		click(chat, R.id.btn_send);

		ListView messages = chat.findViewById(R.id.list);
		assertEquals(1, messages.getAdapter().getCount());
		assertTrue(rows(messages).contains("明天九点开会"));
		// Sending clears the input box.
		assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
		// The conversation list updates asynchronously from the IM layer, hence the poll.
		waitFor(() -> conversations.getAdapter().getCount() == 1);
		String row = rows(conversations);
		assertTrue(row, row.contains("明天九点开会"));
		assertTrue(row, row.contains("13900000002"));
	}

	/**
	 * Builds the chat intent with the two extras the screen reads: the peer or group identifier
	 * and the conversation type.
	 */
	private ChatActivity openChat(String identify, TIMConversationType type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
		intent.putExtra("identify", identify);
		intent.putExtra("type", type);
		return open(ChatActivity.class, intent);
	}

	@Test
	public void aCircleChatCountsWhoIsOnlineAndOffersItsCloudMeeting() {
		loginIm("13800000001");
		// The meeting reply names the logged-in user as the meeting's user and points the room
		// site at the mock server. Its host password is what the opened link is expected to carry.
		answer("circle/getGroupOpenMeeting.do", "{\"result\":\"000\",\"isOpenMeeting\":1,\"model\":{\"userId\":\"13800000001\","
				+ "\"groupOnlineSite\":\"" + server.url("room") + "\",\"hostpwd\":\"h-1\",\"meetpwd\":\"m-1\",\"yunwuMeetId\":\"77\"}}");
		// Five states: two Online, one PushOnline and two Offline. Only Offline counts as away, so
		// 3 of 5 are online and the subtitle reads (3/5).
		answer("im/getUserOnlineState.do", ok(null, "[{\"state\":\"Online\"},{\"state\":\"PushOnline\"},{\"state\":\"Offline\"},"
				+ "{\"state\":\"Online\"},{\"state\":\"Offline\"}]"));
		ChatActivity chat = openChat("@TGS#g1", TIMConversationType.Group);

		// The group id is sent as hxGroupId, and the online-state query sends the group id as
		// userName with type "1".
		assertEquals("@TGS#g1", form(request("circle/getGroupOpenMeeting.do")).get("hxGroupId"));
		Map<String, String> sent = form(request("im/getUserOnlineState.do"));
		assertEquals("1", sent.get("type"));
		assertEquals("@TGS#g1", sent.get("userName"));
		TextView subtitle = chat.findViewById(R.id.toolbar_subtitle);
		waitFor(() -> "(3/5)".equals(subtitle.getText().toString()));

		// The extend menu is expected to offer the cloud-meeting entry and no transfer entry.
		click(chat, R.id.btn_add);
		GridView items = chat.findViewById(R.id.extend_menu);
		waitFor(() -> rows(items).contains("云会议"));
		assertTrue(!rows(items).contains("转账"));
		// The meeting entry is taken as the last adapter position and clicked with a null view.
		int meeting = items.getAdapter().getCount() - 1;
		items.performItemClick(null, meeting, 0);
		Intent room = nextStarted();
		assertEquals(Intent.ACTION_VIEW, room.getAction());
		// The view intent carries the host password and role "1".
		assertEquals("h-1", room.getData().getQueryParameter("pwd"));
		assertEquals("1", room.getData().getQueryParameter("role"));
	}

	@Test
	public void unsentTextIsKeptAsADraftAndComesBackWhenTheChatReopens() {
		loginIm("13800000001");
		answer("im/getUserOnlineState.do", ok(null, "[{\"state\":\"Offline\"}]"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
		intent.putExtra("identify", "13900000002");
		intent.putExtra("type", TIMConversationType.C2C);
		// This first chat is driven by its own controller so it can be paused, stopped and
		// destroyed, the path over which the draft must be kept.
		ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, intent).setup();
		ChatActivity chat = first.get();
		// Waiting for the offline subtitle lets the screen's startup work finish before typing.
		waitFor(() -> "离线".equals(((TextView) chat.findViewById(R.id.toolbar_subtitle)).getText().toString()));
		((EditText) chat.findViewById(R.id.input)).setText("还没写完");
		first.pause().stop().destroy();
		idle();

		ChatActivity again = openChat("13900000002", TIMConversationType.C2C);
		assertEquals("还没写完", ((EditText) again.findViewById(R.id.input)).getText().toString());
	}

	@Test
	public void typingAtInACircleWithNoLocalRecordKeepsTheChatOpen() {
		loginIm("13800000001");
		ChatActivity chat = openChat("@TGS#g2", TIMConversationType.Group);
		((EditText) chat.findViewById(R.id.input)).setText("@");
		assertEquals("@", ((EditText) chat.findViewById(R.id.input)).getText().toString());
		// The "@" stays in the box and the screen does not finish.
		assertTrue(!chat.isFinishing());
	}
}
