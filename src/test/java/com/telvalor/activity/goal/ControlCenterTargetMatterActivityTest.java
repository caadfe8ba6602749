/*
 * Checks that a pull-down refresh made while the next page is still being answered leaves the list
 * on page 1. Ten matter types fill the first page, a load-more is asked for, and the refresh must
 * be the last page requested.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ControlCenterTargetMatterActivityTest extends SliceTestBase {

	/**
	 * One matter type's JSON; only the id varies, so rows differ only by it.
	 */
	private static String matterType(String id) {
		return "{\"id\":\"" + id + "\",\"matterName\":\"采购\",\"type\":\"流程\",\"matterDesc\":\"办公用品\",\"adminUserList\":[],\"currentUserName\":\"我\"}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(matterType("" + k));
		}
		answer("flow/getCenterTargetMatterList.do", ok(null, ten + "]"));
		countRequests();
		ControlCenterTargetMatterActivity a = open(ControlCenterTargetMatterActivity.class, new Intent(RuntimeEnvironment.getApplication(), ControlCenterTargetMatterActivity.class).putExtra("id", "c1"));
		quiet();
		// The first page must show all ten rows before the end of the list is reached.
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("flow/getCenterTargetMatterList.do", ok(null, "[" + matterType("11") + "]"));
		a.onLoadMoreRequested();
		later(600);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		// The latest list request asked for page 1, so the refresh was sent after the load-more
		// rather than the pending load-more winning.
		assertEquals("1", lastPage("flow/getCenterTargetMatterList.do"));
	}
}
