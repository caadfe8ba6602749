/*
 * Checks that the child approval list, pulled down while its second page is pending, ends with a
 * page-one request. Instead of clearing recorded requests, it lets all traffic settle and reads
 * the page field of the last request on the list path.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScheduleExamineSonActivityTest extends SliceTestBase {

	private static String control(String id) {
		return "{\"id\":\"" + id + "\",\"approveTitle\":\"请假\",\"approveContent\":\"两天\",\"nickName\":\"同事\",\"isEnd\":\"0\","
				+ "\"isCurrnetEnd\":\"0\",\"createTime\":\"2026-12-16 18:00:00\"}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(control("" + k));
		}
		answer("schedule/getChildrenApproveList.do", ok(null, ten + "]"));
		countRequests();
		ScheduleExamineSonActivity a = open(ScheduleExamineSonActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScheduleExamineSonActivity.class).putExtra("id", "g1"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getChildrenApproveList.do", ok(null, "[" + control("11") + "]"));
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		// lastPage keeps the page of the final matching request, so "1" here means the refresh's
		// request was sent after the load-more request for page two.
		assertEquals("1", lastPage("schedule/getChildrenApproveList.do"));
	}
}
