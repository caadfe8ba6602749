/*
 * Tests the order list of the type-19 tab screen. In the first test one order is shown with its
 * first product and its computed total, and it opens its detail. The second test answers from its
 * own dispatcher, which serves ten orders for page 1 and two for page 2. It checks that reaching
 * the end of the list appends the second page below the first. That dispatcher adds each request
 * to requests, which the wait for page 2 reads.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.marketing.MarketingOrderDetailActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinServiceOrder;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MarketingOrderFragmentTest extends FragmentTestBase {

	@Test
	public void theOrdersOfMyPromotedProductsAreTotalledAndOneOpens() {
		answer("hp/orderList.do", ok(null, "[{\"id\":\"h1\",\"status\":\"1\",\"user\":{\"nickName\":\"买家甲\"},"
				+ "\"detailList\":[{\"name\":\"茶叶礼盒\",\"num\":\"2\",\"price\":\"88\"},{\"name\":\"茶杯\",\"num\":\"1\",\"price\":\"12\"}]}]"));
		// Replies for the totals and members paths are given as well, since the same type-19
		// screen also loads them when it opens.
		answer("hp/totalMoney.do", ok("{\"nowMoney\":\"0\"}", "[]"));
		answer("hp/myMember.do", ok("{}", "[]"));
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 19);
		later(1000);
		assertEquals("1", form(request("hp/orderList.do")).get("page"));
		RecyclerView lv = find(a, MarketingOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("茶叶礼盒", ((TextView) row(lv, 0).findViewById(R.id.nameTv)).getText().toString());
		// The total 188.0 is 2 × 88 + 1 × 12, summed over both detail lines and printed as a
		// decimal.
		assertEquals("共计2件商品 合计：188.0", ((TextView) row(lv, 0).findViewById(R.id.tv_total)).getText().toString());

		tap(lv, 0, R.id.tv_orderDetail);
		Intent detail = nextStarted();
		assertEquals(MarketingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("h1", ((UinServiceOrder) detail.getSerializableExtra("entity")).getId());
	}

	@Test
	public void theNextPageOfOrdersIsAddedBelowTheFirst() {
		// The reply is built from each request itself, so one path can answer different pages; any
		// other path gets an empty list with an empty model.
		server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
			@Override
			public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
				requests.add(r);
				// ten orders on page 1, two on page 2
				int n = !r.getPath().endsWith("hp/orderList.do") ? 0 : "1".equals(form(r).get("page")) ? 10 : "2".equals(form(r).get("page")) ? 2 : 0;
				StringBuilder list = new StringBuilder();
				for (int i = 0; i < n; i++) {
					// Ids restart at h0 on each page, so page 2 repeats h0 and h1; the check on
					// item 0 below shows that page 1 still heads the list.
					list.append(i == 0 ? "" : ",").append("{\"id\":\"h").append(i).append("\",\"status\":\"1\",\"user\":{\"nickName\":\"买家\"},"
							+ "\"detailList\":[{\"name\":\"茶杯\",\"num\":\"1\",\"price\":\"12\"}]}");
				}
				return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
						.setBody(ok("{}", "[" + list + "]"));
			}
		});
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 19);
		later(1000);
		RecyclerView lv = find(a, MarketingOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 10);
		// the list shown down to its load-more row
		row(lv, 10);
		later(1000);
		waitFor(() -> requests.stream().anyMatch(r -> "2".equals(form(r).get("page"))));
		settle();
		// The 12 rows are the 10 orders of page 1 plus the 2 of page 2 appended below them.
		assertEquals(12, rows(lv));
		assertEquals("h0", ((UinServiceOrder) ((BaseQuickAdapter) lv.getAdapter()).getItem(0)).getId());
	}
}
