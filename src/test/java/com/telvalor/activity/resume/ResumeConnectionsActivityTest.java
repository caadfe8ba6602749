/*
 * Tests the recommended-people screen. It serves one person with two friends, opens the screen,
 * checks that the fetch carries the signed-in user id, and then checks the row's position and
 * friend name. It finishes by tapping the row's add button and checking the friend request that is
 * sent.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Recommended people (from the "find resumes" hub); each of a person's friends can be added. */
public class ResumeConnectionsActivityTest extends ListTestBase {

	@Test
	public void aRecommendedFriendIsAskedToBeMyFriend() {
		login("13800000000", "u1");
		// ext is a JSON string nested inside the JSON reply, which is why the position name is
		// escaped twice.
		answer("friends/findFriendsByUserId", ok(null, "[{\"userName\":\"13900000001\",\"nickName\":\"人脉甲\",\"ext\":\"{\\\"positionName\\\":\\\"经理\\\"}\","
				+ "\"friendsList\":[{\"userName\":\"13900000011\",\"nickName\":\"朋友一\"},{\"userName\":\"13900000012\",\"nickName\":\"朋友二\"}]}]"));
		ResumeConnectionsActivity a = open(ResumeConnectionsActivity.class);
		assertEquals("u1", form(request("friends/findFriendsByUserId")).get("userId"));
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() >= 1);
		later();
		assertEquals("经理", ((TextView) row(lv, 0, R.id.tv_postion)).getText().toString());
		// The row's bottom-left slot shows the second friend, and the add button next to it
		// targets that same friend, 13900000012.
		assertEquals("朋友二", ((TextView) row(lv, 0, R.id.left_bottom_name)).getText().toString());

		tap(lv, 0, R.id.left_bottom_add);
		Map<String, String> sent = form(request("circle/addFriend.shtml"));
		assertEquals("13900000012", sent.get("friendUserName"));
		assertEquals("u1", sent.get("userId"));
		waitFor(() -> "添加圈友申请已发送".equals(toast()));
	}
}
