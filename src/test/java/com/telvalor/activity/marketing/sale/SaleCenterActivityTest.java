/*
 * Checks the seller center's list of services, which is asked for with the company, current store
 * and user ids. Status decides whether a row offers delist or relist, and the edit and delete
 * actions have their own effects. The second test covers paging and a store-change event posted on
 * EventBus, which reloads from page 1 and replaces the rows.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.marketing.CreateServiceMarketModelActivity;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Map;

public class SaleCenterActivityTest extends CompanySliceBase {

	@Test
	public void mySellingServicesAreListedDelistedEditedAndDeleted() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// Without this preference the list request would have no "s5" storeId to assert.
		MyApplication.getInstance().getSP().edit().putString("13800000001_current_store_id", "s5").commit();
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"f1\",\"name\":\"上门保洁\",\"status\":0},{\"id\":\"f2\",\"name\":\"深度保洁\",\"status\":1}]"));
		answer("fw/saleUpdateStatus.do", ok(null, "[]"));
		answer("fw/deleteFwSale.shtml", ok(null, "[]"));
		SaleCenterActivity a = open(SaleCenterActivity.class);
		Map<String, String> sent = form(request("fw/getFwListNew.do"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("s5", sent.get("storeId"));
		assertEquals("u1", sent.get("userId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		// Status 0 rows offer "下架" (delist) and status 1 rows offer "重新上架" (relist).
		assertNotNull(withText(row(list, 0), "下架"));
		assertNotNull(withText(row(list, 1), "重新上架"));

		// Delisting f1 sends status "1", and its row then flips to the relist label.
		tap(list, 0, R.id.tv_xj);
		sent = form(request("fw/saleUpdateStatus.do"));
		assertEquals("f1", sent.get("id"));
		assertEquals("1", sent.get("status"));
		waitFor(() -> withText(row(list, 0), "重新上架") != null);

		// Edit opens the service-setup screen tested in CreateServiceMarketModelActivityTest.
		tap(list, 1, R.id.tv_bj);
		Intent edit = nextStarted();
		assertEquals(CreateServiceMarketModelActivity.class.getName(), edit.getComponent().getClassName());
		// Deleting f2 sends its id, and the list drops from 2 rows to 1.
		tap(list, 1, R.id.tv_delete);
		assertEquals("f2", form(request("fw/deleteFwSale.shtml")).get("id"));
		waitFor(() -> count(list) == 1);
	}

	@Test
	public void anotherStoreStartsItsListFromTheFirstPage() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		MyApplication.getInstance().getSP().edit().putString("13800000001_current_store_id", "s5").commit();
		StringBuilder page = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			page.append(i == 0 ? "" : ",").append("{\"id\":\"f").append(i).append("\",\"name\":\"上门保洁\",\"status\":0}");
		}
		answer("fw/getFwListNew.do", ok(null, page.append("]").toString()));
		SaleCenterActivity a = open(SaleCenterActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);
		// Clearing before the refresh lets the assertion see only the refresh's page-1 request.
		requests.clear();
		a.onRefresh();
		later(600);
		assertEquals("1", form(request("fw/getFwListNew.do")).get("page"));
		later(300);
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"g1\",\"name\":\"深度保洁\",\"status\":0}]"));
		requests.clear();
		// After a full ten-row page, load-more asks for page 2 and appends its one row, giving 11.
		a.onLoadMoreRequested();
		later(600);
		assertEquals("2", form(request("fw/getFwListNew.do")).get("page"));
		waitFor(() -> count(list) == 11);

		requests.clear();
		answer("fw/getFwListNew.do", ok(null, "[{\"id\":\"h1\",\"name\":\"家电清洗\",\"status\":0}]"));
		// The store-change event makes the screen reload from page 1 and replace all 11 rows with
		// the one new row, instead of continuing at page 3.
		EventBus.getDefault().post(new EventCenter(EventCenter.MARKET_SALE_STORECHANGE));
		assertEquals("1", form(request("fw/getFwListNew.do")).get("page"));
		waitFor(() -> count(list) == 1);
		assertNotNull(withText(row(list, 0), "家电清洗"));
	}
}
