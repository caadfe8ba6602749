/*
 * Checks paging in the service market's U选 list. The dispatcher answers each list request by its
 * page field: page 1 gets ten entries, page 2 gets three, and any other page gets none. Reaching
 * the tenth row must therefore grow the list to thirteen. Row 0 must still be page 1's first
 * entry, which shows that the second page went below the first.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ServiceUListFragmentTest extends FragmentTestBase {

	@Test
	public void scrollingToTheEndOfAFullPageAddsPageTwoBelowTheFirst() {
		server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
			@Override
			public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
				requests.add(r);
				// ten entries in the cart on page 1, three on page 2
				int n = "1".equals(form(r).get("page")) ? 10 : "2".equals(form(r).get("page")) ? 3 : 0;
				StringBuilder list = new StringBuilder();
				for (int i = 0; i < n; i++) {
					// Ids join k, the page and the index, so page 1's first entry is k10 and page
					// 2's first is k20; the last assertion depends on this.
					list.append(i == 0 ? "" : ",").append("{\"id\":\"k").append(form(r).get("page")).append(i)
							.append("\",\"lastOrderTime\":\"2024-05-01\",\"packageList\":[{\"price\":\"10\",\"config\":{\"name\":\"云盘\"}}]}");
				}
				return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
						.setBody(ok(null, "[" + list + "]"));
			}
		});
		signIn();
		// the service market's U选 tab
		BaseTabActivity a = openType(BaseTabActivity.class, 24);
		((ViewPager) a.findViewById(R.id.main_vp_container)).setCurrentItem(2);
		RecyclerView lv = listOf(a, ServiceUListFragment.class, 10);
		// the list shown down to its end (ten entries, then the load-more row)
		row(lv, 10);
		later(1000);
		// 10 entries from page 1 plus 3 from page 2 give 13.
		waitFor(() -> rows(lv) == 13);
		// If page two had been put above, row 0 would hold k20 instead of k10.
		assertEquals("k10", ((com.telvalor.bean.UkEntity) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getItem(0)).getId());
	}
}
