/*
 * Robolectric tests for PersonalCenterFragment, the fourth tab of MainActivity, built on the
 * helpers inherited from FragmentTestBase. Each test opens the tab, drives the fragment's views,
 * then checks the form fields captured on the mock server, shared preferences keyed by USER,
 * broadcasts or the next started Intent. The first test switches company from a popup, the second
 * covers the VIP gate on a catalog tile, and the third checks the URL an H5 tile loads, whose pwd
 * parameter stays empty even though a password is stored.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterFragmentTest extends FragmentTestBase {

	@Test
	public void switchingToACompanyIsKeptAndReloadsTheCentresModules() {
		// The join-company list holds a single entry; its companyId "c1" and userType "1" are what
		// the switch later stores as current company id and role.
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"c1\",\"companyName\":\"优因科技\",\"userType\":\"1\",\"isVip\":1,\"defaultType\":0}]"));
		MainActivity a = openMain();
		click(a, R.id.tab_fourth);
		PersonalCenterFragment f = find(a, PersonalCenterFragment.class);
		later(300);
		assertEquals("u1", form(request("user/myJoinCompanys.do")).get("userId"));
		// Before any switch the module menu goes out with companyId "0"; the last assertion
		// expects this same field to read "c1" after the switch.
		assertEquals("0", form(request("userMobileMenu/getUserSysMobileMenu")).get("companyId"));
		List<Intent> told = new ArrayList<>();
		// The receiver is registered only after the first load, so told holds only broadcasts sent
		// from here on, and exactly one is expected from the switch.
		RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
			@Override
			public void onReceive(android.content.Context c, Intent i) {
				told.add(i);
			}
		}, new IntentFilter(BroadCastContact.CENTER_CHANGECOMPANY));
		// The click is retried until Robolectric reports a popup window, so the test does not
		// depend on when the company list reply arrived.
		waitFor(() -> {
			f.getView().findViewById(R.id.tv_zuzhi).performClick();
			return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
		});

		// Clearing the captured requests makes the final menu lookup match the reload sent after
		// the switch, not the request from the tab's first load.
		requests.clear();
		clickInPopup("优因科技");
		// The switch is persisted under keys prefixed with the signed-in user's number: the chosen
		// companyId as the current id and its userType as the role.
		assertEquals("c1", MyApplication.getInstance().getSP().getString(USER + "_current_company_id", ""));
		assertEquals("1", MyApplication.getInstance().getSP().getString(USER + "_current_company_role", ""));
		assertEquals(1, told.size());
		assertEquals("优因科技", ((TextView) f.getView().findViewById(R.id.title)).getText().toString());
		assertEquals("c1", form(request("userMobileMenu/getUserSysMobileMenu")).get("companyId"));
	}

	@Test
	public void aCompanysTypeCatalogsOpenOnlyWhenTheCompanyIsVip() {
		signIn();
		inCompany("c1", "3");
		// Only the company name is stored here; the VIP flag stays unset for the first tap.
		MyApplication.getInstance().getSP().edit().putString(USER + "_current_company_name", "优因科技").commit();
		MainActivity a = open(MainActivity.class);
		click(a, R.id.tab_fourth);
		android.support.v7.widget.RecyclerView grid = find(a, PersonalCenterFragment.class).getView().findViewById(R.id.organizationView);
		assertEquals("事项类型", ((TextView) row(grid, 2).findViewById(R.id.titleTv)).getText().toString());

		tap(grid, 2, 0);
		later(300);
		// With no VIP flag stored the tap starts nothing and shows an alert with the VIP message
		// instead.
		assertEquals(null, nextStarted());
		assertEquals("该功能需要组织开通VIP后才能使用", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The flag is written while the activity is still open, and the same tap then goes
		// through, so the test relies on the fragment reading the flag at tap time.
		MyApplication.getInstance().getSP().edit().putInt(USER + "_current_company_is_vip", 1).commit();
		tap(grid, 2, 0);
		later(300);
		Intent next = nextStarted();
		assertEquals(com.telvalor.base.BaseTabActivity.class.getName(), next.getComponent().getClassName());
		// The catalog opens in BaseTabActivity with type 35.
		assertEquals(35, next.getIntExtra("type", -1));
	}

	@Test
	public void theCrmTileOpensItsPageWithMyUserNumberAndOrganisationButNotMyPassword() {
		SysUserModel u = signIn();
		// A password is put on the stored "user" preference and the cached LoginInformation user
		// is cleared, so any user the page is built from carries that password, yet the expected
		// URL has an empty pwd.
		u.setPwd("abc12345");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(u)).commit();
		LoginInformation.getInstance().setUser(null);
		inCompany("c1", "3");
		// The menu reply holds one tile flagged isH5 "1", which is why the tools list waits for
		// exactly one item and taps position 0.
		answer("userMobileMenu/getUserSysMobileMenu", ok(null, "[{\"name\":\"优因CRM\",\"isH5\":\"1\"}]"));
		MainActivity a = open(MainActivity.class);
		click(a, R.id.tab_fourth);
		android.support.v7.widget.RecyclerView tools = find(a, PersonalCenterFragment.class).getView().findViewById(R.id.organizationitem);
		waitFor(() -> tools.getAdapter().getItemCount() == 1);
		tap(tools, 0, 0);
		later(300);
		Intent next = nextStarted();
		assertEquals(H5WebActivity.class.getName(), next.getComponent().getClassName());
		// The started Intent is fed into a real H5WebActivity so the URL its WebView loads can be
		// checked for user number, empty pwd, company c1 and isApp=1.
		H5WebActivity page = open(H5WebActivity.class, next);
		assertEquals("http://crm.example/login?userno=" + USER + "&pwd=&company=c1&isApp=1",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.ccwebview)).getLastLoadedUrl());
	}
}
