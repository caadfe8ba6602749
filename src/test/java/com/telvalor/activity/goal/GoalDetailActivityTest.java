/*
 * Checks the goal detail screen for goal g1 against two server states: a goal not yet accepted,
 * which the signed-in person accepts, and a draft whose toolbar menu depends on who is looking.
 * The goal helper builds the searchTargetInfo reply with only isApprove varying, and openGoal
 * starts the screen with the targetId extra that every test here uses.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalDetailActivityTest extends SliceTestBase {

	/**
	 * disEndDate 3 is the figure the countdown later shows as 距截止3天, and createName differs from
	 * the userName the screen sends for the signed-in user.
	 */
	private static String goal(String isApprove) {
		return "{\"result\":\"000\",\"resultInfo\":\"\",\"target\":{\"id\":\"g1\",\"name\":\"季度销售\",\"isEnd\":\"0\","
				+ "\"isApprove\":\"" + isApprove + "\",\"targetShowType\":\"1\",\"disEndDate\":3,\"createName\":\"13900000000\"}}";
	}

	private GoalDetailActivity openGoal() {
		return open(GoalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoalDetailActivity.class)
				.putExtra("targetId", "g1"));
	}

	@Test
	public void theResponsiblePersonAcceptsANewGoal() {
		signIn();
		answer("target/searchTargetInfo.shtml", goal("0"));
		answer("target/updateTargetIsApprove.do", "{\"result\":\"000\",\"resultInfo\":\"已接受\"}");
		GoalDetailActivity a = openGoal();
		Map<String, String> asked = form(request("target/searchTargetInfo.shtml"));
		assertEquals("g1", asked.get("targetId"));
		assertEquals("13800000000", asked.get("userName"));
		TextView status = a.findViewById(R.id.goal_hasgone);
		waitFor(() -> "待接受".contentEquals(status.getText()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_complete_jieshou).getVisibility());

		// Queued before the tap so the reload after accepting reads isApprove "1"; the countdown
		// and the complete button are expected only from this second reply.
		answer("target/searchTargetInfo.shtml", goal("1"));
		click(a, R.id.btn_complete_jieshou);
		Map<String, String> sent = form(request("target/updateTargetIsApprove.do"));
		assertEquals("g1", sent.get("targetId"));
		assertEquals("1", sent.get("isApprove"));
		waitFor(() -> "已接受".equals(toast()));
		TextView countdown = a.findViewById(R.id.goal_state);
		waitFor(() -> "距截止3天".contentEquals(countdown.getText()) && countdown.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_complete_ok).getVisibility());
	}

	@Test
	public void onlyTheCreatorMaySubmitADraftAndOthersMayOnlyShare() {
		signIn();
		// This draft reply has isEnd "3" and no createName; the menu expected from it holds share,
		// delete and submit.
		answer("target/searchTargetInfo.shtml", "{\"result\":\"000\",\"target\":{\"id\":\"g1\",\"name\":\"季度销售\","
				+ "\"isEnd\":\"3\",\"isApprove\":\"0\",\"targetShowType\":\"2\",\"endTime\":\"2026-12-31\"}}");
		answer("target/saveTarget.shtml", "{\"result\":\"000\",\"resultInfo\":\"提交成功\"}");
		GoalDetailActivity mine = openGoal();
		Menu menu = ((Toolbar) mine.findViewById(R.id.toolbar)).getMenu();
		waitFor(() -> menu.size() > 0);
		assertEquals("[分享, 删除, 提交]", visible(menu));
		menu(mine, R.id.action_going);
		Map<String, String> sent = form(request("target/saveTarget.shtml"));
		assertEquals("g1", sent.get("id"));
		// Submitting sends the goal back with isEnd "0".
		assertEquals("0", sent.get("isEnd"));
		waitFor(() -> "提交成功".equals(toast()));

		// The second screen reads a goal that is no longer a draft and whose createName differs
		// from the signed-in user; its menu is expected to hold share alone.
		answer("target/searchTargetInfo.shtml", goal("1"));
		GoalDetailActivity others = openGoal();
		Menu menu2 = ((Toolbar) others.findViewById(R.id.toolbar)).getMenu();
		waitFor(() -> menu2.size() > 0);
		assertEquals("[分享]", visible(menu2));
	}

}
