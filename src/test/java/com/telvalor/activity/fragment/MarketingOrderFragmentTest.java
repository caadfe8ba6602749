package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
		answer("hp/totalMoney.do", ok("{\"nowMoney\":\"0\"}", "[]"));
		answer("hp/myMember.do", ok("{}", "[]"));
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 19);
		later(1000);
		assertEquals("1", form(request("hp/orderList.do")).get("page"));
		RecyclerView lv = find(a, MarketingOrderFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("茶叶礼盒", ((TextView) row(lv, 0).findViewById(R.id.nameTv)).getText().toString());
		assertEquals("共计2件商品 合计：100.0", ((TextView) row(lv, 0).findViewById(R.id.tv_total)).getText().toString());

		tap(lv, 0, R.id.tv_orderDetail);
		Intent detail = nextStarted();
		assertEquals(MarketingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("h1", ((UinServiceOrder) detail.getSerializableExtra("entity")).getId());
	}
}
