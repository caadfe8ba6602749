/*
 * Tests the contact search fragment, hosted in BaseTabActivity opened with type 15 and found among
 * the activity's fragments. Typing a number sends a search with the key, the current user name and
 * page 1. The first test adds the found stranger as a friend and expects the request and the 申请已发送
 * toast. The second answers the search with no list and checks that clearing the box leaves the
 * list as it was before any search.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FindContactFragmentTest extends SocialTestBase {

	@Test
	public void aStrangerFoundByNumberIsAskedToBeAFriend() {
		me("13800000001", "u-1");
		answer("circle/searchUser.shtml", ok(null, "[{\"userName\":\"13900000009\",\"nickName\":\"赵六\",\"isFriend\":0}]"));
		answer("circle/addFriend.shtml", okInfo("ok"));
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 15));
		FindContactFragment f = null;
		// The last FindContactFragment among the attached fragments is used. If none is attached,
		// f stays null and the next line fails.
		for (Fragment each : a.getSupportFragmentManager().getFragments()) {
			if (each instanceof FindContactFragment) {
				f = (FindContactFragment) each;
			}
		}
		((EditText) f.getView().findViewById(R.id.edit_note)).setText("139");
		Map<String, String> asked = form(request("circle/searchUser.shtml"));
		assertEquals("139", asked.get("key"));
		assertEquals("13800000001", asked.get("currentUserName"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = f.getView().findViewById(R.id.myContactsListView);
		waitFor(() -> rows(list).contains("赵六"));

		tap(list, 0, R.id.rightBtn);
		// The request pairs the signed-in user's id, u-1, with the found user's number.
		Map<String, String> added = form(request("circle/addFriend.shtml"));
		assertEquals("u-1", added.get("userId"));
		assertEquals("13900000009", added.get("friendUserName"));
		waitFor(() -> "申请已发送".equals(toast()));
	}

	@Test
	public void theBoxIsClearedAfterASearchAnsweredWithoutAList() {
		me("13800000001", "u-1");
		// The reply carries a null list, which is the case this test covers.
		answer("circle/searchUser.shtml", ok(null, null));
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 15));
		FindContactFragment f = null;
		for (Fragment each : a.getSupportFragmentManager().getFragments()) {
			if (each instanceof FindContactFragment) {
				f = (FindContactFragment) each;
			}
		}
		RecyclerView list = f.getView().findViewById(R.id.myContactsListView);
		// The row text before any search, to compare with after the box is cleared.
		String none = rows(list);
		EditText box = f.getView().findViewById(R.id.edit_note);
		box.setText("139");
		// The search is looked up before the box is emptied, so the null-list reply is handled
		// first.
		request("circle/searchUser.shtml");
		box.setText("");
		assertEquals(none, rows(list));
	}
}
