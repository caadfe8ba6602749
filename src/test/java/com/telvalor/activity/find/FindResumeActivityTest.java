/*
 * Checks that the résumé finder uses the friend list. Opening it sets the toolbar title, requests
 * the friends with the user's id and lists both, with 李四 sorted ahead of 张三 despite the reply
 * order.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class FindResumeActivityTest extends SocialTestBase {

	@Test
	public void theListIsLoadedWhenTheScreenOpens() {
		me("13800000001", "u-1");
		answer("circle/myFiendList.shtml", ok(null, "[{\"id\":\"u-3\",\"userName\":\"13900000003\",\"nickName\":\"张三\"},"
				+ "{\"id\":\"u-2\",\"userName\":\"13900000002\",\"nickName\":\"李四\"}]"));
		FindResumeActivity a = open(FindResumeActivity.class);
		assertEquals("简历库查找", a.getToolbarTitle().getText().toString());
		assertEquals("u-1", form(request("circle/myFiendList.shtml")).get("userId"));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		String rows = rows(list);
		assertTrue(rows, rows.indexOf("李四") < rows.indexOf("张三"));
	}
}
