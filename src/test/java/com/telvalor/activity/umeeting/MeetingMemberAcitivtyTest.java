/*
 * The meeting owner manages members. The screen gets the meeting through its "entity" extra, and
 * that meeting's userId matches the signed-in user's name. Deleting a row after confirming sends
 * the row's user name and the meeting id, and the count drops from 2 to 1. Deleting the last
 * member is refused with a toast and sends nothing.
 */
package com.telvalor.activity.umeeting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MeetingMemberAcitivtyTest extends SliceTestBase {

	@Test
	public void theOwnerRemovesAnAttendeeButNotTheLastOne() {
		signIn();
		answer("uinMeetings/searchMeetingJoinUsersInfo.shtml", "{\"result\":\"000\",\"userList\":[{\"userName\":\"13900000000\","
				+ "\"nickName\":\"王五\"},{\"userName\":\"13700000000\",\"nickName\":\"赵六\"}]}");
		answer("schedule/cancelJoinMeeting.shtml", "{\"result\":\"000\",\"resultInfo\":\"\"}");
		// userId "13800000000" is the number the other tests see the signed-in user send, which
		// makes this user the owner.
		UinMeetingsEntity meeting = JSON.parseObject("{\"id\":\"5\",\"userId\":\"13800000000\"}", UinMeetingsEntity.class);
		// as the meeting page's members area opens it
		MeetingMemberAcitivty a = open(MeetingMemberAcitivty.class, new Intent(RuntimeEnvironment.getApplication(),
				MeetingMemberAcitivty.class).putExtra("id", "5").putExtra("entity", meeting));
		RecyclerView list = rows(a.findViewById(R.id.lv), 2);
		TextView count = a.findViewById(R.id.numTv);
		assertEquals("成员2人", count.getText().toString());

		// Row 0 is 王五, so the cancel request must carry that row's user name "13900000000".
		tapInRow(list, 0, R.id.tv_item_bgaswipe_delete);
		tapInDialog("确定");
		Map<String, String> sent = form(request("schedule/cancelJoinMeeting.shtml"));
		assertEquals("13900000000", sent.get("userId"));
		assertEquals("5", sent.get("meetingId"));
		waitFor(() -> "成员1人".contentEquals(count.getText()));

		// With the list cleared, a size of 0 at the end proves that the refused delete sent no
		// request at all.
		requests.clear();
		rows(list, 1);
		tapInRow(list, 0, R.id.tv_item_bgaswipe_delete);
		tapInDialog("确定");
		assertEquals("成员不能少于一人", toast());
		assertEquals(0, requests.size());
	}
}
