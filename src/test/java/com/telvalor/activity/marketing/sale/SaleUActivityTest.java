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
		pick("星级3");
		Map<String, String> sent = form(request("meetingSite/setUserVipLevel.do"));
		assertEquals("u1", sent.get("sellUserId"));
		assertEquals("9", sent.get("userId"));
		assertEquals("3", sent.get("vipLevel"));
		waitFor(() -> toasted("设置成功"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		tap(list, 0, R.id.iv_tel_phone);
		pick("确定");
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000002", call.getDataString());
	}
}
