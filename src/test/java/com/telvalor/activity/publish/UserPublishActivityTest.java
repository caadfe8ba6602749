/*
 * Checks a user's publication list. The toolbar title is built from the nick name extra, and the
 * first request asks by the user name as friendUserName from page "1". Typing in the search box
 * requests matching titles from page "1" again and replaces the rows. Tapping a row opens the web
 * reader on the share page for that item's objectId.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.telvalor.activity.goal.H5WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class UserPublishActivityTest extends SocialTestBase {

	/**
	 * Builds one list item whose objectId is "o-" plus its id; the share url is built from that
	 * objectId.
	 */
	private static String item(String id, String title) {
		return "{\"id\":\"" + id + "\",\"objectId\":\"o-" + id + "\",\"objectType\":\"文章\",\"title\":\"" + title + "\",\"content\":\"正文\","
				+ "\"isCharge\":\"0\",\"isFavour\":\"0\",\"userName\":\"13900000002\",\"fromUser\":{\"nickName\":\"李四\"}}";
	}

	@Test
	public void aUsersPublicationsAreSearchedByTitleAndOneIsRead() {
		me("13800000001", "u-1");
		answer("user/getUserPublishList.do", "{\"result\":\"000\",\"publishList\":[" + item("p-1", "春季新品") + "," + item("p-2", "夏季活动") + "]}");
		UserPublishActivity a = open(UserPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserPublishActivity.class)
				.putExtra("userName", "13900000002").putExtra("nickName", "李四"));
		assertEquals("李四的发布", a.getToolbarTitle().getText().toString());
		Map<String, String> asked = form(request("user/getUserPublishList.do"));
		assertEquals("13900000002", asked.get("friendUserName"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("夏季活动"));

		answer("user/getUserPublishList.do", "{\"result\":\"000\",\"publishList\":[" + item("p-2", "夏季活动") + "]}");
		((EditText) a.findViewById(R.id.query)).setText("夏季");
		// Setting the query text alone starts the search; no button is pressed.
		asked = sentWith("user/getUserPublishList.do", "title", "夏季");
		assertEquals("1", asked.get("page"));
		// the load-more row stays until the short page is seen as the last
		waitFor(() -> !rows(list).contains("春季新品") && list.getAdapter().getItemCount() == 1);

		tap(list, 0, R.id.layRe);
		Intent read = nextStarted();
		assertEquals(H5WebActivity.class.getName(), read.getComponent().getClassName());
		// The reader url is the relative share path for the tapped item's objectId, o-p-2, not for
		// its id.
		assertEquals("shares/sharePublish.shtml?id=o-p-2", read.getStringExtra("url"));
	}
}
