/*
 * Checks the team form, which differs from the department form in how it shows and sends people:
 * members appear as a head count, and every role is posted by mobile. A parent team comes back
 * from a picker under request code 1001 in the list extra, members under code 2, and admins and
 * supervisors under code 1010. The second test checks that the name and the members are validated
 * in that order, and that the supervisor picker needs members first.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateTeamActivityTest extends CompanySliceBase {

	private static UserModel user(String id, String mobile, String name) {
		UserModel u = new UserModel();
		u.setId(id);
		u.setMobile(mobile);
		u.setNickName(name);
		return u;
	}

	@Test
	public void aTeamIsCreatedUnderAParentWithMembersAdminsAndSupervisors() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/createCompanyTeam.do", fail("000", "创建成功"));
		CreateTeamActivity a = open(CreateTeamActivity.class, intent(CreateTeamActivity.class).putExtra("id", "55"));
		type(a, R.id.create_team_nameEt, "前端小组");
		click(a, R.id.create_team_parentEt);
		UinCompanyTeam parent = new UinCompanyTeam();
		parent.setId("3");
		parent.setTeamName("市场团队");
		ArrayList<UinCompanyTeam> parents = new ArrayList<>();
		parents.add(parent);
		result(a, 1001, new Intent().putExtra("list", parents));
		assertEquals("市场团队", text(a, R.id.create_team_parentEt));

		ArrayList<UserModel> members = new ArrayList<>();
		members.add(user("u2", "13800000002", "李四"));
		members.add(user("u3", "13800000003", "王五"));
		click(a, R.id.create_team_memberEt);
		result(a, 2, new Intent().putExtra("memberlist", members));
		// Unlike the department form, the two picked members are shown as the count 2人 rather than
		// as names.
		assertEquals("2人", text(a, R.id.create_team_memberEt));
		click(a, R.id.team_guanliyuanTv);
		ArrayList<UserModel> admins = new ArrayList<>();
		admins.add(members.get(1));
		result(a, 1010, new Intent().putExtra("memberlist", admins));
		click(a, R.id.team_zhuguanTv);
		// peek leaves the started intent in place. The supervisor picker is offered the full
		// member list of two people, not only the admins.
		Intent supervisorPicker = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(2, ((List<?>) supervisorPicker.getSerializableExtra("memberlist")).size());
		ArrayList<UserModel> heads = new ArrayList<>();
		heads.add(members.get(0));
		result(a, 1010, new Intent().putExtra("memberlist", heads));
		assertEquals("李四", text(a, R.id.team_zhuguanTv));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompanyTeam.do"));
		assertEquals("前端小组", sent.get("teamName"));
		assertEquals("3", sent.get("parentId"));
		assertEquals("55", sent.get("companyId"));
		// teamMembers joins the members' mobiles in picking order. dutyUserIds carries a mobile
		// here, where the department form sends ids.
		assertEquals("13800000002,13800000003", sent.get("teamMembers"));
		assertEquals("13800000003", sent.get("teamAdminMembers"));
		assertEquals("13800000002", sent.get("dutyUserIds"));
		// userName is the logged-in mobile.
		assertEquals("13800000001", sent.get("userName"));
		waitFor(a::isFinishing);
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_TEAM));
	}

	@Test
	public void aTeamNeedsANameAndMembers() {
		login("13800000001", "u1");
		CreateTeamActivity a = open(CreateTeamActivity.class, intent(CreateTeamActivity.class).putExtra("id", "55"));
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入名称", toast());
		type(a, R.id.create_team_nameEt, "前端小组");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请选择成员", toast());
		click(a, R.id.team_zhuguanTv);
		later(10);
		assertEquals("请先选择成员", toast());
		// sent filters the recorded requests by path, so only the team endpoint is checked for
		// having no calls.
		assertTrue(sent("company/createCompanyTeam.do").isEmpty());
	}
}
