/*
 * Checks two behaviours of the object list screen. A pull-down made while page two is pending
 * leads to a page-one request, and text typed into the search bar is sent as the objectTitle form
 * field. Both checks read form fields from requests recorded after earlier ones are cleared.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ObjectListActivityTest extends SliceTestBase {

	/**
	 * One list entry as JSON; only the id differs, and it is written unquoted, as a number.
	 */
	private static String object(String id) {
		return "{\"id\":" + id + ",\"objectTitle\":\"新园区\",\"objectContent\":\"建设\",\"isEnd\":\"0\",\"targetNum\":2,"
				+ "\"matterNum\":1,\"controlNum\":0,\"adminUserNames\":\"\",\"createUser\":{\"userName\":\"13900000000\",\"nickName\":\"经理\"}}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(object("" + k));
		}
		answer("schedule/getObjectListByTypeId.do", ok(null, ten + "]"));
		ObjectListActivity a = open(ObjectListActivity.class);
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getObjectListByTypeId.do", ok(null, "[" + object("11") + "]"));
		requests.clear();
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		assertEquals("2", form(request("schedule/getObjectListByTypeId.do")).get("page"));

		requests.clear();
		later(1100);
		assertEquals("1", form(request("schedule/getObjectListByTypeId.do")).get("page"));
	}

	@Test
	public void theTitleTypedInTheSearchBarIsSentWithTheRequest() {
		signIn();
		ObjectListActivity a = open(ObjectListActivity.class);
		// Looks up the screen's opening list request before clearing, so the next lookup can only
		// match a request made after the text changes.
		request("schedule/getObjectListByTypeId.do");
		requests.clear();
		((EditText) a.findViewById(com.necer.ncalendar.R.id.query)).setText("园区");
		assertEquals("园区", form(request("schedule/getObjectListByTypeId.do")).get("objectTitle"));
	}
}
