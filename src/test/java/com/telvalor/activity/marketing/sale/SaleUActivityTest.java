/*
 * Checks the customer list, which is asked for with the company id. One test sets a customer's VIP
 * level and places a phone call to them; the other checks that a refresh made while page 2 is
 * still on its way loads page 1 again.
 */
package com.telvalor.activity.marketing.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class SaleUActivityTest extends CompanySliceBase {

	@Test
	public void aCustomerGetsAVipLevelAndIsCalled() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("meetingSite/getRoomUserList.do", ok(null, "[{\"id\":\"k1\",\"userId\":9,\"nickName\":\"李四\",\"mobileNo\":\"13800000002\",\"state\":\"1\",\"totalFee\":\"80\",\"detailList\":[]}]"));
		answer("meetingSite/setUserVipLevel.do", ok(null, "[]"));
		SaleUActivity a = open(SaleUActivity.class);
		assertEquals("55", form(request("meetingSite/getRoomUserList.do")).get("companyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);

		tap(list, 0, R.id.tv_item_vip);
		// Choosing "星级3" sends vipLevel "3" for the row's userId 9, not its id "k1", with the
		// logged-in user as sellUserId.
		pick("星级3");
		Map<String, String> sent = form(request("meetingSite/setUserVipLevel.do"));
		assertEquals("u1", sent.get("sellUserId"));
		assertEquals("9", sent.get("userId"));
		assertEquals("3", sent.get("vipLevel"));
		waitFor(() -> toasted("设置成功"));

		// Granting CALL_PHONE up front lets the call start once the dialog is confirmed.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		tap(list, 0, R.id.iv_tel_phone);
		pick("确定");
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call URI is built from the row's mobileNo.
		assertEquals("tel:13800000002", call.getDataString());
	}

	@Test
	public void pullingToRefreshWhileTheNextPageIsAnsweredShowsTheFirstPageAgain() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		StringBuilder page = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			page.append(i == 0 ? "" : ",").append("{\"id\":\"k").append(i).append("\",\"userId\":9,\"nickName\":\"李四\",\"detailList\":[]}");
		}
		String first = ok(null, page.append("]").toString());
		answer("meetingSite/getRoomUserList.do", first);
		SaleUActivity a = open(SaleUActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		// the next page is on its way when the user pulls to refresh
		answer("meetingSite/getRoomUserList.do", ok(null, "[{\"id\":\"m1\",\"userId\":8,\"nickName\":\"王五\",\"detailList\":[]}]"));
		requests.clear();
		// The first page held ten rows, so load-more asks for page 2, and that request is already
		// on its way when refresh is called.
		a.onLoadMoreRequested();
		later(500);
		a.onRefresh();
		assertEquals("2", form(request("meetingSite/getRoomUserList.do")).get("page"));

		answer("meetingSite/getRoomUserList.do", first);
		requests.clear();
		later(500);
		// The refresh asks for page 1 and the list settles back at the first page's ten rows.
		assertEquals("1", form(request("meetingSite/getRoomUserList.do")).get("page"));
		waitFor(() -> count(list) == 10);
	}
}
