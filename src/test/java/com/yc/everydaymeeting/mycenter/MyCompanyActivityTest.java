/*
 * Checks MyCompanyActivity's paged company list against getCompanys.shtml replies, reading the
 * list through the adapter wrapped by the pull-to-refresh view. The first test waits for two rows,
 * then types a name and waits until the one-row reply replaces them. The second checks that a
 * reply with a null model gives an empty list.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.Map;

/** The old organisation search: a typed name asks for the first page again and replaces the list. */
public class MyCompanyActivityTest extends ListTestBase {

	/**
	 * A ListView with header or footer views wraps its adapter in HeaderViewListAdapter;
	 * unwrapping gives the adapter whose count leaves out those extra rows.
	 */
	private static ListAdapter companies(MyCompanyActivity a) {
		ListAdapter l = ((PullToRefreshListView) a.findViewById(R.id.companylistView)).getRefreshableView().getAdapter();
		return l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l;
	}

	@Test
	public void aTypedNameSearchesFromTheFirstPage() {
		login("13800000000", "u-1");
		answer("company/getCompanys.shtml", ok(null, "[{\"companyId\":\"c-1\",\"companyName\":\"甲公司\"},{\"companyId\":\"c-2\",\"companyName\":\"乙公司\"}]"));
		MyCompanyActivity a = open(MyCompanyActivity.class);
		request("company/getCompanys.shtml");
		waitFor(() -> {
			// Each poll calls later() before counting, so posted list updates can run before the
			// count is read.
			later();
			return companies(a).getCount() == 2;
		});
		answer("company/getCompanys.shtml", ok(null, "[{\"companyId\":\"c-1\",\"companyName\":\"甲公司\"}]"));
		((EditText) a.findViewById(R.id.query)).setText("甲");
		waitFor(() -> {
			later();
			return companies(a).getCount() == 1;
		});
		assertEquals("甲公司", ((UinCompany) companies(a).getItem(0)).getCompanyName());
		// last() picks the latest getCompanys request, the one caused by typing, and not the
		// opening load.
		Map<String, String> asked = form(last("company/getCompanys.shtml"));
		assertEquals("甲", asked.get("companyName"));
		// The search restarts at page 1.
		assertEquals("1", asked.get("page"));
		assertEquals("u-1", asked.get("userId"));
	}

	@Test
	public void aReplyWithoutAListShowsAnEmptyList() {
		login("13800000000", "u-1");
		countRequests();
		// model is null and total is 0; the list must stay empty.
		answer("company/getCompanys.shtml", "{\"result\":\"000\",\"resultInfo\":\"成功\",\"model\":null,\"total\":0}");
		MyCompanyActivity a = open(MyCompanyActivity.class);
		request("company/getCompanys.shtml");
		quiet();
		assertEquals(0, companies(a).getCount());
	}
}
