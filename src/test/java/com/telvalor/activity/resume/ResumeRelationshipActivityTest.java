/*
 * Tests the relationship list that the resume page opens. The title extra chooses which list
 * endpoint is fetched. The helper serves two people on the given path and waits for both rows. The
 * classmates test checks the first-page request, the row name, and the friend request sent from
 * the add button of the second row. The peers test only checks that its own endpoint is called
 * with the user id.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Classmates, alumni and peers found from my resume; a tap sends a friend request. */
public class ResumeRelationshipActivityTest extends ListTestBase {

	/**
	 * The title must be one the screen maps to the given path; otherwise the served reply is never
	 * fetched and the row wait does not end.
	 */
	private ResumeRelationshipActivity people(String title, String path) {
		login("13800000000", "u1");
		answer(path, ok(null, "[{\"userName\":\"13900000001\",\"nickName\":\"同学甲\"},{\"userName\":\"13900000002\",\"nickName\":\"同学乙\"}]"));
		ResumeRelationshipActivity a = open(ResumeRelationshipActivity.class, intent(ResumeRelationshipActivity.class).putExtra("title", title));
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() >= 2);
		later();
		return a;
	}

	@Test
	public void myClassmatesAreListedAndOneIsAskedToBeMyFriend() {
		ResumeRelationshipActivity a = people("同学", "user/findMySchoolFellow");
		Map<String, String> asked = form(request("user/findMySchoolFellow"));
		assertEquals("u1", asked.get("userId"));
		// Paging starts at current 0 on the first fetch.
		assertEquals("0", asked.get("current"));
		RecyclerView lv = a.findViewById(R.id.lv);
		assertEquals("同学乙", ((TextView) row(lv, 1, R.id.tv_name)).getText().toString());

		// The add button on row 1 sends that row's userName, 13900000002, as the friend to
		// request.
		tap(lv, 1, R.id.tv_addUser);
		Map<String, String> sent = form(request("circle/addFriend.shtml"));
		assertEquals("13900000002", sent.get("friendUserName"));
		assertEquals("u1", sent.get("userId"));
		waitFor(() -> "添加圈友申请已发送".equals(toast()));
	}

	@Test
	public void peersComeFromTheirOwnList() {
		people("同行", "user/findMyPeer");
		assertEquals("u1", form(request("user/findMyPeer")).get("userId"));
	}
}
