/*
 * Checks that HistoricalReleaseActivity, opened with a company id and an account id, makes
 * ReleaseHistoricalFragment request the publication list for that account and show the returned
 * item's title in its first row.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.company.HistoricalReleaseActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ReleaseHistoricalFragmentTest extends FragmentTestBase {

	@Test
	public void aCompanyAccountsHistoryListsOnlyWhatThatAccountPublished() {
		answer("commandStar/getPublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		login("13800000000");
		// as CompanyInfoActivity's 历史发布 opens it
		Intent i = new Intent(RuntimeEnvironment.getApplication(), HistoricalReleaseActivity.class).putExtra("companyId", "c9").putExtra("uId", "acc3");
		HistoricalReleaseActivity a = open(HistoricalReleaseActivity.class, i);
		Map<String, String> sent = form(request("commandStar/getPublishListNew.do"));
		// The uId extra travels as serviceAccountId; the companyId extra is not checked here.
		assertEquals("acc3", sent.get("serviceAccountId"));
		assertEquals("新品发布", ((TextView) row(listOf(a, ReleaseHistoricalFragment.class, 1), 0).findViewById(R.id.tv_title)).getText().toString());
	}
}
