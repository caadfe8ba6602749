/*
 * Checks the matter list's paging when a pull-down comes before the next page's reply.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MatterListActivityTest extends SliceTestBase {

	private static String matter(String id) {
		return "{\"id\":\"" + id + "\",\"matterTitle\":\"采购审批\",\"matterType\":\"事项\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"isCurrnetEnd\":\"0\",\"managePerson\":\"我\",\"createUser\":{\"nickName\":\"同事\"}}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(matter("m" + k));
		}
		answer("schedule/getMatterListByObjectId.do", ok(null, ten + "]"));
		MatterListActivity a = open(MatterListActivity.class);
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getMatterListByObjectId.do", ok(null, "[" + matter("m11") + "]"));
		requests.clear();
		// requests is cleared first, so the two checks below see only the load-more's request and
		// then the refresh's.
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		// Right after the pull-down, only the page 2 request has gone out; the refresh's page 1
		// request follows after another wait.
		assertEquals("2", form(request("schedule/getMatterListByObjectId.do")).get("page"));

		requests.clear();
		later(1100);
		// After a further 1100 ms the page 1 request goes out, so the list ends on the refreshed
		// first page.
		assertEquals("1", form(request("schedule/getMatterListByObjectId.do")).get("page"));
	}
}
