/*
 * Drives the history screen's goals tab end to end against canned server replies. One finished
 * goal is listed. Typing a query is checked to send the search text together with the company set
 * by inCompany and the USER name. Tapping the goal's card is checked to open its detail with the
 * goal's id.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.contact.HistoryFootActivity;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class HistoryTargetFragmentTest extends FragmentTestBase {

	@Test
	public void pastGoalsAreSearchedAndOneOpens() {
		answer("target/getHistoryTargetList.do", ok(null, "[{\"id\":\"t9\",\"name\":\"去年营收\",\"isEnd\":\"1\",\"isApprove\":\"1\",\"endTime\":\"2024-12-31\","
				+ "\"createUser\":{\"nickName\":\"老板\"},\"commandType\":{\"typeName\":\"业绩\",\"isExamine\":0},\"dutyUserList\":[],\"examineUserList\":[]}]"));
		signIn();
		inCompany("c1", "3");
		// the 足迹 entry of the centres
		HistoryFootActivity a = open(HistoryFootActivity.class);
		later(600);
		HistoryTargetFragment f = tab(a, HistoryTargetFragment.class, "目标");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		// Clearing the recorded requests first makes the following lookup see only the search that
		// the typed text sets off, not the tab's first load.
		requests.clear();
		((EditText) f.getView().findViewById(R.id.query)).setText("营收");
		Map<String, String> sent = form(request("target/getHistoryTargetList.do"));
		assertEquals("营收", sent.get("name"));
		assertEquals("c1", sent.get("companyId"));
		assertEquals(USER, sent.get("createName"));

		tap(lv, 0, R.id.cardView);
		Intent next = nextStarted();
		assertEquals(GoalDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("t9", next.getStringExtra("targetId"));
	}
}
