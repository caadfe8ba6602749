/*
 * Checks paging of the meeting's join list. A full first page of ten people, once the screen's
 * load-more hook fires, leads to a request for page 2. The one person in that answer is appended,
 * making eleven entries. The list is read through the RecyclerView's BaseQuickAdapter data.
 */
package com.telvalor.activity.umeeting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeetingJoinDetailsActivityTest extends SliceTestBase {

	/**
	 * Builds entries named 参会人from to 参会人(from+n-1): people(0, 10) gives 参会人0 to 参会人9, and
	 * people(10, 1) gives only 参会人10.
	 */
	private static String people(int from, int n) {
		StringBuilder list = new StringBuilder("[");
		for (int i = from; i < from + n; i++) {
			list.append(i == from ? "" : ",").append("{\"meetingId\":5,\"type\":1,\"time\":\"2026-12-20 09:00\",\"userModel\":{\"nickName\":\"参会人")
					.append(i).append("\"}}");
		}
		return list + "]";
	}

	@Test
	public void scrollingToTheEndOfAFullFirstPageAsksForTheSecondPage() {
		signIn();
		answer("schedule/getMeetingJoinUser.do", ok(null, people(0, 10)));
		MeetingJoinDetailsActivity a = open(MeetingJoinDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MeetingJoinDetailsActivity.class).putExtra("meetingId", "5"));
		BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.lv)).getAdapter();
		assertEquals("5", form(request("schedule/getMeetingJoinUser.do")).get("meetingId"));
		waitFor(() -> adapter.getData().size() == 10);

		requests.clear();
		answer("schedule/getMeetingJoinUser.do", ok(null, people(10, 1)));
		// The hook is called directly, and 600 ms of looper time then pass so that a load the
		// screen posts for later can run.
		a.onLoadMoreRequested();
		later(600);
		assertEquals("2", form(request("schedule/getMeetingJoinUser.do")).get("page"));
		waitFor(() -> adapter.getData().size() == 11);
	}
}
