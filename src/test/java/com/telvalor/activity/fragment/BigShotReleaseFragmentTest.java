/*
 * Opens BigShotReleaseActivity with the extras BigShotActivity would pass. It checks that the
 * publication list request names uId as serviceAccountId along with the logged-in userName, and
 * that the stubbed article's title fills the first row.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.publish.BigShotReleaseActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class BigShotReleaseFragmentTest extends FragmentTestBase {

	@Test
	public void aBigShotsPageListsOnlyWhatThatAccountPublished() {
		answer("commandStar/getPublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		login("13800000000");
		// as BigShotActivity's 发布 opens it
		Intent i = new Intent().putExtra("uId", "h7").putExtra("title", "老张发布").putExtra("type", 1).putExtra("companyId", "0");
		// The intent was built without a target, so setClass gives it the component before it is
		// opened.
		BigShotReleaseActivity a = open(BigShotReleaseActivity.class, i.setClass(RuntimeEnvironment.getApplication(), BigShotReleaseActivity.class));
		Map<String, String> sent = form(request("commandStar/getPublishListNew.do"));
		assertEquals("h7", sent.get("serviceAccountId"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("新品发布", ((TextView) row(listOf(a, BigShotReleaseFragment.class, 1), 0).findViewById(R.id.tv_title)).getText().toString());
	}
}
