/*
 * Checks that the fans screen asks for the followers of the account named in its intent, lists
 * them, and opens a chat with a tapped follower.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.im.ui.ChatActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FansActivityTest extends SocialTestBase {

	@Test
	public void theFansOfTheServiceAccountAreListedAndOneIsChattedWith() {
		me("13800000001", "u-1");
		answer("company/getFollowAccountList.shtml", ok(null, "[{\"userName\":\"13900000005\",\"nickName\":\"王五\",\"createTime\":\"1798761600000\"}]"));
		FansActivity a = open(FansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("accountId", "s-1"));
		// The account id from the "accountId" extra is sent as "uid", and this list asks for page
		// "0".
		Map<String, String> asked = form(request("company/getFollowAccountList.shtml"));
		assertEquals("s-1", asked.get("uid"));
		assertEquals("0", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("王五"));

		// The chat is addressed by the follower's userName, not by the nick name shown in the row.
		tap(list, 0, R.id.join_meeting);
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000005", chat.getStringExtra("identify"));
	}
}
