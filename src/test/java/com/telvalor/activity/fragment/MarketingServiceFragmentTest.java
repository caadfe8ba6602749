/*
 * Covers two fragments of the type-19 tab screen against canned replies. The first test checks the
 * earnings figures and the members list of the centre fragment. The second checks the promoted
 * products list and its count, and filtering by a category handed back from the picker screen. It
 * also checks taking a product off sale, after which the list drops that row.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;

public class MarketingServiceFragmentTest extends FragmentTestBase {

	/**
	 * Shared replies for the earnings totals and for the first- and second-level member lists,
	 * used by both tests because both open the same type-19 screen.
	 */
	private static final String TOTALS = ok("{\"totalFetchMoney\":\"320.00\",\"nowMonthTotalMoney\":\"45.50\",\"nowMoney\":\"120.00\"}", "[]");
	private static final String MEMBERS = ok("{\"firstMemberList\":[{\"nickName\":\"小王\"}],\"secondMemberList\":[]}", "[]");

	@Test
	public void myEarningsAndTheMembersIBroughtAreShown() {
		answer("hp/totalMoney.do", TOTALS);
		answer("hp/myMember.do", MEMBERS);
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 19);
		MarketingCenterFragment f = find(a, MarketingCenterFragment.class);
		request("hp/myMember.do");
		RecyclerView first = f.getView().findViewById(R.id.lv);
		// The single entry in firstMemberList gives the one row; the adapter check keeps the wait
		// from reading rows before the list is set up.
		waitFor(() -> first.getAdapter() != null && rows(first) == 1);
		waitFor(() -> "320.00".equals(((TextView) f.getView().findViewById(R.id.total_feeTv)).getText().toString()));
		assertEquals("45.50", ((TextView) f.getView().findViewById(R.id.month_feeTv)).getText().toString());
		assertEquals("120.00", ((TextView) f.getView().findViewById(R.id.balanceTv)).getText().toString());
	}

	@Test
	public void myPromotedProductsAreCountedFilteredByIndustryAndOneIsTakenOff() {
		answer("hp/productList.do", ok(null, "[{\"id\":\"g1\",\"name\":\"茶叶礼盒\",\"price\":88,\"num\":5},"
				+ "{\"id\":\"g2\",\"name\":\"咖啡\",\"price\":30,\"num\":2}]"));
		answer("hp/productDown.do", ok(null, "[]"));
		answer("hp/totalMoney.do", TOTALS);
		answer("hp/myMember.do", MEMBERS);
		signIn();
		// the 助销 tile of the command centre
		BaseTabActivity a = openType(BaseTabActivity.class, 19);
		MarketingServiceFragment f = find(a, MarketingServiceFragment.class);
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		request("hp/productList.do");
		waitFor(() -> rows(lv) == 2);
		// the list's first row is its header
		assertEquals("茶叶礼盒", ((TextView) row(lv, 1).findViewById(R.id.tv_title)).getText().toString());
		// The count 2个 follows the two products in the list reply.
		assertEquals("2个", ((TextView) f.getView().findViewById(R.id.tv_amount)).getText().toString());

		f.getView().findViewById(R.id.type_layout).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		SsoParame tea = new SsoParame();
		tea.setId("7");
		tea.setName("食品");
		ArrayList<SsoParame> picked = new ArrayList<>();
		picked.add(tea);
		requests.clear();
		// The picker's result comes back under request code 1001, with the picked categories under
		// mSecletedList; category 7 must then be sent as categoryId and its name shown as the
		// chosen type.
		shadowOf(a).receiveResult(pick, 1001, new Intent().putExtra("mSecletedList", picked));
		assertEquals("7", form(request("hp/productList.do")).get("categoryId"));
		assertEquals("食品", ((TextView) f.getView().findViewById(R.id.tv_type)).getText().toString());
		waitFor(() -> rows(lv) == 2);

		// Row 2 is the second product, g2, because row 0 is the header.
		tap(lv, 2, R.id.offShelf_layout);
		assertEquals("g2", form(request("hp/productDown.do")).get("productId"));
		waitFor(() -> rows(lv) == 1);
		assertEquals("下架成功", toast());
		// With g2 taken off, row 1 still shows the first product.
		assertEquals("茶叶礼盒", ((TextView) row(lv, 1).findViewById(R.id.tv_title)).getText().toString());
	}
}
