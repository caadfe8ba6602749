package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class ControlCenterActivityTest extends ControlTestBase {

	@Test
	public void pickingAnOrganizationStoresItAndReloadsTheCenterMenuForIt() {
		login("13800000000");
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"c1\",\"companyName\":\"甲公司\",\"userType\":\"1\","
				+ "\"undoneCount\":2,\"isVip\":0,\"defaultType\":0}]"));
		ControlCenterActivity a = open(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 0));
		later(600);
		Map<String, String> sent = form(request("user/myJoinCompanys.do"));
		assertEquals("-1", sent.get("page"));
		assertEquals("0", sent.get("type"));
		assertEquals("0", form(request("flow/getMobileMenuList.shtml")).get("companyId"));

		requests.clear();
		waitFor(() -> {
			click(a, R.id.rl_title);
			return popupShown();
		});
		tapInPopup("甲公司");

		assertEquals("甲公司", a.getToolbarTitle().getText().toString());
		assertEquals("c1", MyApplication.getInstance().getSP().getString("13800000000_current_company_id", ""));
		assertEquals("1", MyApplication.getInstance().getSP().getString("13800000000_current_company_role", ""));
		RecordedRequest reload = request("flow/getMobileMenuList.shtml");
		assertEquals("c1", form(reload).get("companyId"));
		assertEquals("指挥中心", form(reload).get("type"));
	}
}
