/*
 * Checks the order list for sellers and buyers. It sends the type and company id, sums each
 * order's lines, filters by status, and handles refresh racing with load-more. One buyer test
 * follows the buy-again action into BuyActivity and pays with a password. ORDERS is a shared
 * answer with one order and two detail lines.
 */
package com.telvalor.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.marketing.MarketingOrderDetailActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class BuyBillActivityTest extends CompanySliceBase {

	/**
	 * One order with objectId 21 and two lines, 80×1 and 20×1, giving a total of 100.0.
	 */
	private static final String ORDERS = ok(null, "[{\"id\":\"o9\",\"objectId\":21,\"status\":\"1\",\"userNickName\":\"李四\","
			+ "\"detailList\":[{\"name\":\"上门保洁\",\"price\":\"80\",\"num\":\"1\"},{\"name\":\"擦窗\",\"price\":\"20\",\"num\":\"1\"}]}]");

	@Test
	public void soldOrdersAreListedWithTheirTotalAndOpenTheirDetail() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("fw/getOrderList.do", ORDERS);
		// The "type" extra is passed on unchanged as the request's type parameter.
		BuyBillActivity a = open(BuyBillActivity.class, intent(BuyBillActivity.class).putExtra("type", "seller"));
		later(500);
		Map<String, String> sent = form(request("fw/getOrderList.do"));
		assertEquals("seller", sent.get("type"));
		assertEquals("55", sent.get("companyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		assertNotNull(withText(row(list, 0), "共计2件商品 合计：100.0"));
		tap(list, 0, R.id.tv_orderDetail);
		Intent detail = nextStarted();
		assertEquals(MarketingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
	}

	@Test
	public void aBuyerBuysAgainWithThePayPassword() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("fw/getOrderList.do", ORDERS);
		answer("fw/payOrder.do", ok(null, "[]"));
		BuyBillActivity bills = open(BuyBillActivity.class, intent(BuyBillActivity.class).putExtra("type", "buyer"));
		later(500);
		RecyclerView list = bills.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		// The buy-again button starts BuyActivity, and that started intent is then used to open
		// it.
		tap(list, 0, R.id.tv_bn2);
		BuyActivity a = open(BuyActivity.class, nextStarted());
		// The cost shown is ￥80, the price of the first detail line.
		assertEquals("￥80", text(a, R.id.costTv));
		click(a, R.id.buyBtn);
		pay("123456");
		Map<String, String> sent = form(request("fw/payOrder.do"));
		// The product id sent is the order's objectId 21, and the password comes from the pay
		// step.
		assertEquals("21", sent.get("productId"));
		assertEquals("123456", sent.get("payPwd"));
		assertEquals("55", sent.get("companyId"));
		waitFor(a::isFinishing);
	}

	@Test
	public void anOrdersTotalCountsTheQuantityOfEachLine() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// Only the first line's num changes to 2, so the total is 80×2 + 20×1 = 180.0 while the
		// count stays at two lines.
		answer("fw/getOrderList.do", ORDERS.replace("\"num\":\"1\"},{", "\"num\":\"2\"},{"));
		BuyBillActivity a = open(BuyBillActivity.class, intent(BuyBillActivity.class).putExtra("type", "seller"));
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		assertNotNull(withText(row(list, 0), "共计2件商品 合计：180.0"));
	}

	@Test
	public void pickingAFilterAsksForTheOrdersOfThatStatus() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("fw/getOrderList.do", ORDERS);
		BuyBillActivity a = open(BuyBillActivity.class, intent(BuyBillActivity.class).putExtra("type", "buyer"));
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		requests.clear();
		click(a, R.id.selectTv);
		// Picking "已付款" asks for status "1" and starts again from page 1.
		pickInPopup("已付款");
		later(500);
		Map<String, String> sent = form(request("fw/getOrderList.do"));
		assertEquals("1", sent.get("status"));
		assertEquals("1", sent.get("page"));
	}

	@Test
	public void pullingToRefreshWhileTheNextPageIsAnsweredShowsTheFirstPageAgain() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		StringBuilder page = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			page.append(i == 0 ? "" : ",").append("{\"id\":\"o").append(i).append("\",\"status\":\"1\",\"detailList\":[]}");
		}
		String first = ok(null, page.append("]").toString());
		answer("fw/getOrderList.do", first);
		BuyBillActivity a = open(BuyBillActivity.class, intent(BuyBillActivity.class).putExtra("type", "buyer"));
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		// the next page is on its way when the user pulls to refresh
		answer("fw/getOrderList.do", ORDERS);
		requests.clear();
		a.onLoadMoreRequested();
		later(500);
		// The load-more request for page 2 is already on its way when refresh is called.
		a.onRefresh();
		assertEquals("2", form(request("fw/getOrderList.do")).get("page"));

		answer("fw/getOrderList.do", first);
		requests.clear();
		later(500);
		// The refresh asks for page 1, and the list ends at the first page's ten rows.
		assertEquals("1", form(request("fw/getOrderList.do")).get("page"));
		waitFor(() -> count(list) == 10);
	}
}
