/*
 * Drives matter search from its first request to checkout. One chargeable matter is queued as the
 * reply, and the opening request must carry the current company id c-1 and page 1. The row is then
 * ticked and saved from the toolbar, which starts the cart screen with that matter.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.pay.ShopCarActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SearchMatterActivityTest extends SocialTestBase {

	@Test
	public void aTickedMatterGoesToTheCartToBeBought() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("flow/searchImportFlowMatterList.do", ok(null, "[{\"id\":\"mt-1\",\"matterName\":\"采购审批\",\"isSystem\":0,\"isCharge\":\"20\","
				+ "\"ssoParameList\":[],\"createUser\":{\"nickName\":\"王五\"}}]"));
		SearchMatterActivity a = open(SearchMatterActivity.class);
		later(600);
		Map<String, String> asked = form(request("flow/searchImportFlowMatterList.do"));
		assertEquals("c-1", asked.get("companyId"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("采购审批"));

		tap(list, 0, R.id.checkBox);
		Toolbar bar = a.getToolbar();
		// One ticked row turns the first toolbar item's title into an import count, here 导入1项.
		assertEquals("导入1项", bar.getMenu().getItem(0).getTitle().toString());
		bar.getMenu().performIdentifierAction(R.id.action_save, 0);
		later(300);
		Intent cart = nextStarted();
		assertEquals(ShopCarActivity.class.getName(), cart.getComponent().getClassName());
		List<?> items = (List<?>) cart.getSerializableExtra("mSelectedList");
		assertEquals(1, items.size());
		// The cart receives a serialized list; its single entry must carry the matter id mt-1, the
		// object type 事项 and the isCharge value 20 as its single charge.
		com.telvalor.bean.PayBean<?> item = (com.telvalor.bean.PayBean<?>) items.get(0);
		assertEquals("事项", item.getObjectType());
		assertEquals("mt-1", item.getObjectId());
		assertEquals("20", item.getSingleCharge());
	}
}
