/*
 * Opens the order detail screen with an order passed as the "entity" extra, and checks the total
 * line.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.bean.UinServiceOrder;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MarketingOrderDetailActivityTest extends CompanySliceBase {

	@Test
	public void anOrdersTotalCountsTheQuantityOfEachLine() {
		login("13800000001", "u1");
		UinServiceOrder order = JSON.parseObject("{\"id\":\"o9\",\"orderNo\":\"NO9\",\"status\":\"1\",\"detailList\":["
				+ "{\"name\":\"上门保洁\",\"price\":\"80\",\"num\":\"2\"},{\"name\":\"擦窗\",\"price\":\"20\",\"num\":\"1\"}]}", UinServiceOrder.class);
		MarketingOrderDetailActivity a = open(MarketingOrderDetailActivity.class, intent(MarketingOrderDetailActivity.class).putExtra("entity", order));
		// Two detail lines give "2件", while the sum uses quantities: 80×2 + 20×1 = 180.0.
		assertEquals("共计2件商品 合计：180.0", text(a, R.id.tv_total));
	}
}
