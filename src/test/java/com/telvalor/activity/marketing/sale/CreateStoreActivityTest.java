/*
 * Fills in the store-creation form and a rich-text introduction, saves, and checks the JSON body
 * and that the screen finishes.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CreateStoreActivityTest extends CompanySliceBase {

	@Test
	public void aStoreIsOpenedWithItsDetailsAndIntroduction() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("shop/insertOrUpdateShop.do", ok(null, "[]"));
		CreateStoreActivity a = open(CreateStoreActivity.class);
		type(a, R.id.storeNameEt, "一号店");
		type(a, R.id.telEt, "010-1234");
		type(a, R.id.addressEt, "科技园");
		type(a, R.id.lableEt, "保洁");
		click(a, R.id.contentTv);
		later(300);
		// The introduction editor returns HTML under "content" with request code 1001, and it is
		// sent as h5StoreData.
		result(a, 1001, new Intent().putExtra("content", "<p>欢迎</p>"));
		menu(a.getToolbar(), R.id.action_save);

		JSONObject sent = JSON.parseObject(request("shop/insertOrUpdateShop.do").getBody().readUtf8());
		assertEquals("一号店", sent.getString("storeName"));
		assertEquals("010-1234", sent.getString("tel"));
		assertEquals("科技园", sent.getString("address"));
		assertEquals("保洁", sent.getString("label"));
		assertEquals("<p>欢迎</p>", sent.getString("h5StoreData"));
		// The company id goes out under the key "conpanyId", with the value set by inCompany.
		assertEquals("55", sent.getString("conpanyId"));
		assertEquals("u1", sent.getString("userId"));
		waitFor(a::isFinishing);
	}
}
