/*
 * Tests the 我的笔记 tab of the records screen against canned note replies. The notes helper signs in,
 * opens the screen with type 2 and returns the tab with the given title. The tests check the
 * filters sent with the list request, and deleting a note after a confirm dialog. They also cover
 * turning a note into meeting minutes saved as the meeting's brief, and paging restarted by a
 * pull-down. The rest cover the refresh spinner stopping on a failed reply, leaving the screen
 * before its first load, and a late search reply not overwriting a newer one. Requests from the
 * several record tabs are told apart by their isCanEdit value.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class NoteListFragmentTest extends FragmentTestBase {

	/**
	 * A single note with id n1, used as the list reply; other notes are made from it by replacing
	 * the id.
	 */
	private static final String NOTE = "{\"id\":\"n1\",\"userNames\":\"周会纪要\",\"content\":\"讨论预算\",\"isPublic\":\"2\","
			+ "\"user\":{\"mobile\":\"13800000000\",\"nickName\":\"我\"},\"favourUserList\":[],\"circleMessageList\":[]}";

	/** The records screen as the schedule tab's 记录 tile opens it (BaseTabActivity, type 2), on the given note tab. */
	private NoteListFragment notes(String tab) {
		signIn();
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 2));
		// The wait lets each tab's delayed first load go out before a tab is looked up by its
		// ARG_TITLE; a title that no tab has fails the test.
		later(600);
		for (NoteListFragment f : findAll(a, NoteListFragment.class)) {
			if (tab.equals(f.getArguments().getString("ARG_TITLE"))) {
				return f;
			}
		}
		throw new AssertionError("no tab " + tab);
	}

	@Test
	public void myNotesAreListedAndTheVisibilityFilterIsSent() {
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE + "]"));
		NoteListFragment f = notes("我的笔记");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		Map<String, String> sent = null;
		// Only requests with isCanEdit 2 are kept, the last one winning, which picks out 我的笔记's
		// load among the tabs that load together.
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			if ("2".equals(form(r).get("isCanEdit"))) {
				sent = form(r);
			}
		}
		assertEquals("2", sent.get("isWorkOrFriend"));
		// By default an empty isPublic is sent; picking 组织公开 in the popup sends 2 and restarts
		// from page 1.
		assertEquals("", sent.get("isPublic"));

		requests.clear();
		f.getView().findViewById(R.id.selectTv).performClick();
		clickInPopup("组织公开");
		later(600);
		sent = form(request("friend/getFriendCircleList.do"));
		assertEquals("2", sent.get("isPublic"));
		assertEquals("1", sent.get("page"));
	}

	@Test
	public void deletingMyNoteAsksFirstThenRemovesIt() {
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE + "]"));
		answer("friend/deleteFriendCircle.do", ok(null, "[]"));
		NoteListFragment f = notes("我的笔记");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		tap(lv, 0, R.id.deleteBtn);
		clickInDialog("确定");
		// The confirm dialog comes first; only after 确定 is the delete sent with circleId n1, and
		// the row then leaves the list.
		assertEquals("n1", form(request("friend/deleteFriendCircle.do")).get("circleId"));
		waitFor(() -> rows(lv) == 0);
	}

	@Test
	public void aNoteTurnedIntoMeetingMinutesIsSavedAsTheMeetingsBrief() {
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE + "]"));
		answer("commandStar/saveStarDetail.do", ok("{}", "[]"));
		NoteListFragment f = notes("我的笔记");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		tap(lv, 0, R.id.toGoalBtn);
		clickInDialog("转会议纪要");
		org.robolectric.shadows.ShadowActivity host = org.robolectric.Shadows.shadowOf(f.getActivity());
		Intent meeting = host.getNextStartedActivityForResult().intent;
		assertEquals(com.telvalor.activity.umeeting.MyCreateMeetingInfoActivity.class.getName(), meeting.getComponent().getClassName());
		// The note's userNames and content, joined by a newline, seed the meeting minutes.
		assertEquals("周会纪要\n讨论预算", meeting.getStringExtra("content"));
		// the meeting screen gives back the meeting and the minutes written there
		host.receiveResult(meeting, 1001, new Intent().putExtra("meetingId", "m3").putExtra("meetingName", "周会")
				.putExtra("content", "周会纪要\n讨论预算"));
		// After the meeting screen returns under request code 1001, the brief is saved against the
		// returned meetingId m3 with the fixed type fields checked below.
		Map<String, String> brief = form(request("commandStar/saveStarDetail.do"));
		assertEquals("m3", brief.get("objectId"));
		assertEquals("U会简讯", brief.get("objectType"));
		assertEquals("评论", brief.get("type"));
		assertEquals("0", brief.get("isFirstComment"));
		assertEquals("周会纪要\n讨论预算", brief.get("content"));
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		// Ten notes, n1 to n10, fill the first page, so the list shows a load-more row at position
		// 10.
		StringBuilder ten = new StringBuilder("[" + NOTE);
		for (int k = 2; k <= 10; k++) {
			ten.append(",").append(NOTE.replace("\"n1\"", "\"n" + k + "\""));
		}
		answer("friend/getFriendCircleList.do", ok(null, ten + "]"));
		NoteListFragment f = notes("我的笔记");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 10);

		// the list's end comes on screen and its next page is on its way on a slow network
		answerDelay = 300;
		lv.scrollToPosition(10);
		row(lv, 10);
		later(600);
		// the user pulls the list down meanwhile
		f.onRefresh();
		settle();
		answerDelay = 0;

		// After the slow reply is let through, the next 我的笔记 request must ask for page 1: the
		// pull-down restarts paging even though the page-2 load was still on its way.
		requests.clear();
		later(600);
		settle();
		Map<String, String> sent = null;
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			if ("2".equals(form(r).get("isCanEdit"))) {
				sent = form(r);
			}
		}
		assertEquals("1", sent.get("page"));
	}

	@Test
	public void aRefusedReloadStopsTheRefreshSpinner() {
		// The list reply fails with code 001, yet the spinner switched on by hand must still be
		// turned off.
		answer("friend/getFriendCircleList.do", fail("001", "加载失败"));
		NoteListFragment f = notes("我的笔记");
		SwipeRefreshLayout swipe = f.getView().findViewById(R.id.swipeLayout);
		// the user pulls the list down
		swipe.setRefreshing(true);
		f.onRefresh();
		later(600);
		settle();
		assertFalse(swipe.isRefreshing());
	}

	@Test
	public void leavingTheRecordsAtOnceLeavesNoLoadBehind() {
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE + "]"));
		signIn();
		ActivityController<BaseTabActivity> c = Robolectric.buildActivity(BaseTabActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 2)).setup();
		// back before the notes' first load is due
		c.pause().stop().destroy();
		// The wait lets the delayed load come due after the screen is destroyed; the test passes
		// only if nothing it sets off then throws.
		later(600);
	}

	@Test
	public void aSearchTypedWhileTheLastOneIsAnsweredShowsOnlyItsOwnNotes() throws InterruptedException {
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE + "]"));
		NoteListFragment f = notes("我的笔记");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		android.widget.EditText query = f.getView().findViewById(R.id.query);

		// the first letter's search is slow to come back, the next letter's comes at once
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE.replace("n1", "n-old") + "]"));
		answerDelay = 1000;
		requests.clear();
		query.setText("周");
		// Polls the real clock for up to 30 seconds until the first search's request is recorded,
		// so that it gets the n-old reply before the reply is switched to n-new.
		long end = System.currentTimeMillis() + 30000;
		while (requests.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		answerDelay = 0;
		answer("friend/getFriendCircleList.do", ok(null, "[" + NOTE.replace("n1", "n-new") + "]"));
		query.setText("周会");
		settle();

		// Only the latest search's note may remain: n-old, arriving late, must neither replace
		// n-new nor join it.
		assertEquals(1, rows(lv));
		assertEquals("n-new", ((com.telvalor.bean.UinFriendCircle) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getItem(0)).getId());
	}
}
