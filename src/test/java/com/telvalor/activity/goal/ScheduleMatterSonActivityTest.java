/*
 * Checks that the child matter list, pulled down while its second page is pending, ends with a
 * page-one request. The test serves ten matters and waits for all of them. It then triggers
 * load-more and refresh and lets requests settle before reading the last page asked for.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScheduleMatterSonActivityTest extends SliceTestBase {

	private static String matter(String id) {
		return "{\"id\":\"" + id + "\",\"matterTitle\":\"采购审批\",\"matterType\":\"事项\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"isCurrnetEnd\":\"0\",\"managePerson\":\"我\",\"createUser\":{\"nickName\":\"同事\"}}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(matter("" + k));
		}
		answer("schedule/getChildrenMatterList.do", ok(null, ten + "]"));
		countRequests();
		ScheduleMatterSonActivity a = open(ScheduleMatterSonActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScheduleMatterSonActivity.class).putExtra("id", "g1"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getChildrenMatterList.do", ok(null, "[" + matter("11") + "]"));
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		// Only the last request on this path counts, so the refresh's page-one request must come
		// after the load-more request.
		assertEquals("1", lastPage("schedule/getChildrenMatterList.do"));
	}
}
