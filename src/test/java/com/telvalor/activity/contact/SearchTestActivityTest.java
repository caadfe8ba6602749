/*
 * Tests position search opened with type 岗位. One test checks that typing a term sends a first-page
 * request with that term. The other checks that a search and a refresh started together still
 * leave each position in the list once. Both count rows through the adapter's data.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchTestActivityTest extends SocialTestBase {

	/**
	 * Builds a reply of count positions with ids p-from through p-(from+count-1). For positions(0,
	 * 3) the names are 岗位0, 岗位1 and 岗位2, and a comma goes before every entry but the first.
	 */
	private static String positions(int from, int count) {
		StringBuilder b = new StringBuilder("[");
		for (int i = from; i < from + count; i++) {
			b.append(i == from ? "" : ",").append("{\"id\":\"p-" + i + "\",\"positionName\":\"岗位" + i + "\",\"isCharge\":\"0\",\"ssoParameList\":[]}");
		}
		return ok(null, b + "]");
	}

	@Test
	public void aTypedTermSearchesThePositions() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("flow/searchImportFlowPositionList.do", positions(0, 3));
		SearchTestActivity a = open(SearchTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchTestActivity.class).putExtra("type", "岗位"));
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("岗位2"));

		a.query.setText("会计");
		later(600);
		// The request that carried positionName 会计 must ask for page 1.
		assertEquals("1", sentWith("flow/searchImportFlowPositionList.do", "positionName", "会计").get("page"));
	}

	@Test
	public void aSearchAndARefreshAtOnceShowEachPositionOnce() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("flow/searchImportFlowPositionList.do", positions(0, 10));
		countRequests();
		SearchTestActivity a = open(SearchTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchTestActivity.class).putExtra("type", "岗位"));
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		// the user types a term and pulls the list down before the search has gone out
		a.query.setText("岗位");
		a.onRefresh();
		quiet();
		// Ten rows, not twenty, means the two overlapping loads did not both append the same
		// positions.
		assertEquals(10, count(list));
	}

	/**
	 * Counts the adapter's data list rather than the views on screen, so rows that are not laid
	 * out are counted too.
	 */
	private static int count(RecyclerView list) {
		return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
	}
}
