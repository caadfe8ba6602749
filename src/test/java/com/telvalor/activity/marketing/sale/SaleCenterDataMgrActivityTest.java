/*
 * Checks that a statistic turned on in the data management screen shows up as a tile on the seller
 * center. The census answer carries two counts, but only one tile shows at first. Adding the
 * second re-fetches the census and adds its tile to the center's grid.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.bean.SaleData;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SaleCenterDataMgrActivityTest extends CompanySliceBase {

	/**
	 * Turns each grid item into its title followed by its count, for example "访客" and 12 become
	 * "访客12".
	 */
	private static List<String> tiles(RecyclerView grid) {
		List<String> shown = new ArrayList<>();
		for (Object tile : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
			shown.add(((SaleData) tile).getTitle() + ((SaleData) tile).getNum());
		}
		return shown;
	}

	@Test
	public void aDashboardTileIsAddedToTheSellerCenter() {
		login("13800000001", "u1");
		// The census answer holds counts for two statistics, though only the first is shown as a
		// tile before anything is added.
		answer("shop/getStoreCensus.do", ok("{\"访客\":12,\"收藏\":3}", "[]"));
		SaleCenterActivity center = open(SaleCenterActivity.class);
		RecyclerView grid = center.findViewById(R.id.dataRecycle);
		request("shop/getStoreCensus.do");
		assertTrue(tiles(grid).contains("访客12"));
		assertTrue(!tiles(grid).contains("收藏3"));

		// the seller center's data link
		SaleCenterDataMgrActivity a = open(SaleCenterDataMgrActivity.class, intent(SaleCenterDataMgrActivity.class).putExtra("type", 1));
		RecyclerView list = a.findViewById(R.id.lv);
		// Eight statistic rows are listed, with row 5 being "收藏".
		waitFor(() -> count(list) == 8);
		assertEquals("店铺数据", ((TextView) row(list, 0).findViewById(R.id.titleTv)).getText().toString());
		assertEquals("收藏", ((TextView) row(list, 5).findViewById(R.id.titleTv)).getText().toString());
		assertEquals("添加", ((TextView) row(list, 5).findViewById(R.id.actionBtn)).getText().toString());
		requests.clear();
		// Adding the statistic switches its button to "移除" and triggers a new census request,
		// after which the grid gains "收藏3".
		tap(list, 5, R.id.actionBtn);
		assertEquals("移除", ((TextView) row(list, 5).findViewById(R.id.actionBtn)).getText().toString());
		request("shop/getStoreCensus.do");
		waitFor(() -> tiles(grid).contains("收藏3"));
	}
}
