/*
 * Checks that the my-expose goal list, pulled down while its second page is pending, sends a
 * page-one request after the page-two one. Ten served goals fill the list before load-more and
 * refresh are triggered. Each request's page field is read after earlier ones are cleared.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class TargetMyExposeActivityTest extends SliceTestBase {

	/**
	 * One goal entry as JSON. Callers pass ids such as g1 to g11, and every other field is fixed.
	 */
	private static String goal(String id) {
		return "{\"id\":\"" + id + "\",\"name\":\"找供应商\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"endTime\":\"2026-12-31\",\"rewardCost\":\"50\",\"content\":\"华东地区\"}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(goal("g" + k));
		}
		answer("target/getMyExposeTargetList.do", ok(null, ten + "]"));
		TargetMyExposeActivity a = open(TargetMyExposeActivity.class);
		later(300);
		rows((RecyclerView) a.findViewById(R.id.recyclerView), 10);

		// the list's end is reached and its next page is asked for
		answer("target/getMyExposeTargetList.do", ok(null, "[" + goal("g11") + "]"));
		requests.clear();
		a.onLoadMoreRequested();
		later(300);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		assertEquals("2", form(request("target/getMyExposeTargetList.do")).get("page"));

		requests.clear();
		later(300);
		assertEquals("1", form(request("target/getMyExposeTargetList.do")).get("page"));
	}
}
