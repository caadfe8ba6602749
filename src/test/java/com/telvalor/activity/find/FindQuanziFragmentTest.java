/*
 * Tests the circle search inside the tab screen opened with type 15, where the circle fragment is
 * picked out of the fragment manager's fragments. A typed name is sent with the user's id, and the
 * found circle opens its detail screen marked as not joined. A second test loads a full first page
 * of ten circles and then a load-more request for page 2.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FindQuanziFragmentTest extends SocialTestBase {

	@Test
	public void aCircleFoundByNameOpensToBeJoined() {
		me("13800000001", "u-1");
		answer("circle/searchCircles.shtml", "{\"result\":\"000\",\"groupList\":[{\"id\":\"g-1\",\"tximGroupId\":\"tx-1\",\"groupName\":\"读书会\",\"msgType\":\"0\"}],"
				+ "\"hotgroupList\":[],\"friendsGroupList\":[],\"companyStaffGroupList\":[]}");
		// The tab screen opened with type 15 must hold a FindQuanziFragment. The loop keeps the
		// last one found, and f stays null if there is none, so the view lookup below then throws
		// a NullPointerException.
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 15));
		FindQuanziFragment f = null;
		for (Fragment each : a.getSupportFragmentManager().getFragments()) {
			if (each instanceof FindQuanziFragment) {
				f = (FindQuanziFragment) each;
			}
		}
		((EditText) f.getView().findViewById(R.id.query)).setText("读书");
		later(600);
		assertEquals("u-1", sentWith("circle/searchCircles.shtml", "groupName", "读书").get("userId"));
		RecyclerView list = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("读书会"));

		tap(list, 0, 0);
		// The detail screen must receive both the circle id g-1 and the messaging group id tx-1.
		// isJoin must be false, and because the default is true, a missing extra also fails the
		// test.
		Intent detail = nextStarted();
		assertEquals(TimGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("g-1", detail.getStringExtra("groupId"));
		assertEquals("tx-1", detail.getStringExtra("timGroupId"));
		assertFalse(detail.getBooleanExtra("isJoin", true));
	}

	@Test
	public void theSecondPageOfFoundCirclesIsShown() {
		me("13800000001", "u-1");
		StringBuilder page1 = new StringBuilder("[");
		// Ten circles, 读书会0 to 读书会9, fill page one, and waiting for the tenth name shows the whole
		// page is listed.
		for (int i = 0; i < 10; i++) {
			page1.append(i == 0 ? "" : ",").append("{\"id\":\"g-" + i + "\",\"groupName\":\"读书会" + i + "\",\"msgType\":\"0\"}");
		}
		String empty = ",\"hotgroupList\":[],\"friendsGroupList\":[],\"companyStaffGroupList\":[]}";
		answer("circle/searchCircles.shtml", "{\"result\":\"000\",\"groupList\":" + page1 + "]" + empty);
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 15));
		FindQuanziFragment f = null;
		for (Fragment each : a.getSupportFragmentManager().getFragments()) {
			if (each instanceof FindQuanziFragment) {
				f = (FindQuanziFragment) each;
			}
		}
		later(600);
		RecyclerView list = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("读书会9"));

		// Clears recorded requests so the lookup finds only the load-more call. That call must ask
		// for page 2 with the same userId and add 读书会10 to the list.
		requests.clear();
		answer("circle/searchCircles.shtml", "{\"result\":\"000\",\"groupList\":[{\"id\":\"g-10\",\"groupName\":\"读书会10\",\"msgType\":\"0\"}]" + empty);
		f.onLoadMoreRequested();
		later(600);
		assertEquals("u-1", sentWith("circle/searchCircles.shtml", "page", "2").get("userId"));
		waitFor(() -> rows(list).contains("读书会10"));
	}
}
