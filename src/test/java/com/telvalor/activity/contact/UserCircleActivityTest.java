/*
 * Tests another user's circle feed, opened with that user's nickName and userName. The first
 * request must name that user and page 1. A link row opens the web view on its url, and a record
 * is made public through a dialog choice. A second test checks that an HTML summary reaches the
 * web view as plain text inside the share entity.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.bean.ShareEntity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class UserCircleActivityTest extends SocialTestBase {

	@Test
	public void sharesOpenTheirLinkAndMyPrivateRecordIsShared() {
		me("13800000001", "u-1");
		// The link points at the test server itself, so the url handed to the web view can be
		// compared exactly.
		String page = server.url("/pages/a.html").toString();
		// f-1 is a link share by 13900000002 with isWorkOrFriend 0; f-2 has isWorkOrFriend 1 and
		// was created by 13800000001.
		answer("friend/getUserFriendCircleListNew.do", ok(null, "[{\"id\":\"f-1\",\"content\":\"好文推荐\",\"isWorkOrFriend\":\"0\","
				+ "\"createName\":\"13900000002\",\"retype\":\"link\",\"retitle\":\"一篇文章\",\"reurl\":\"" + page + "\","
				+ "\"user\":{\"mobile\":\"13900000002\",\"nickName\":\"李四\"}},"
				+ "{\"id\":\"f-2\",\"content\":\"我的记录\",\"isWorkOrFriend\":\"1\",\"createName\":\"13800000001\","
				+ "\"user\":{\"mobile\":\"13800000001\",\"nickName\":\"测试用户\"}}]"));
		answer("friend/myToShare.do", okInfo("已公开"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCircleActivity.class)
				.putExtra("nickName", "李四").putExtra("userName", "13900000002");
		UserCircleActivity a = open(UserCircleActivity.class, intent);
		later(500);
		Map<String, String> asked = form(request("friend/getUserFriendCircleListNew.do"));
		assertEquals("13900000002", asked.get("userName"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("好文推荐"));

		tap(list, 0, R.id.layRe);
		Intent web = nextStarted();
		assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(page, web.getStringExtra("url"));

		// Choosing 完全公开 for row f-2 must post its id with isPublic 0, and the reply's info text
		// 已公开 is then toasted.
		tap(list, 1, R.id.changeTv);
		clickInDialog("完全公开");
		Map<String, String> sent = form(request("friend/myToShare.do"));
		assertEquals("f-2", sent.get("id"));
		assertEquals("0", sent.get("isPublic"));
		waitFor(() -> "已公开".equals(toast()));
	}

	@Test
	public void aLinkWithAFormattedSummaryOpensWithItsText() {
		me("13800000001", "u-1");
		String page = server.url("/pages/a.html").toString();
		answer("friend/getUserFriendCircleListNew.do", ok(null, "[{\"id\":\"f-1\",\"content\":\"好文推荐\",\"isWorkOrFriend\":\"0\","
				+ "\"createName\":\"13900000002\",\"retype\":\"link\",\"retitle\":\"一篇文章\",\"reurl\":\"" + page + "\","
				+ "\"redetail\":\"<p style=\\\"text-align:center\\\">一段摘要</p>\","
				+ "\"user\":{\"mobile\":\"13900000002\",\"nickName\":\"李四\"}}]"));
		UserCircleActivity a = open(UserCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCircleActivity.class)
				.putExtra("nickName", "李四").putExtra("userName", "13900000002"));
		later(500);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("好文推荐"));

		tap(list, 0, R.id.layRe);
		Intent web = nextStarted();
		assertEquals(page, web.getStringExtra("url"));
		assertEquals("一段摘要", ((ShareEntity) web.getSerializableExtra("shareEntity")).getContent());
	}
}
