/*
 * Tests saving a position whose holders are added on the member screen. The member screen is
 * opened from the form's start intent and in turn gets its users from the contact picker. The
 * position is then saved with those users' ids.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class CreateControlCenterJobActivityTest extends ControlTestBase {

	@Test
	public void aPositionIsSavedWithTheHoldersAddedThroughTheMemberScreen() {
		login("13800000000");
		answer("flow/saveFlowPosition.do", done("保存成功"));
		CreateControlCenterJobActivity a = open(CreateControlCenterJobActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterJobActivity.class)
						.putExtra("id", "0").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("出纳");

		// The add-member button starts MemberManagerAcitivty for a result. The test opens that
		// screen itself from the intent.
		click(a, R.id.addMemberBtn);
		Intent toMembers = shadowOf(a).getNextStartedActivityForResult().intent;
		MemberManagerAcitivty members = open(MemberManagerAcitivty.class, toMembers);
		// Saving on the member screen opens UinContactActivity to pick users.
		menu(members.getToolbar(), R.id.action_save);
		ShadowActivity.IntentForResult toContacts = shadowOf(members).getNextStartedActivityForResult();
		assertEquals(UinContactActivity.class.getName(), toContacts.intent.getComponent().getClassName());
		ArrayList<UserModel> picked = new ArrayList<>();
		for (String id : new String[]{"u1", "u2"}) {
			UserModel u = new UserModel();
			u.setId(id);
			// Builds each mobile from the id's digit, so u1 gets 13900000001.
			u.setMobile("1390000000" + id.charAt(1));
			picked.add(u);
		}
		// Stands in for the contact picker answering with result code 2 and two users under
		// memberlist. The member screen then shows 成员2人.
		shadowOf(members).receiveResult(toContacts.intent, 2, new Intent().putExtra("memberlist", picked));
		idle();
		assertEquals("成员2人", ((TextView) members.findViewById(R.id.numTv)).getText().toString());

		// No result is handed back to the form here, yet the save sends both users as userIds
		// u1,u2 in pick order.
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("flow/saveFlowPosition.do"));
		assertEquals("出纳", sent.get("positionName"));
		assertEquals("u1,u2", sent.get("userIds"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_JOB));
		assertTrue(a.isFinishing());
	}
}
