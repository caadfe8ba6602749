/*
 * Serves two nearby users for the logged-in phone 13800000000. The radar must ask by that userName
 * and place exactly two people. Tapping one person's image must start UserInfoActivity for that
 * user, and the exit button finishes the screen.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.activity.contact.UserInfoActivity;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** The radar: nearby people are placed around me, and a tap on one opens their profile. */
public class WxRadarViewActivityTest extends ListTestBase {

	@Test
	public void nearbyPeopleArePlacedAndOpenTheirProfile() {
		login("13800000000", "u-1");
		answer("user/getFriendsByRadarMap.shtml", "{\"result\":\"000\",\"userList\":[{\"id\":\"7\",\"userName\":\"13900000007\",\"nickName\":\"附近的人\"},"
				+ "{\"id\":\"8\",\"userName\":\"13900000008\",\"nickName\":\"路人\"}]}");
		WxRadarViewActivity a = open(WxRadarViewActivity.class);
		assertEquals("13800000000", form(request("user/getFriendsByRadarMap.shtml")).get("userName"));
		ViewGroup radar = a.findViewById(R.id.radat_layout);
		waitFor(() -> shows(radar, "附近的人"));
		int people = 0;
		// Only children holding a radar_item_tv count, so other views in the radar layout don't
		// spoil the count of 2.
		for (int i = 0; i < radar.getChildCount(); i++) {
			people += radar.getChildAt(i).findViewById(R.id.radar_item_tv) != null ? 1 : 0;
		}
		assertEquals(2, people);
		for (int i = 0; i < radar.getChildCount(); i++) {
			View person = radar.getChildAt(i);
			if (shows(person, "附近的人")) {
				// The click goes to the person's image, not to the item view.
				person.findViewById(R.id.radar_item_iv).performClick();
			}
		}
		Intent profile = nextStarted();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		// Note the swap: "id" carries the userName 13900000007 and "gid" carries the id 7.
		assertEquals("13900000007", profile.getStringExtra("id"));
		assertEquals("7", profile.getStringExtra("gid"));
		click(a, R.id.exit);
		assertTrue(a.isFinishing());
	}
}
