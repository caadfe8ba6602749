/*
 * Checks the company search screen. On open it requests page 1 of companies that have service
 * accounts for the signed-in user. Typing in the query field sends a new request carrying
 * companyName. Tapping a row starts CompanyDetailsActivity with the company id. The later(500)
 * waits give the delayed requests time to go out.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class UfuActivityTest extends SocialTestBase {

	@Test
	public void companiesWithServiceAccountsAreSearchedAndOneOpens() {
		me("13800000001", "u-1");
		answer("service/getCompanyWithAccountList.do", ok(null, "[{\"companyId\":\"co-5\",\"companyName\":\"甲科技\"}]"));
		UfuActivity a = open(UfuActivity.class);
		later(500);
		Map<String, String> asked = form(request("service/getCompanyWithAccountList.do"));
		assertEquals("1", asked.get("page"));
		assertEquals("13800000001", asked.get("userName"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("甲科技"));

		// Cleared so the next request read is the search request rather than the first load.
		requests.clear();
		((TextInputEditText) a.findViewById(R.id.query)).setText("甲");
		later(500);
		assertEquals("甲", form(request("service/getCompanyWithAccountList.do")).get("companyName"));

		tap(list, 0, 0);
		Intent detail = nextStarted();
		assertEquals(CompanyDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The company id travels in the extra named "username", not in a company-named extra.
		assertEquals("co-5", detail.getStringExtra("username"));
	}
}
