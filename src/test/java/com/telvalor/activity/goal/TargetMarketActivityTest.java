/*
 * Checks the reward board. It asks for open goals with isMine "0", starting at page 1, lists the
 * served goal, and opens its detail screen when the card is tapped. A second test shows that a
 * pull-down while page two is pending still leads to a page-one request.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TargetMarketActivityTest extends SliceTestBase {

	@Test
	public void theRewardBoardListsOpenRewardsAndOpensOne() {
		signIn();
		answer("target/getResumeTargetList.do", ok(null, "[{\"id\":\"g9\",\"name\":\"找供应商\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"endTime\":\"2026-12-31\",\"rewardCost\":\"50\",\"content\":\"华东地区\"}]"));
		TargetMarketActivity a = open(TargetMarketActivity.class);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		Map<String, String> asked = form(request("target/getResumeTargetList.do"));
		assertEquals("0", asked.get("isEnd"));
		assertEquals("0", asked.get("isMine"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = rows(a.findViewById(R.id.recyclerView), 1);
		assertEquals("找供应商", text(list, 0, R.id.name));

		tapInRow(list, 0, R.id.cardView);
		Intent next = nextStarted();
		assertEquals(GoalDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail screen receives the tapped row's id as targetId.
		assertEquals("g9", next.getStringExtra("targetId"));
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append("{\"id\":\"g" + k + "\",\"name\":\"找供应商\",\"isEnd\":\"0\",\"isApprove\":\"1\","
					+ "\"endTime\":\"2026-12-31\",\"rewardCost\":\"50\",\"content\":\"华东地区\"}");
		}
		answer("target/getResumeTargetList.do", ok(null, ten + "]"));
		TargetMarketActivity a = open(TargetMarketActivity.class);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		rows(a.findViewById(R.id.recyclerView), 10);

		// the list's end is reached and its next page is asked for
		answer("target/getResumeTargetList.do", ok(null, "[]"));
		requests.clear();
		a.onLoadMoreRequested();
		later(300);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		// The load-more request comes first after the clear; the page-one request is looked for
		// only after the record is emptied again.
		assertEquals("2", form(request("target/getResumeTargetList.do")).get("page"));

		requests.clear();
		later(300);
		assertEquals("1", form(request("target/getResumeTargetList.do")).get("page"));
	}
}
