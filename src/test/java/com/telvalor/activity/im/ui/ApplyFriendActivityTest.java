/*
 * Checks the friend-request list. On open it queries the logged-in user's add-friend matters and
 * shows each row, and a row with isEnd "2" shows the refused label. Tapping the add button on the
 * pending first row posts an agree call for that request id.
 */
package com.telvalor.activity.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class ApplyFriendActivityTest extends SocialTestBase {

	@Test
	public void aPendingFriendRequestIsAcceptedAnAnsweredOneShowsItsAnswer() {
		me("13800000001", "u-1");
		answer("schedule/selectAddFriend.do", ok(null, "[{\"id\":\"fr-1\",\"userName\":\"13900000007\",\"isEnd\":\"0\",\"createTime\":\"2027-01-05\"},"
				+ "{\"id\":\"fr-2\",\"userName\":\"13900000008\",\"isEnd\":\"2\",\"createTime\":\"2027-01-04\"}]"));
		answer("schedule/setMatterIsAgree.do", okInfo("已添加为好友"));
		ApplyFriendActivity a = open(ApplyFriendActivity.class);
		Map<String, String> asked = form(request("schedule/selectAddFriend.do"));
		// The query filters by the user id as otherTypeId and by the add-friend matter type.
		assertEquals("u-1", asked.get("otherTypeId"));
		assertEquals("添加好友", asked.get("matterType"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("13900000007"));
		assertTrue(rows(list).contains("已拒绝"));

		tap(list, 0, R.id.addBtn);
		Map<String, String> agreed = form(request("schedule/setMatterIsAgree.do"));
		assertEquals("fr-1", agreed.get("id"));
		// Agreeing sends isAgree "1" with the logged-in user name rather than the user id.
		assertEquals("1", agreed.get("isAgree"));
		assertEquals("13800000001", agreed.get("userName"));
		waitFor(() -> "已添加为好友".equals(toast()));
	}
}
