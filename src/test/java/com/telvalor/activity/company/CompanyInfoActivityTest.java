/*
 * Drives the service-account profile screen that is opened with an account id. The screen loads
 * the account, shows its organization, follows the account, and opens its services and past
 * releases. Server answers are set for each path before each step. The account JSON is answered
 * again with isWatch "1", so the reload after following shows the followed label.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.telvalor.activity.contact.UMarketingServiceActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CompanyInfoActivityTest extends CompanySliceBase {

	/**
	 * The %s slot fills isWatch: "0" should give the follow button text 关注, and "1" should give
	 * 已关注.
	 */
	private static final String ACCOUNT = "{\"id\":\"acc3\",\"serviceName\":\"云律师服务\",\"serviceDesc\":\"法律咨询\",\"relationType\":1,\"isWatch\":\"%s\","
			+ "\"company\":{\"id\":\"c9\",\"companyName\":\"云律所\",\"address\":\"北京\"}}";

	@Test
	public void aServiceAccountIsShownFollowedAndItsServicesOpened() {
		login("13800000001", "u1");
		answer("company/getAccountInfo.shtml", ok(String.format(ACCOUNT, "0"), "[]"));
		answer("company/followAccount.shtml", ok(null, "[]"));
		// as a release row's author opens it
		Intent i = intent(CompanyInfoActivity.class).putExtra("id", "13800000009").putExtra("uNo", "U9").putExtra("from", 1)
				.putExtra("accountId", "acc3").putExtra("companyId", "c9");
		CompanyInfoActivity a = open(CompanyInfoActivity.class, i);
		assertEquals("acc3", form(request("company/getAccountInfo.shtml")).get("accountId"));
		assertEquals("云律师服务", text(a, R.id.tv_name));
		assertEquals("云律所", text(a, R.id.tv_company_name));
		assertEquals(View.VISIBLE, a.findViewById(R.id.showCompany).getVisibility());
		assertEquals("关注", text(a, R.id.follow));

		// Clearing the recorded requests means the getAccountInfo request checked later is the
		// reload after following, not the first load.
		requests.clear();
		answer("company/getAccountInfo.shtml", ok(String.format(ACCOUNT, "1"), "[]"));
		click(a, R.id.follow);
		// The follow request carries the account id under uid, not the signed-in user's id.
		assertEquals("acc3", form(request("company/followAccount.shtml")).get("uid"));
		assertEquals("关注成功", toast());
		request("company/getAccountInfo.shtml");
		assertEquals("已关注", text(a, R.id.follow));

		click(a, R.id.tb_fuwu);
		Intent services = nextStarted();
		assertEquals(UMarketingServiceActivity.class.getName(), services.getComponent().getClassName());
		assertEquals("acc3", services.getStringExtra("serviceAccountId"));
		click(a, R.id.tb_historicalRelease);
		// startedLater waits 300 ms first, because this screen is started after a short delay, and
		// fails if nothing was started.
		Intent history = startedLater();
		assertEquals(HistoricalReleaseActivity.class.getName(), history.getComponent().getClassName());
		assertEquals("acc3", history.getStringExtra("uId"));
	}
}
