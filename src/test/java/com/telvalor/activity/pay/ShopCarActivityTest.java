/*
 * Checks the import cart's total and its two submit paths. A charged cart asks for the pay
 * password and then broadcasts and toasts. A free cart asks only for a confirmation and sends an
 * empty password. Both post the cart items as JSON to payForShopping.
 */
package com.telvalor.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class ShopCarActivityTest extends CompanySliceBase {

	/**
	 * Builds a two-item cart, a position p1 and a regime r1, whose isCharge strings are the prices
	 * under test. The list keeps its order, so item 0 in the posted JSON is p1.
	 */
	private static ArrayList<PayBean> cart(String positionCharge, String regimeCharge) {
		UinFlowPosition position = new UinFlowPosition();
		position.setId("p1");
		position.setIsCharge(positionCharge);
		PayBean<UinFlowPosition> p = new PayBean<>();
		p.setObjectType("岗位");
		p.setObjectId("p1");
		p.setObj(position);
		UinRegime regime = new UinRegime();
		regime.setId("r1");
		regime.setIsCharge(regimeCharge);
		PayBean<UinRegime> r = new PayBean<>();
		r.setObjectType("制度");
		r.setObjectId("r1");
		r.setObj(regime);
		ArrayList<PayBean> list = new ArrayList<>();
		list.add(p);
		list.add(r);
		return list;
	}

	@Test
	public void paidTemplatesAreImportedForTheirTotal() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		ShopCarActivity a = open(ShopCarActivity.class, intent(ShopCarActivity.class).putExtra("mSelectedList", cart("30", "20")));
		// 30 plus 20 gives the ￥50.0 total.
		assertEquals("￥50.0", text(a, R.id.chargeTv));
		click(a, R.id.preBtn);
		pay("123456");
		Map<String, String> sent = form(request("commandStar/payForShopping.do"));
		assertEquals("123456", sent.get("payPwd"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("13800000001", sent.get("userName"));
		JSONArray items = JSON.parseArray(sent.get("payShoppingJson"));
		assertEquals(2, items.size());
		assertEquals("p1", items.getJSONObject(0).getString("objectId"));
		waitFor(a::isFinishing);
		assertTrue(broadcast("com.telvalor.save_stardetail"));
		later(10);
		assertEquals("导入成功", toast());
	}

	@Test
	public void freeTemplatesNeedNoPassword() {
		login("13800000001", "u1");
		ShopCarActivity a = open(ShopCarActivity.class, intent(ShopCarActivity.class).putExtra("mSelectedList", cart("0", "")));
		// An empty isCharge counts as zero: "0" plus "" totals ￥0.0. With no charge the screen
		// shows confirmButton instead of the password entry.
		assertEquals("￥0.0", text(a, R.id.chargeTv));
		click(a, R.id.preBtn);
		inDialog(R.id.confirmButton).performClick();
		Map<String, String> sent = form(request("commandStar/payForShopping.do"));
		assertEquals("", sent.get("payPwd"));
		waitFor(a::isFinishing);
	}
}
