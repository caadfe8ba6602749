/*
 * Checks the department detail page opened with groupId and groupType 1, which loads
 * company/getDepartmentInfo.do with depId and shows the name, head count and members. department
 * builds that reply; isAdd and role decide whether the viewer gets the add-member button or the
 * join button. Adding members posts their ids as a JSON array and then reloads the department. An
 * outsider's join opens the join-style screen with objectType 1.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class DepartMentDetailActivityTest extends CompanySliceBase {

	/**
	 * Both tests share the two-member userList with empty admin and head lists; only isAdd and
	 * role vary.
	 */
	private static String department(String isAdd, int role) {
		return ok("{\"id\":\"8\",\"depName\":\"研发部\",\"isAdd\":\"" + isAdd + "\",\"role\":" + role + ",\"userList\":["
				+ "{\"id\":\"u2\",\"nickName\":\"李四\"},{\"id\":\"u3\",\"nickName\":\"王五\"}],\"adminUserList\":[],\"dutyUserList\":[]}", "[]");
	}

	private DepartMentDetailActivity open() {
		return open(DepartMentDetailActivity.class, intent(DepartMentDetailActivity.class).putExtra("groupId", "8").putExtra("groupType", 1));
	}

	@Test
	public void aDepartmentAdminSeesTheMembersAndAddsOne() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/getDepartmentInfo.do", department("1", 1));
		DepartMentDetailActivity a = open();
		assertEquals("8", form(request("company/getDepartmentInfo.do")).get("depId"));
		waitFor(() -> "研发部".equals(text(a, R.id.quanzinameTv)));
		assertEquals("2人", text(a, R.id.quanzi_memberTv));
		// Names are joined by a comma and followed by 等, even with only two members.
		assertEquals("李四,王五等", text(a, R.id.memberTv));
		assertEquals(View.VISIBLE, a.findViewById(R.id.addMemberBtn).getVisibility());

		click(a, R.id.addMemberBtn);
		UserModel zhao = new UserModel();
		zhao.setId("u4");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(zhao);
		// Clearing requests makes the lookups below see only the calls made after the picker
		// result.
		requests.clear();
		result(a, 2, new Intent().putExtra("memberlist", picked));
		Map<String, String> sent = form(request("company/companyTeamAddUsersNew.do"));
		assertEquals("8", sent.get("teamId"));
		assertEquals("[\"u4\"]", sent.get("userId"));
		// After adding, the department is fetched again, and this lookup expects that second call.
		request("company/getDepartmentInfo.do");
	}

	@Test
	public void anOutsiderIsOfferedToJoinTheDepartment() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/getDepartmentInfo.do", department("0", 0));
		DepartMentDetailActivity a = open();
		waitFor(() -> a.findViewById(R.id.joinBtn).getVisibility() == View.VISIBLE);
		assertTrue(a.findViewById(R.id.addMemberBtn).getVisibility() != View.VISIBLE);
		click(a, R.id.joinBtn);
		Intent join = nextStarted();
		assertEquals(CompanyJoinStyleActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("55", join.getStringExtra("id"));
		assertEquals("8", join.getStringExtra("depId"));
		assertEquals(1, join.getIntExtra("objectType", -1));
	}
}
