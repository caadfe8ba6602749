/*
 * Tests of the 我管控的 tab that ControlCenterActivity type 4 shows. controls stubs the approval list
 * with the given rows, signs in, opens the screen and waits for its delayed first load. The tests
 * cover the status filter sent as isCurrnetEnd, which detail screen a row opens according to its
 * createTime, a search that restarts at page 1 while an earlier reply is still on its way, and
 * closing the screen before its first fetch.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.ScheduleExamineDetailOldActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class ExamineDFragmentTest extends FragmentTestBase {

	/**
	 * One approval row; only id and createTime vary between tests.
	 */
	private static String approval(String id, String createTime) {
		return "{\"id\":\"" + id + "\",\"approveTitle\":\"请假\",\"approveContent\":\"两天\",\"nickName\":\"同事\",\"isEnd\":\"0\","
				+ "\"isCurrnetEnd\":\"0\",\"createTime\":\"" + createTime + "\"}";
	}

	/** The controls screen as the schedule tab's 管控 tile opens it, on the 我管控的 tab. */
	private ExamineDFragment controls(String rows) {
		answer("schedule/getCurrentApproveByUserName.do", ok(null, "[" + rows + "]"));
		signIn();
		ControlCenterActivity a = openType(ControlCenterActivity.class, 4);
		later(600);
		return tab(a, ExamineDFragment.class, "我管控的");
	}

	@Test
	public void theControlsIManageAreFilteredByStatusAndOneOpens() {
		ExamineDFragment f = controls(approval("e1", "2024-05-01 09:00"));
		Map<String, String> sent = form(request("schedule/getCurrentApproveByUserName.do"));
		// Before any filter is picked, the list asks for isCurrnetEnd "0".
		assertEquals("0", sent.get("isCurrnetEnd"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		requests.clear();
		f.getView().findViewById(R.id.selectTv).performClick();
		// The popup's 已批准 entry reloads with isCurrnetEnd "1".
		clickInPopup("已批准");
		later(600);
		assertEquals("1", form(request("schedule/getCurrentApproveByUserName.do")).get("isCurrnetEnd"));

		row(lv, 0).findViewById(R.id.list_itease_layout).performClick();
		Intent next = nextStarted();
		assertEquals(ExamineDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("e1", next.getStringExtra("id"));
	}

	@Test
	public void anEntryFromBeforeTheNewFormOpensInTheOldDetailScreen() {
		// An entry created in 2017 should open ScheduleExamineDetailOldActivity, while the 2024
		// entry of the first test opens ExamineDetailActivity.
		ExamineDFragment f = controls(approval("e0", "2017-12-20 10:00"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		row(lv, 0).findViewById(R.id.list_itease_layout).performClick();
		assertEquals(ScheduleExamineDetailOldActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aSearchTypedWhileTheLastOneIsAnsweredShowsItsOwnFirstPage() {
		ExamineDFragment f = controls(approval("e1", "2024-05-01 09:00"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		android.widget.EditText query = f.getView().findViewById(R.id.query);

		// the first search is on its way on a slow network when the next letter is typed
		answerDelay = 300;
		query.setText("请");
		later(600);
		query.setText("请假");
		settle();
		answerDelay = 0;

		// The new reply is installed only after the slow answers are settled, so e2 can only come
		// from the next load.
		answer("schedule/getCurrentApproveByUserName.do", ok(null, "[" + approval("e2", "2024-05-02 09:00") + "]"));
		requests.clear();
		later(600);
		Map<String, String> sent = form(request("schedule/getCurrentApproveByUserName.do"));
		assertEquals("请假", sent.get("approveTitle"));
		// The newer search must start again at page 1, and the list must end up holding only e2
		// instead of adding to earlier results.
		assertEquals("1", sent.get("page"));
		waitFor(() -> rows(lv) == 1 && "e2".equals(((com.yc.everydaymeeting.model.ScheduleExamineEntity) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getItem(0)).getId()));
	}

	@Test
	public void leavingTheControlsAtOnceLeavesNoFetchBehind() {
		answer("schedule/getCurrentApproveByUserName.do", ok(null, "[" + approval("e1", "2024-05-01 09:00") + "]"));
		signIn();
		ActivityController<ControlCenterActivity> c = Robolectric.buildActivity(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 4)).setup();
		// back before the lists' first fetch is due
		c.pause().stop().destroy();
		// Moves the app past the lists' first fetch delay after the destroy.
		later(600);
	}
}
