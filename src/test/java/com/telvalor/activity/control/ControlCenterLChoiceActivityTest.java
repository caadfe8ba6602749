/*
 * Robolectric tests for the screen that picks a flow for a matter. Each test logs in, stubs the
 * flow/searchChoiceFlowList.do endpoint and opens the screen with matter id "m5" and isSeleted
 * true. It then lets the clock run before it reads the sent form and the shown rows. One test
 * follows a picked row through the flow detail screen and back to the caller. The others cover the
 * child-level and search requests, and a confirm with nothing picked.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.goal.GoalFlowDetailActivity;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

public class ControlCenterLChoiceActivityTest extends ControlTestBase {

	@Test
	public void theFlowPickedForAMatterIsHandedBackToTheCaller() {
		login("13800000000");
		answer("flow/searchChoiceFlowList.do", ok(null, "[{\"id\":\"f1\",\"flowName\":\"采购流程\",\"userName\":\"13900000001\"},"
				+ "{\"id\":\"f2\",\"flowName\":\"报销流程\"}]"));
		ControlCenterLChoiceActivity a = open(ControlCenterLChoiceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterLChoiceActivity.class).putExtra("id", "m5").putExtra("isSeleted", true));
		// Lets 600 ms of the test clock pass so the first list load, which is not sent at once,
		// has gone out before the request is read.
		later(600);
		// The json field carries only the bare fragment "id":"m5", not a full JSON object, so the
		// comparison is on that exact string.
		assertEquals("\"id\":\"m5\"", form(request("flow/searchChoiceFlowList.do")).get("json"));
		RecyclerView list = a.findViewById(R.id.lv);
		// waitShown is used instead of waitFor because the rows only appear after posted layout
		// frames run on the advancing clock.
		waitShown(() -> text(list, "采购流程") != null);

		// Tapping the row's item layout, rather than isNextTv, marks the flow as picked. The false
		// means a short tap, not a long press.
		tapRow(list, 0, R.id.list_itease_layout, false);
		menu(a.getToolbar(), R.id.action_save);
		// Confirming does not return straight away. It starts GoalFlowDetailActivity for a result
		// with the flow id, objectType 事项 and the row's userName as createUserName.
		ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(GoalFlowDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals("f1", detail.intent.getStringExtra("flowId"));
		assertEquals("事项", detail.intent.getStringExtra("objectType"));
		assertEquals("13900000001", detail.intent.getStringExtra("createUserName"));

		ArrayList<UinFlow> chosen = new ArrayList<>();
		UinFlow f = new UinFlow();
		f.setId("f1");
		chosen.add(f);
		// Stands in for the detail screen answering with result code 2 and a list holding f1. The
		// screen then finishes and passes that same code and list on to its own caller.
		shadowOf(a).receiveResult(detail.intent, 2, new Intent().putExtra("list", chosen));
		idle();
		assertTrue(a.isFinishing());
		assertEquals(2, shadowOf(a).getResultCode());
		assertEquals("f1", ((UinFlow) ((ArrayList<?>) shadowOf(a).getResultIntent().getSerializableExtra("list")).get(0)).getId());
	}

	@Test
	public void aChildLevelAndASearchAskForThoseFlowsOfTheMatter() {
		login("13800000000");
		answer("flow/searchChoiceFlowList.do", ok(null, "[{\"id\":\"f1\",\"flowName\":\"采购流程\",\"childNum\":1}]"));
		ControlCenterLChoiceActivity a = open(ControlCenterLChoiceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterLChoiceActivity.class).putExtra("id", "m5").putExtra("isSeleted", true));
		later(600);
		request("flow/searchChoiceFlowList.do");
		RecyclerView list = a.findViewById(R.id.lv);
		waitShown(() -> text(list, "采购流程") != null);

		// Clears the recorded requests so the next lookup can only match a request sent by the tap
		// below.
		requests.clear();
		// Tapping isNextTv opens the flow's child level. The new request adds flowIn as the tapped
		// flow id and keeps the matter fragment in json.
		tapRow(list, 0, R.id.isNextTv, false);
		java.util.Map<String, String> child = form(request("flow/searchChoiceFlowList.do"));
		assertEquals("f1", child.get("flowIn"));
		assertEquals("\"id\":\"m5\"", child.get("json"));

		requests.clear();
		((android.widget.EditText) a.findViewById(R.id.query)).setText("采购");
		// Typing in the query box triggers a search after a delay. The typed text is sent as
		// flowName.
		later(600);
		assertEquals("采购", form(request("flow/searchChoiceFlowList.do")).get("flowName"));
	}

	@Test
	public void confirmingWithNoFlowPickedAsksForOne() {
		login("13800000000");
		answer("flow/searchChoiceFlowList.do", ok(null, "[{\"id\":\"f1\",\"flowName\":\"采购流程\",\"userName\":\"13900000001\"}]"));
		ControlCenterLChoiceActivity a = open(ControlCenterLChoiceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterLChoiceActivity.class).putExtra("id", "m5").putExtra("isSeleted", true));
		later(600);
		waitShown(() -> text((RecyclerView) a.findViewById(R.id.lv), "采购流程") != null);

		// Confirms without tapping any row first.
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请选择流程", toast());
		// Only a toast appears. No detail screen is started.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}
}
