/*
 * Checks the product list screen for helping with sales: bulk promote and withdraw, promoting a
 * single row, and how refresh and load-more interact while a page request is still in flight. The
 * list endpoint's answer is swapped between steps, and the recorded requests are cleared, so each
 * assertion sees only the call it is meant to see.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class FindMarketingGoodsActivityTest extends CompanySliceBase {

	@Test
	public void allGoodsArePromotedAndWithdrawnInOneGo() {
		login("13800000001", "u1");
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"g1\",\"name\":\"上门保洁\"}]"));
		answer("hp/productAllUp.do", ok(null, "[]"));
		answer("hp/productAllDown.do", ok(null, "[]"));
		FindMarketingGoodsActivity a = open(FindMarketingGoodsActivity.class);
		// Advances the clock so the first list request is sent before its page parameter is read.
		later(500);
		assertEquals("1", form(request("fw/getFwListNew.do")).get("page"));
		click(a, R.id.market_key);
		// Clicking the one-key button must send the bulk-promote call before its success toast can
		// appear.
		request("hp/productAllUp.do");
		waitFor(() -> toasted("一键助销成功"));
		click(a, R.id.cancel_market_key);
		request("hp/productAllDown.do");
		waitFor(() -> toasted("一键取消助销成功"));
	}

	@Test
	public void tappingAProductsPricePromotesThatProduct() {
		login("13800000001", "u1");
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"g1\",\"name\":\"上门保洁\"}]"));
		FindMarketingGoodsActivity a = open(FindMarketingGoodsActivity.class);
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		// Tapping a row's price view promotes that row, so productId is the row's id "g1".
		tap(list, 0, R.id.stv_price);
		assertEquals("g1", form(request("hp/productUp.do")).get("productId"));
		waitFor(() -> toasted("助销成功"));
	}

	@Test
	public void pullingToRefreshWhileTheNextPageIsAnsweredShowsTheFirstPageAgain() {
		login("13800000001", "u1");
		StringBuilder page = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			// Ten items fill a page, which leaves room for a load-more call to ask for page 2.
			page.append(i == 0 ? "" : ",").append("{\"id\":\"g").append(i).append("\",\"name\":\"上门保洁\"}");
		}
		String first = ok(null, page.append("]").toString());
		answer("fw/getFwListNew.do", first);
		FindMarketingGoodsActivity a = open(FindMarketingGoodsActivity.class);
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		// the next page is on its way when the user pulls to refresh
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"h1\",\"name\":\"家电清洗\"}]"));
		// Clearing the requests ensures that request() below only sees calls made after this
		// point.
		requests.clear();
		a.onLoadMoreRequested();
		later(500);
		a.onRefresh();
		// The load-more call that was already on its way asked for page 2, even though refresh was
		// called after it.
		assertEquals("2", form(request("fw/getFwListNew.do")).get("page"));

		// Restoring the ten-item answer makes the refresh's reply fill the list again.
		answer("fw/getFwListNew.do", first);
		requests.clear();
		later(500);
		// The refresh asks for page 1, and the list ends at 10 rows with no page-2 item added.
		assertEquals("1", form(request("fw/getFwListNew.do")).get("page"));
		waitFor(() -> count(list) == 10);
	}
}
