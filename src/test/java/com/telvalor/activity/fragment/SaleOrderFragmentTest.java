/*
 * Checks the total line SaleOrderFragment shows for one sold order in BaseTabActivity with type
 * 25.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class SaleOrderFragmentTest extends FragmentTestBase {

	@Test
	public void aSoldOrdersTotalCountsTheQuantityOfEachLine() {
		answer("fw/getSaleOrderList.do", ok(null, "[{\"id\":\"h1\",\"status\":\"1\",\"userNickName\":\"买家甲\","
				+ "\"detailList\":[{\"name\":\"茶叶礼盒\",\"num\":\"2\",\"price\":\"88\"},{\"name\":\"茶杯\",\"num\":\"1\",\"price\":\"12\"}]}]"));
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 25);
		later(1000);
		RecyclerView lv = find(a, SaleOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		// The amount is 2 × 88 + 1 × 12 = 188, printed as a double; the count shown for these two
		// lines is 2.
		assertEquals("共计2件商品 合计：188.0", ((TextView) row(lv, 0).findViewById(R.id.tv_total)).getText().toString());
	}
}
