package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;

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
		later(500);
		assertEquals("1", form(request("fw/getFwListNew.do")).get("page"));
		click(a, R.id.market_key);
		request("hp/productAllUp.do");
		waitFor(() -> toasted("一键助销成功"));
		click(a, R.id.cancel_market_key);
		request("hp/productAllDown.do");
		waitFor(() -> toasted("一键取消助销成功"));
	}
}
