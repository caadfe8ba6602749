/*
 * Tests the control center screen. On open it fetches the user's organisations and the menu.
 * Picking an organisation from the title popup stores it in the app's prefs and reloads the menu
 * for it. The exit action asks before leaving the current organisation.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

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
		// The organisation list is requested with page -1 and type 0; before any pick, the menu
		// request goes out with companyId 0.
		assertEquals("-1", sent.get("page"));
		assertEquals("0", sent.get("type"));
		assertEquals("0", form(request("flow/getMobileMenuList.shtml")).get("companyId"));

		requests.clear();
		// The click sits inside the polled condition, so it is retried until a popup is shown.
		waitFor(() -> {
			click(a, R.id.rl_title);
			return popupShown();
		});
		tapInPopup("甲公司");

		assertEquals("甲公司", a.getToolbarTitle().getText().toString());
		// The picked organisation's id and userType are stored under keys prefixed with the user's
		// number.
		assertEquals("c1", MyApplication.getInstance().getSP().getString("13800000000_current_company_id", ""));
		assertEquals("1", MyApplication.getInstance().getSP().getString("13800000000_current_company_role", ""));
		RecordedRequest reload = request("flow/getMobileMenuList.shtml");
		assertEquals("c1", form(reload).get("companyId"));
		// Type 0 reloads with type 指挥中心; the next test opens with type 31 and expects 服务中心 for
		// both loads.
		assertEquals("指挥中心", form(reload).get("type"));
	}

	@Test
	public void pickingAnOrganizationInTheServiceCenterReloadsItsServicesForIt() {
		login("13800000000");
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"c1\",\"companyName\":\"甲公司\",\"userType\":\"1\","
				+ "\"undoneCount\":0,\"isVip\":0,\"defaultType\":0}]"));
		ControlCenterActivity a = open(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 31));
		later(600);
		assertEquals("服务中心", form(request("flow/getMobileMenuList.shtml")).get("type"));

		requests.clear();
		waitFor(() -> {
			click(a, R.id.rl_title);
			return popupShown();
		});
		tapInPopup("甲公司");

		RecordedRequest reload = request("flow/getMobileMenuList.shtml");
		assertEquals("c1", form(reload).get("companyId"));
		assertEquals("服务中心", form(reload).get("type"));
	}

	@Test
	public void leavingTheCurrentOrganizationAsksFirstAndThenLeavesIt() {
		login("13800000000");
		company("13800000000", "c1", "3");
		answer("company/exitCompany.do", done("已退出"));
		ControlCenterActivity a = open(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 0));
		menu(a.getToolbar(), R.id.action_menu_exit_company);
		// After the menu action alone, no exit request may exist; the wait gives one time to show
		// up before the count is checked.
		later(500);
		assertEquals(0, requestsTo("company/exitCompany.do"));
		tapInDialog("确定");
		assertEquals("c1", form(request("company/exitCompany.do")).get("companyId"));
		waitFor(() -> "已退出".equals(toast()));
		// Leaving must send the DELETE_CENTER_COMPANY broadcast and finish the screen.
		assertTrue(broadcast(BroadCastContact.DELETE_CENTER_COMPANY));
		assertTrue(a.isFinishing());
	}
}
