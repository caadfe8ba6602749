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

	private static String text(RecyclerView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	@Test
	public void aDashboardTileIsAddedAndShownInTheSellerCenter() {
		login("13800000001", "u1");
		// as the seller center's data link opens it
		SaleCenterDataMgrActivity a = open(SaleCenterDataMgrActivity.class, intent(SaleCenterDataMgrActivity.class).putExtra("type", 1));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 8);
		assertEquals("店铺数据", text(list, 0, R.id.titleTv));
		assertEquals("收藏", text(list, 5, R.id.titleTv));
		String before = text(list, 5, R.id.actionBtn);
		tap(list, 5, R.id.actionBtn);
		String after = text(list, 5, R.id.actionBtn);
		assertEquals("添加".equals(before) ? "移除" : "添加", after);

		SaleCenterDataMgrActivity again = open(SaleCenterDataMgrActivity.class, intent(SaleCenterDataMgrActivity.class).putExtra("type", 1));
		RecyclerView list2 = again.findViewById(R.id.lv);
		waitFor(() -> count(list2) == 8);
		assertEquals(after, text(list2, 5, R.id.actionBtn));

		answer("shop/getStoreCensus.do", ok("{\"访客\":12,\"收藏\":3}", "[]"));
		SaleCenterActivity center = open(SaleCenterActivity.class);
		RecyclerView tiles = center.findViewById(R.id.dataRecycle);
		request("shop/getStoreCensus.do");
		List<String> shown = new ArrayList<>();
		for (Object tile : ((BaseQuickAdapter) tiles.getAdapter()).getData()) {
			shown.add(((SaleData) tile).getTitle() + ((SaleData) tile).getNum());
		}
		assertTrue(shown.contains("访客12"));
		assertEquals("移除".equals(after), shown.contains("收藏3"));
	}
}
