/*
 * Checks that contacts chosen in the contact picker are sent, comma-joined, as invitations to the
 * current organization.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class CompanyInviteActivityTest extends CompanySliceBase {

	@Test
	public void invitingContactsSendsTheirIdsForTheCurrentOrganization() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		CompanyInviteActivity a = open(CompanyInviteActivity.class);
		click(a, R.id.invateFromUserBtn);
		assertEquals(UinContactActivity.class.getName(),
				org.robolectric.Shadows.shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName());
		ArrayList<UserModel> picked = new ArrayList<>();
		for (String id : new String[]{"u2", "u3"}) {
			UserModel u = new UserModel();
			u.setId(id);
			picked.add(u);
		}
		// Result code 2 with the memberlist extra returns u2 and u3, and the request should carry
		// "u2,u3" in pick order.
		result(a, 2, new Intent().putExtra("memberlist", picked));

		Map<String, String> sent = form(request("company/companyAddCommonUsers.do"));
		assertEquals("u2,u3", sent.get("userIds"));
		assertEquals("55", sent.get("companyId"));
		// The toast is polled because it follows the server's answer.
		waitFor(() -> "邀请已发送".equals(toast()));
	}
}
