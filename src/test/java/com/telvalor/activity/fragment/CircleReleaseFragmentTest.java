/*
 * Checks the group publication list opened from a group detail screen. The first test expects
 * groupId to be sent as circleId and the stubbed article to fill the first row. The second loads
 * ten rows, scrolls to the last one and lets delayed work run three times. It then expects a page
 * 2 request among the 发布 list loads and still exactly ten rows, since the stub answers page 2 with
 * the same ten ids.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.im.ui.CircleReleaseActivity;
import com.yc.everydaymeeting.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircleReleaseFragmentTest extends FragmentTestBase {

	@Test
	public void aGroupsPageListsWhatWasPublishedInTheGroup() {
		answer("commandStar/getCirclePublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		login("13800000000");
		// as TimGroupDetailActivity's 发布 opens it
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseActivity.class).putExtra("groupId", "g5");
		CircleReleaseActivity a = open(CircleReleaseActivity.class, i);
		Map<String, String> sent = form(request("commandStar/getCirclePublishListNew.do"));
		assertEquals("g5", sent.get("circleId"));
		assertEquals("新品发布", ((TextView) row(listOf(a, CircleReleaseFragment.class, 1), 0).findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void scrollingToTheEndAsksForPageTwoAndAddsNoRowTwice() {
		// Ten copies of ARTICLE with ids p1 to p10; the replace relies on ARTICLE's id being
		// written as "p1".
		StringBuilder ten = new StringBuilder("[" + ARTICLE);
		for (int k = 2; k <= 10; k++) {
			ten.append(",").append(ARTICLE.replace("\"p1\"", "\"p" + k + "\""));
		}
		answer("commandStar/getCirclePublishListNew.do", ok(null, ten + "]"));
		login("13800000000");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseActivity.class).putExtra("groupId", "g5");
		CircleReleaseActivity a = open(CircleReleaseActivity.class, i);
		RecyclerView lv = listOf(a, CircleReleaseFragment.class, 10);
		// the list's end comes on screen: its adapter asks for more
		lv.scrollToPosition(9);
		for (int k = 0; k < 3; k++) {
			later(600);
			settle();
		}
		List<String> pages = new ArrayList<>();
		for (RecordedRequest r : requests) {
			// Only requests with menuType 发布 count as list loads, and pages collects the page
			// number each one asked for.
			if ("发布".equals(form(r).get("menuType"))) {
				pages.add(form(r).get("page"));
			}
		}
		// The collected pages serve as the failure message, so a missing page 2 reports which
		// pages were asked for.
		assertTrue(pages.toString(), pages.contains("2"));
		assertEquals(10, rows(lv));
	}
}
