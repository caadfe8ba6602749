/*
 * Checks the publication statistics screen in its two modes. statsRow stubs one article, logs in
 * and opens ArticleReadActivity with the given title and type extras. It checks that uId is sent
 * as serviceAccountId and returns the list's first row. With type 1, the row is expected to show
 * num in pinlunNumTv and hide soucangNumTv; with type 2, it is the reverse, using transpondCount.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvalor.activity.publish.ArticleReadActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ArticleReadFragmentTest extends FragmentTestBase {

	/**
	 * READ is the inherited ARTICLE fixture with transpondCount raised from 0 to 4 and a num of
	 * "57", so the two counts differ and each test can tell which one is on screen. The replace
	 * only takes effect if ARTICLE contains "transpondCount":0 written exactly that way.
	 */
	private static final String READ = ARTICLE.replace("\"transpondCount\":0", "\"transpondCount\":4,\"num\":\"57\"");

	/** As PublishCenterActivity's tiles open it: 阅读总数 is type 1, 转发总数 type 2. */
	private View statsRow(String title, int type) {
		answer("commandStar/getPublishListNew.do", ok(null, "[" + READ + "]"));
		login("13800000000");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleReadActivity.class).putExtra("uId", "acc3")
				.putExtra("title", title).putExtra("type", type).putExtra("companyId", "0");
		ArticleReadActivity a = open(ArticleReadActivity.class, i);
		Map<String, String> sent = form(request("commandStar/getPublishListNew.do"));
		assertEquals("acc3", sent.get("serviceAccountId"));
		return row(listOf(a, ArticleReadFragment.class, 1), 0);
	}

	@Test
	public void readStatsListMyPublicationsWithTheirReadCounts() {
		View row = statsRow("阅读总数", 1);
		assertEquals("新品发布", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.pinlunNumTv).getVisibility());
		assertEquals("57", ((TextView) row.findViewById(R.id.pinlunNumTv)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.soucangNumTv).getVisibility());
	}

	@Test
	public void repostStatsShowTheRepostCountsInstead() {
		View row = statsRow("转发总数", 2);
		assertEquals(View.VISIBLE, row.findViewById(R.id.soucangNumTv).getVisibility());
		assertEquals("4", ((TextView) row.findViewById(R.id.soucangNumTv)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.pinlunNumTv).getVisibility());
	}
}
