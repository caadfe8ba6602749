/*
 * Checks the matter detail screen for m1 in three cases: accepting a matter and reloading it,
 * opening the flow screen from the flow card, and a flow step with no kind that is listed but
 * opens nothing when tapped. Each test loads the detail from getMatterInfo.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MatterDetailActivityTest extends SliceTestBase {

	@Test
	public void theHandlerAcceptsAMatterAndTheDetailReloads() {
		signIn();
		answer("schedule/getMatterInfo.do", ok("{\"id\":\"m1\",\"matterTitle\":\"采购打印机\",\"matterContent\":\"两台\","
				+ "\"isApprove\":\"0\",\"isEnd\":\"0\"}", "[]"));
		answer("schedule/setMatterIsApprove.shtml", "{\"result\":\"000\",\"resultInfo\":\"已接受\"}");
		MatterDetailActivity a = open(MatterDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MatterDetailActivity.class).putExtra("id", "m1"));
		Map<String, String> asked = form(request("schedule/getMatterInfo.do"));
		// The intent's id extra is sent under the name matterId.
		assertEquals("m1", asked.get("matterId"));
		TextView title = a.findViewById(R.id.titleTv);
		waitFor(() -> "采购打印机".contentEquals(title.getText()));

		// Cleared after the first load, so the getMatterInfo request looked up at the end can only
		// be the reload after accepting.
		requests.clear();
		click(a, R.id.btn_complete_jieshou);
		Map<String, String> sent = form(request("schedule/setMatterIsApprove.shtml"));
		assertEquals("m1", sent.get("matterId"));
		assertEquals("1", sent.get("isApprove"));
		waitFor(() -> "已接受".equals(toast()));
		// Looks up that fresh getMatterInfo request, the reload that follows accepting.
		request("schedule/getMatterInfo.do");
	}

	@Test
	public void theFlowCardShowsTheStepsOfThisMatter() {
		signIn();
		answer("schedule/getMatterInfo.do", ok("{\"id\":\"m1\",\"matterTitle\":\"采购打印机\",\"isApprove\":\"1\",\"isEnd\":\"0\","
				+ "\"flowList\":[{\"id\":\"f1\",\"flowName\":\"采购流程\"}]}", "[]"));
		MatterDetailActivity a = open(MatterDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MatterDetailActivity.class).putExtra("id", "m1"));
		TextView title = a.findViewById(R.id.titleTv);
		waitFor(() -> "采购打印机".contentEquals(title.getText()));
		click(a, R.id.flowCardView);
		Intent flow = nextStarted();
		// The flow screen receives the id of the first flow in the list and this matter's id as
		// objectId.
		assertEquals(GoalFlowDetailActivity.class.getName(), flow.getComponent().getClassName());
		assertEquals("f1", flow.getStringExtra("flowId"));
		assertEquals("m1", flow.getStringExtra("objectId"));
	}

	@Test
	public void aFlowStepWithoutItsKindIsListedAndTappedWithoutOpeningAnything() {
		signIn();
		// The only step has an id and no type or other fields.
		answer("schedule/getMatterInfo.do", ok("{\"id\":\"m1\",\"matterTitle\":\"采购打印机\",\"isApprove\":\"1\",\"isEnd\":\"0\","
				+ "\"flowList\":[{\"id\":\"f1\",\"flowName\":\"采购流程\",\"flowSteps\":[{\"id\":\"s1\"}]}]}", "[]"));
		MatterDetailActivity a = open(MatterDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MatterDetailActivity.class).putExtra("id", "m1"));
		android.support.v7.widget.RecyclerView steps = rows(a.findViewById(R.id.matterLiuListView), 1);
		// A step without those fields is expected to read 未开始！ in its member line.
		assertEquals("未开始！", text(steps, 0, R.id.memberTv));
		tapInRow(steps, 0, R.id.list_itease_layout);
		// Tapping the row must start no activity.
		org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
	}
}
