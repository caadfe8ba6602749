/*
 * Checks that the examine list, after asking for its second page, still reloads page one when it
 * is pulled down before that page's answer is handled. The test serves ten rows and waits for all
 * of them. It then queues a one-row second page, triggers load-more and then refresh, and reads
 * the page field of the requests sent in turn.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ObjectExamineListActivityTest extends SliceTestBase {

	/**
	 * Builds one list entry as JSON with the given id as a quoted string; every other field is the
	 * same for each entry.
	 */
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
		answer("schedule/getControlListByObjectId.do", ok(null, ten + "]"));
		ObjectExamineListActivity a = open(ObjectExamineListActivity.class);
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getControlListByObjectId.do", ok(null, "[" + control("11") + "]"));
		requests.clear();
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		assertEquals("2", form(request("schedule/getControlListByObjectId.do")).get("page"));

		requests.clear();
		later(1100);
		assertEquals("1", form(request("schedule/getControlListByObjectId.do")).get("page"));
	}
}
