/*
 * Checks the channel picker on the U会 main tab. The MainFragment whose type argument is 1 starts
 * with five pages, and its category icon starts ChannelDialogNewActivity. Picking 年会 there is
 * expected to store the choice in shared preferences and append a sixth page titled 年会.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ChannelDialogNewActivityTest extends FragmentTestBase {

	@Test
	public void aChannelAddedInTheDialogIsSavedAndBecomesAUMeetingTab() {
		answer("uinMeetings/searchMeetingsTypeAndLabel.shtml", ok(null, "[{\"meetingTypeName\":\"会议\","
				+ "\"detailMeetingTypeList\":[{\"meetingTypeName\":\"沙龙\"},{\"meetingTypeName\":\"年会\"}]}]"));
		MainActivity a = openMain();
		MainFragment uMeetings = null;
		// Several MainFragment instances exist; the loop keeps the last one whose type argument is
		// 1, and the next line throws NullPointerException if none matches.
		for (MainFragment f : findAll(a, MainFragment.class)) {
			if (f.getArguments().getInt("type") == 1) {
				uMeetings = f;
			}
		}
		ViewPager vp = uMeetings.getView().findViewById(R.id.vp);
		assertEquals(5, vp.getAdapter().getCount());
		uMeetings.getView().findViewById(R.id.icon_category).performClick();
		Intent edit = nextStarted();
		assertEquals(ChannelDialogNewActivity.class.getName(), edit.getComponent().getClassName());

		// The dialog activity is opened from the captured intent itself, so it gets exactly the
		// extras the fragment put there.
		ChannelDialogNewActivity dialog = open(ChannelDialogNewActivity.class, edit);
		assertEquals("U会", form(request("uinMeetings/searchMeetingsTypeAndLabel.shtml")).get("parentType"));
		waitFor(() -> text(dialog.getWindow().getDecorView(), "年会") != null);
		clickText(dialog, "年会");

		assertTrue(MyApplication.getInstance().getSP().getString("explore_title_selected9", "").contains("年会"));
		assertEquals(6, vp.getAdapter().getCount());
		assertEquals("年会", vp.getAdapter().getPageTitle(5));
	}
}
