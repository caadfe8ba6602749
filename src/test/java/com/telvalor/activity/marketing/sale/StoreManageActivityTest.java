/*
 * Checks the store management screen. With a current store id saved, it loads the store by that
 * id, shows its name, address and labels, and asks for the store's home data. With no id saved, it
 * shows a notice and sends no store request.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class StoreManageActivityTest extends CompanySliceBase {

	@Test
	public void theCurrentStoreIsShownWithItsLabels() {
		login("13800000001", "u1");
		// The saved current store id is sent as the id parameter, giving "s5".
		MyApplication.getInstance().getSP().edit().putString("13800000001_current_store_id", "s5").commit();
		answer("shop/getStoreByStoreId.do", ok("{\"id\":\"s5\",\"storeName\":\"云律师小店\",\"address\":\"北京朝阳\",\"label\":\"法律,咨询\"}", "[]"));
		StoreManageActivity a = open(StoreManageActivity.class);
		assertEquals("s5", form(request("shop/getStoreByStoreId.do")).get("id"));
		waitFor(() -> "云律师小店".equals(text(a, R.id.tv_name)));
		assertEquals("北京朝阳", text(a, R.id.tv_address));
		// The label "法律,咨询" is shown as separate tags inside tradeLayout, so "咨询" appears on its
		// own.
		assertNotNull(withText(a.findViewById(R.id.tradeLayout), "咨询"));
		assertEquals("s5", form(request("shop/getStoreHomeData.do")).get("storeId"));
	}

	@Test
	public void withoutAStoreTheScreenSaysSo() {
		login("13800000001", "u1");
		StoreManageActivity a = open(StoreManageActivity.class);
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_showStore).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layout_store).getVisibility());
		later(500);
		// Even after 500 ms no request for the store has been sent.
		assertTrue(sent("shop/getStoreByStoreId.do").isEmpty());
	}
}
