/*
 * Checks that the publish center loads the company's service accounts, shows usage totals for the
 * first one as tiles, opens the read statistics from a tile, and reloads the totals after another
 * account is picked through the toolbar action.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class PublishCenterActivityTest extends SocialTestBase {

	@Test
	public void theStatisticsOfTheChosenServiceAccountAreShownAndOpened() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[{\"id\":\"s-1\",\"serviceName\":\"远航U服\"},{\"id\":\"s-2\",\"serviceName\":\"远航商城\"}]"));
		// The totals come back as one object of label-to-count pairs, and the reading tile is
		// expected to show its label and count on two lines.
		answer("shop/getStoreCensus.do", ok("{\"粉丝总数\":12,\"阅读总数\":340,\"转发总数\":5}", "[]"));
		PublishCenterActivity a = open(PublishCenterActivity.class);
		assertEquals("s-1", sentWith("shop/getStoreCensus.do", "accountId", "s-1").get("accountId"));
		assertEquals("当前U服：远航U服", ((TextView) a.findViewById(R.id.currentAccountTv)).getText().toString());
		RecyclerView tiles = a.findViewById(R.id.dataRecycle);
		waitFor(() -> rows(tiles).contains("阅读总数\n340"));

		// Tapping the second tile opens the read statistics with type 1 and the current account as
		// "uId".
		tap(tiles, 1, 0);
		Intent reads = nextStarted();
		assertEquals(ArticleReadActivity.class.getName(), reads.getComponent().getClassName());
		assertEquals("s-1", reads.getStringExtra("uId"));
		assertEquals(1, reads.getIntExtra("type", 0));

		a.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);
		pick(1);
		assertEquals("当前U服：远航商城", ((TextView) a.findViewById(R.id.currentAccountTv)).getText().toString());
		assertTrue(sentWith("shop/getStoreCensus.do", "accountId", "s-2").containsKey("companyId"));
	}
}
