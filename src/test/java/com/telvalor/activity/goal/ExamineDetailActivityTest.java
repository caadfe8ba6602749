/*
 * Drives the approval detail screen through one approval: record e1 loads, the single pending step
 * shows its approve bar, and tapping agree posts the decision and closes the screen once the
 * reply's message has shown.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ExamineDetailActivityTest extends SliceTestBase {

	@Test
	public void theApproverAtTheStepAgrees() {
		signIn();
		// The one dispatch step p1 and its one user both carry isApprove "0", the state in which
		// the test expects the bottom buttons on that step's row.
		answer("schedule/getApproveInfoNew.do", ok("{\"id\":\"e1\",\"approveTitle\":\"差旅报销\",\"isEnd\":\"0\",\"isApprove\":\"0\","
				+ "\"flowControl\":{\"id\":\"c5\",\"controlMode\":0},\"handlePositionList\":[],"
				+ "\"dispatchPositionList\":[{\"id\":\"p1\",\"isApprove\":\"0\",\"userList\":[{\"mobile\":\"13800000000\","
				+ "\"userName\":\"13800000000\",\"nickName\":\"测试用户\",\"isApprove\":\"0\"}]}]}", "[]"));
		answer("schedule/setIsAgreeNew.do", "{\"result\":\"000\",\"resultInfo\":\"已同意\"}");
		ExamineDetailActivity a = open(ExamineDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ExamineDetailActivity.class).putExtra("id", "e1"));
		assertEquals("e1", form(request("schedule/getApproveInfoNew.do")).get("id"));
		RecyclerView steps = rows(a.findViewById(R.id.matterApproveListView), 1);
		assertEquals(View.VISIBLE, steps.getChildAt(0).findViewById(R.id.bttom_btn).getVisibility());

		tapInRow(steps, 0, R.id.tv_agree);
		Map<String, String> sent = form(request("schedule/setIsAgreeNew.do"));
		assertEquals("e1", sent.get("id"));
		// isAgree "1" marks agreement, and positionId ties the decision to the step whose row was
		// tapped.
		assertEquals("1", sent.get("isAgree"));
		assertEquals("p1", sent.get("positionId"));
		waitFor(() -> "已同意".equals(toast()));
		// The agree reply's resultInfo is shown as the toast before the screen finishes.
		assertTrue(a.isFinishing());
	}
}
