/*
 * Tests the received-goals tab of the schedule centre's goals page. It covers the tab's own fetch,
 * accepting a goal, leaving the page before the first fetch is due, and a search typed while an
 * earlier one is still being answered. GOAL is the goal JSON every test starts from. goal()
 * derives others by id and name, and goalAt() reads the id at a list position. Every request lands
 * in requests in order, so a test clears it before an action to see only what that action sends.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.control.ControlCenterActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class TargetDFragmentTest extends FragmentTestBase {

	/**
	 * Both isEnd and isApprove are 0, an open goal not yet approved, which the first test expects
	 * to show the unLayout controls.
	 */
	private static final String GOAL = "{\"id\":\"t1\",\"name\":\"三季度营收\",\"isEnd\":\"0\",\"isApprove\":\"0\",\"endTime\":\"2025-09-30\","
			+ "\"createUser\":{\"nickName\":\"老板\"},\"commandType\":{\"typeName\":\"业绩\",\"isExamine\":0},\"dutyUserList\":[],\"examineUserList\":[]}";

	@Test
	public void aReceivedGoalIsAcceptedAndTheListReloads() {
		answer("target/getMyCreateTargetList.do", ok(null, "[" + GOAL + "]"));
		answer("target/updateTargetIsApprove.do", "{\"result\":\"000\",\"resultInfo\":\"已接受目标\",\"model\":\"\",\"list\":[]}");
		signIn();
		inCompany("c1", "3");
		// the schedule tab's 目标 tile
		ControlCenterActivity a = openType(ControlCenterActivity.class, 1);
		later(600);
		TargetDFragment received = tab(a, TargetDFragment.class, "我接收的");
		RecyclerView lv = received.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		// Every tab fetches through the same endpoint, so the received tab's request is picked out
		// by isMine 0; if several match, the last one is kept.
		Map<String, String> sent = null;
		for (RecordedRequest r : requests) {
			if ("0".equals(form(r).get("isMine"))) {
				sent = form(r);
			}
		}
		assertEquals("0", sent.get("isEnd"));
		assertEquals("c1", sent.get("companyId"));
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.unLayout).getVisibility());

		// Cleared so that the reload after accepting can be told apart from the first fetch.
		requests.clear();
		tap(lv, 0, R.id.acceptBtn);
		Map<String, String> accept = form(request("target/updateTargetIsApprove.do"));
		assertEquals("t1", accept.get("targetId"));
		assertEquals("1", accept.get("isApprove"));
		assertEquals(USER, accept.get("userName"));
		waitFor(() -> "已接受目标".equals(toast()));
		// Time for the list to reload after the accept; because requests was cleared, a list
		// request found now can only be that reload.
		later(600);
		request("target/getMyCreateTargetList.do");
	}

	@Test
	public void leavingTheGoalsAtOnceLeavesNoFetchBehind() {
		answer("target/getMyCreateTargetList.do", ok(null, "[" + GOAL + "]"));
		signIn();
		inCompany("c1", "3");
		// Built by hand instead of through open() so the activity can be paused, stopped and
		// destroyed straight after setup.
		ActivityController<ControlCenterActivity> c = Robolectric.buildActivity(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 1)).setup();
		// back before the lists' first fetch is due
		c.pause().stop().destroy();
		// Time passes after destroy, so a fetch still scheduled for the destroyed fragment would
		// come due here; the test has no assertion and passes as long as nothing throws.
		later(600);
	}

	private static String goal(String id, String name) {
		// Replaces only the quoted id t1 and the name, so every other field stays as in GOAL.
		return GOAL.replace("\"t1\"", "\"" + id + "\"").replace("三季度营收", name);
	}

	private static String goalAt(RecyclerView lv, int position) {
		// The adapter's item at that position, read as a UinTarget.
		return ((com.yc.everydaymeeting.model.UinTarget) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getItem(position)).getId();
	}

	@Test
	public void aGoalSearchTypedWhileTheLastOneIsAnsweredShowsItsOwnFirstPage() {
		answer("target/getMyCreateTargetList.do", ok(null, "[" + GOAL + "]"));
		signIn();
		inCompany("c1", "3");
		ControlCenterActivity a = openType(ControlCenterActivity.class, 1);
		later(600);
		TargetDFragment received = tab(a, TargetDFragment.class, "我接收的");
		RecyclerView lv = received.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		android.widget.EditText query = received.getView().findViewById(R.id.query);

		// the first search is on its way on a slow network when the next letter is typed
		answer("target/getMyCreateTargetList.do", ok(null, "[" + goal("t2", "三季度利润") + "]"));
		// From here on, answers are held back while the two searches are typed one after the
		// other.
		answerDelay = 300;
		query.setText("三");
		later(600);
		query.setText("三季");
		// Waits until the answer for the second query fills row 0, then answers go back to
		// immediate for the rest of the test.
		waitFor(() -> "t2".equals(goalAt(lv, 0)));
		answerDelay = 0;

		// A fresh answer and a cleared record, so the next list request is the one the list sends
		// after the typing settles.
		answer("target/getMyCreateTargetList.do", ok(null, "[" + goal("t3", "三季度回款") + "]"));
		requests.clear();
		later(600);
		Map<String, String> sent = form(request("target/getMyCreateTargetList.do"));
		// The query sent must be the last text typed, and it must start again at page 1 rather
		// than continue the page an earlier search reached.
		assertEquals("三季", sent.get("name"));
		assertEquals("1", sent.get("page"));
		// Exactly one row, t3: the fresh first page replaces what was shown instead of being
		// appended to it.
		waitFor(() -> rows(lv) == 1 && "t3".equals(goalAt(lv, 0)));
	}
}
