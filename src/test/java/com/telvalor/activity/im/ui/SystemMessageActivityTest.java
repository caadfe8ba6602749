/*
 * Checks the system message list. It loads messages by the user's name, and tapping the check
 * button on an unread control reminder opens the control-apply screen for the message's group. It
 * then marks that message read by message id and user id.
 */
package com.telvalor.activity.im.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class SystemMessageActivityTest extends SocialTestBase {

	@Test
	public void anUnreadMessageIsMarkedReadAndOpensItsControl() {
		me("13800000001", "u-1");
		// The single message is unread (readType 0), with type 2 and groupId 77; opening it must
		// pass that group on.
		answer("message/getMessage.do", ok(null, "[{\"id\":\"msg-1\",\"userId\":\"u-1\",\"type\":2,\"groupId\":\"77\",\"readType\":0,"
				+ "\"title\":\"管控提醒\",\"context\":\"<p>请填报</p>\",\"insertTime\":\"2027-01-05 09:00\"}]"));
		answer("message/updateMessageCount.do", okInfo("ok"));
		SystemMessageActivity a = open(SystemMessageActivity.class);
		assertEquals("13800000001", form(request("message/getMessage.do")).get("userId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("管控提醒"));

		tap(list, 0, R.id.tv_check);
		Intent control = nextStarted();
		assertEquals(com.telvalor.activity.schedule.ApplyControlActivity.class.getName(), control.getComponent().getClassName());
		assertEquals("77", control.getStringExtra("groupId"));
		// The started screen gets type 1, not the message's own type 2.
		assertEquals(1, control.getIntExtra("type", 0));
		// The read mark is sent after the screen is started.
		Map<String, String> read = form(request("message/updateMessageCount.do"));
		assertEquals("msg-1", read.get("id"));
		assertEquals("u-1", read.get("userId"));
	}
}
