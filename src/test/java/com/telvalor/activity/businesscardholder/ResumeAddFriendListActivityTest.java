/*
 * Two checks of ResumeAddFriendListActivity. Typing in the query box sends the text as key to
 * getResumeListOnType, and a touch on the index bar must not change the list.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** The résumé library for adding friends: its search box and index bar. */
public class ResumeAddFriendListActivityTest extends ListTestBase {

	@Test
	public void theNameTypedInTheSearchBoxIsSearchedFor() {
		login("13800000000");
		ResumeAddFriendListActivity a = open(ResumeAddFriendListActivity.class);
		later();
		request("user/getResumeListOnType.do");
		// Clears the requests seen on opening, so the request found next is the one caused by the
		// typed text.
		requests.clear();
		((EditText) a.findViewById(R.id.query)).setText("张三");
		assertEquals("张三", form(request("user/getResumeListOnType.do")).get("key"));
	}

	@Test
	public void touchingTheIndexBarBesideASingleResumeKeepsTheList() {
		login("13800000000");
		answer("user/getResumeListOnType.do", ok(null, "[{\"id\":\"r1\",\"realName\":\"张三\"}]"));
		ResumeAddFriendListActivity a = open(ResumeAddFriendListActivity.class);
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 1);
		View bar = a.findViewById(R.id.side_bar);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at the middle of the side bar while one résumé is listed. The list
		// must still hold that one row afterwards.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0);
		bar.dispatchTouchEvent(down);
		down.recycle();
		idle();
		assertEquals(1, lv.getAdapter().getItemCount());
	}
}
