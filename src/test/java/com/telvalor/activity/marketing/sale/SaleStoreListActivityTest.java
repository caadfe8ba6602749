/*
 * Checks the store list for the current company: picking a row makes it the current store, and the
 * save menu opens store creation.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class SaleStoreListActivityTest extends CompanySliceBase {

	@Test
	public void theCurrentStoreIsPicked() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("shop/getStoreByCompanyId.do", ok(null, "[{\"id\":\"s5\",\"storeName\":\"一号店\"},{\"id\":\"s7\",\"storeName\":\"二号店\"}]"));
		SaleStoreListActivity a = open(SaleStoreListActivity.class);
		// The company id is sent under the key "conpanyId".
		assertEquals("55", form(request("shop/getStoreByCompanyId.do")).get("conpanyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		// Tapping the second row makes "s7" the stored current store and shows a success toast.
		tap(list, 1, R.id.list_itease_layout);
		assertEquals("切换成功", toast());
		assertEquals("s7", com.telvalor.base.Setting.getMyAppSpWithStoreId());
		// The save menu item here opens CreateStoreActivity instead of saving.
		menu(a.getToolbar(), R.id.action_save);
		assertEquals(CreateStoreActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
