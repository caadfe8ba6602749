/*
 * Checks that the milestone list of goal g1 ends on page 1 when a pull-down refresh arrives while
 * a load-more request is still pending.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GoalLandListActivityTest extends SliceTestBase {

	/**
	 * id is spliced in unquoted, so each milestone's id is a JSON number.
	 */
	private static String landmark(String id) {
		return "{\"id\":" + id + ",\"name\":\"第一季度\",\"content\":\"完成签约\",\"endTime\":\"2026-03-31\",\"createTime\":\"2026-01-01 09:00:00\"}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		// Ten milestones make up the first page, the count the later rows check waits for.
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(landmark("" + k));
		}
		answer("target/getTargetDetailList.shtml", ok(null, ten + "]"));
		countRequests();
		GoalLandListActivity a = open(GoalLandListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoalLandListActivity.class).putExtra("id", "g1"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.rv_list), 10);

		// the list's end is reached and its next page is asked for
		answer("target/getTargetDetailList.shtml", ok(null, "[" + landmark("11") + "]"));
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		// The last request to that path must ask for page 1, so the pull-down's request has to
		// come after the load-more's.
		assertEquals("1", lastPage("target/getTargetDetailList.shtml"));
	}
}
