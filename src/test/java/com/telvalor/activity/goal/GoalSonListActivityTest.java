/*
 * Covers the sub-goal list opened under goal g1: its first request, the row it draws and accepting
 * a sub-goal from that row, then a fast two-character search that must still leave exactly one
 * row. Both tests open the screen with the same extras the goal's card uses, including a newly
 * built UinCommandType.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UinCommandType;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class GoalSonListActivityTest extends SliceTestBase {

	@Test
	public void subGoalsAreListedAndOneIsAccepted() {
		signIn();
		// isApprove "0" is the state in which the row is expected to read 待接受 and offer the accept
		// button.
		answer("target/getChildrenTargetList.do", ok(null, "[{\"id\":\"s1\",\"name\":\"华东区\",\"isEnd\":\"0\",\"isApprove\":\"0\","
				+ "\"endTime\":\"2026-12-31\",\"content\":\"签约五家\"}]"));
		answer("target/updateTargetIsApprove.do", "{\"result\":\"000\",\"resultInfo\":\"已接受\"}");
		// as the goal's "目标分解" card opens it
		GoalSonListActivity a = open(GoalSonListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalSonListActivity.class).putExtra("id", "g1").putExtra("targetShowType", "1,2")
				.putExtra("commandType", new UinCommandType()));
		Map<String, String> asked = form(request("target/getChildrenTargetList.do"));
		assertEquals("g1", asked.get("parentId"));
		assertEquals("1", asked.get("page"));
		assertEquals("0", asked.get("isEnd"));
		RecyclerView list = rows(a.findViewById(R.id.lv), 1);
		assertEquals("华东区", text(list, 0, R.id.name));
		assertEquals("待接受", text(list, 0, R.id.goal_hasgone));

		tapInRow(list, 0, R.id.acceptBtn);
		Map<String, String> sent = form(request("target/updateTargetIsApprove.do"));
		assertEquals("s1", sent.get("targetId"));
		// Accepting posts the row's own id, s1, rather than the parent's id.
		assertEquals("1", sent.get("isApprove"));
		waitFor(() -> "已接受".equals(toast()));
	}

	@Test
	public void twoLettersTypedQuicklyShowTheSubGoalsOnce() {
		signIn();
		answer("target/getChildrenTargetList.do", ok(null, "[{\"id\":\"s1\",\"name\":\"华东区\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"endTime\":\"2026-12-31\",\"content\":\"签约五家\"}]"));
		GoalSonListActivity a = open(GoalSonListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalSonListActivity.class).putExtra("id", "g1").putExtra("targetShowType", "1,2")
				.putExtra("commandType", new UinCommandType()));
		RecyclerView list = rows(a.findViewById(R.id.lv), 1);
		countRequests();

		// the second letter comes before the first search is answered
		android.widget.EditText query = a.findViewById(R.id.query);
		// The two setText calls run back to back, so the two searches can overlap; the row check
		// below expects that overlap not to double the list.
		query.setText("华");
		query.setText("华东");
		quiet();
		rows(list, 1);
		assertEquals("华东区", text(list, 0, R.id.name));
	}
}
