/*
 * Exercises the flow detail screen for flow f1 of goal g1: loading the steps, saving each step's
 * handlers, starting the flow and drawing the arrow between steps. flow(status) builds the
 * getTargetFlowInfo reply with one step and one handler, and the tests expect status 0 to label
 * the start/stop button 启动流程 and status 1 to label it 暂停流程. Each test opens the screen with the
 * same four extras.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class GoalFlowDetailActivityTest extends SliceTestBase {

	/**
	 * status is spliced into the JSON unquoted, so it arrives as a number.
	 */
	private static String flow(int status) {
		return "{\"result\":\"000\",\"resultInfo\":\"操作成功\",\"status\":" + status + ",\"list\":[{\"matterOrControlId\":\"8\","
				+ "\"type\":\"0\",\"isNext\":\"0\",\"matter\":{\"matterName\":\"联系客户\"},\"userList\":[{\"mobile\":\"13900000000\",\"nickName\":\"王五\",\"isApprove\":\"0\"}]}]}";
	}

	@Test
	public void theStepsHandlersAreSavedAndTheFlowStarted() {
		signIn();
		answer("target/getTargetFlowInfo.do", flow(0));
		answer("target/saveTargetFlow.do", "{\"result\":\"000\",\"resultInfo\":\"保存成功\"}");
		answer("target/startOrStopTargetFlow.do", "{\"result\":\"000\",\"resultInfo\":\"已启动\"}");
		GoalFlowDetailActivity a = open(GoalFlowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalFlowDetailActivity.class).putExtra("flowId", "f1").putExtra("objectType", "目标").putExtra("objectId", "g1").putExtra("createUserName", "13800000000"));
		Map<String, String> asked = form(request("target/getTargetFlowInfo.do"));
		assertEquals("f1", asked.get("flowId"));
		assertEquals("g1", asked.get("objectId"));
		TextView startStop = a.findViewById(R.id.addControlBtn);
		assertEquals("启动流程", startStop.getText().toString());

		// addMatterBtn saves rather than adds: the posted targetFlowJsonString is expected to
		// carry the handler's mobile as userNames.
		click(a, R.id.addMatterBtn);
		Map<String, String> saved = form(request("target/saveTargetFlow.do"));
		assertTrue(saved.get("targetFlowJsonString").contains("\"userNames\":\"13900000000\""));
		waitFor(() -> "保存成功".equals(toast()));

		// Queued before the tap so the reload after starting reads status 1, which the label check
		// below waits for.
		answer("target/getTargetFlowInfo.do", flow(1));
		click(a, R.id.addControlBtn);
		Map<String, String> started = form(request("target/startOrStopTargetFlow.do"));
		// status "1" asks to start the flow; objectType comes through from the intent extra
		// unchanged.
		assertEquals("1", started.get("status"));
		assertEquals("目标", started.get("objectType"));
		waitFor(() -> "暂停流程".contentEquals(startStop.getText()));
	}

	@Test
	public void theCreatorCanStartTheFlow() {
		signIn();
		answer("target/getTargetFlowInfo.do", flow(0));
		GoalFlowDetailActivity a = open(GoalFlowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalFlowDetailActivity.class).putExtra("flowId", "f1").putExtra("objectType", "目标").putExtra("objectId", "g1").putExtra("createUserName", "13800000000"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.addControlBtn).getVisibility());
	}

	@Test
	public void onlyTheLastStepHidesTheArrowToTheNextStep() {
		signIn();
		// The replace splices a second step, with no users, after the first step's user list,
		// giving two rows.
		answer("target/getTargetFlowInfo.do", flow(0).replace("}]}]}", "}]},{\"matterOrControlId\":\"9\",\"type\":\"0\",\"isNext\":\"0\","
				+ "\"matter\":{\"matterName\":\"签订合同\"},\"userList\":[]}]}"));
		GoalFlowDetailActivity a = open(GoalFlowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GoalFlowDetailActivity.class).putExtra("flowId", "f1").putExtra("objectType", "目标").putExtra("objectId", "g1").putExtra("createUserName", "13800000000"));
		android.support.v7.widget.RecyclerView list = rows(a.findViewById(R.id.recycle_view), 2);
		assertEquals("签订合同", text(list, 1, R.id.titleTv));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.nextIcon).getVisibility());
		// Only the last row's nextIcon is GONE; the rows before it keep the arrow.
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.nextIcon).getVisibility());
	}
}
