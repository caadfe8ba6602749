/*
 * Tests the application form that the attendance calendar opens for a missed punch. The form
 * fetches the attendance group given by groupId and offers that group's controls in a picker.
 * After a control is picked and a reason and time are entered, saving posts the approval. The
 * second test picks a control that has dispatch and handle positions, then switches back to a
 * plain one, and checks that no positions are sent.
 */
package com.telvalor.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.goal.SliceTestBase;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ApplyControlActivityTest extends SliceTestBase {

	@Test
	public void aMissedPunchCorrectionGoesToTheGroupsControl() {
		signIn();
		// The group has one control, k1, with controlMode 0 and no position lists.
		answer("commandCheckWork/getCheckWorkGroup.do", ok("{\"id\":\"g3\",\"workClass\":{\"controls\":[{\"id\":\"k1\","
				+ "\"controlName\":\"补卡审批\",\"controlMode\":0}]}}", "[]"));
		answer("schedule/saveApproveNew.do", ok("null", "[]"));
		UserModel supervisor = new UserModel();
		supervisor.setId("7");
		supervisor.setNickName("主管");
		// as the attendance calendar's "申请" opens it for a correction
		ApplyControlActivity a = open(ApplyControlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ApplyControlActivity.class).putExtra("type", 0).putExtra("groupId", "g3").putExtra("companyId", "c1")
				.putExtra("nowTime", "2026-12-16").putExtra("createUser", supervisor));
		assertEquals("g3", form(request("commandCheckWork/getCheckWorkGroup.do")).get("id"));
		click(a, R.id.contorl_typeTv);
		// Index 0 is chosen in the picker closed by its confirm button, and the chosen name then
		// appears in the type field.
		pickWith("完成", 0);
		assertEquals("补卡审批", ((TextView) a.findViewById(R.id.contorl_typeTv)).getText().toString());
		((EditText) a.findViewById(R.id.create_schedule_detailEt)).setText("忘记打卡");
		click(a, R.id.tv_startTime);
		// The month value 11 is zero-based, so it is sent as the twelfth month, and hour 9 becomes
		// 09:00:00 in signTime.
		pick(2026, 11, 16, 9);
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("schedule/saveApproveNew.do"));
		assertEquals("补卡", sent.get("approveType"));
		assertEquals("2026-12-16 09:00:00", sent.get("signTime"));
		assertEquals("考勤群组", sent.get("objectType"));
		assertEquals("g3", sent.get("objectId"));
		// amPm is am for the nine o'clock time picked.
		assertEquals("am", sent.get("amPm"));
		// Only the start is checked, so the typed reason must lead approveContent.
		assertTrue(sent.get("approveContent").startsWith("忘记打卡"));
	}

	@Test
	public void aPlainControlPickedAfterAScheduledOneSendsNoneOfItsPositions() {
		signIn();
		// k2 has controlMode 3 and one dispatch and one handle position; k1 has none.
		answer("commandCheckWork/getCheckWorkGroup.do", ok("{\"id\":\"g3\",\"workClass\":{\"controls\":[{\"id\":\"k1\","
				+ "\"controlName\":\"补卡审批\",\"controlMode\":0},{\"id\":\"k2\",\"controlName\":\"统筹审批\",\"controlMode\":3,"
				+ "\"dispatchPositionList\":[{\"id\":\"p1\",\"positionName\":\"调度\"}],"
				+ "\"handlePositionList\":[{\"id\":\"p2\",\"positionName\":\"处理\"}]}]}}", "[]"));
		answer("schedule/saveApproveNew.do", ok("null", "[]"));
		UserModel supervisor = new UserModel();
		supervisor.setId("7");
		ApplyControlActivity a = open(ApplyControlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ApplyControlActivity.class).putExtra("type", 0).putExtra("groupId", "g3").putExtra("companyId", "c1")
				.putExtra("nowTime", "2026-12-16").putExtra("createUser", supervisor));
		// The group fetch is consumed here, so the later request lookup reaches the save.
		request("commandCheckWork/getCheckWorkGroup.do");
		click(a, R.id.contorl_typeTv);
		// Picking k2 first loads its positions, and picking k1 afterwards must clear them.
		pickWith("完成", 1);
		click(a, R.id.contorl_typeTv);
		pickWith("完成", 0);
		((EditText) a.findViewById(R.id.create_schedule_detailEt)).setText("忘记打卡");
		click(a, R.id.tv_startTime);
		pick(2026, 11, 16, 9);
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("schedule/saveApproveNew.do"));
		// Both lists are sent as empty JSON arrays, not as k2's positions.
		assertEquals("[]", sent.get("dispatchPositionLists"));
		assertEquals("[]", sent.get("handlePositionLists"));
	}
}
