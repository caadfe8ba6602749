/*
 * Checks the team detail page. Opened with groupId and groupType 2 it loads
 * company/getCompanyTeamInfo.do; with groupType 1 it loads company/getDepartmentInfo.do instead.
 * team builds the team reply, in which isAdd decides between the add-member button and the join
 * button. For either kind of group, adding members posts their user names to
 * company/companyTeamAddUsers.do. An outsider's join opens the join-style screen with objectType
 * 2, and saving an edit in CreateTeamActivity and handing back its result finishes this page.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class TeamDetailActivityTest extends CompanySliceBase {

	/**
	 * Two members, one of them admin, no heads, and a room address; only isAdd varies.
	 */
	private static String team(String isAdd) {
		return ok("{\"id\":\"3\",\"teamName\":\"市场团队\",\"teamType\":\"项目组\",\"isAdd\":\"" + isAdd + "\",\"role\":1,\"userType\":\"1\","
				+ "\"room\":{\"roomAddress\":\"三楼\"},\"userList\":[{\"id\":\"u2\",\"mobile\":\"13800000002\",\"nickName\":\"李四\"},{\"id\":\"u3\",\"mobile\":\"13800000003\",\"nickName\":\"王五\"}],"
				+ "\"adminUserList\":[{\"id\":\"u2\",\"mobile\":\"13800000002\",\"nickName\":\"李四\"}],\"dutyUserList\":[]}", "[]");
	}

	private TeamDetailActivity open() {
		return open(TeamDetailActivity.class, intent(TeamDetailActivity.class).putExtra("groupId", "3").putExtra("groupType", 2));
	}

	@Test
	public void aTeamShowsItsPeopleAndAddsAMember() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getCompanyTeamInfo.do", team("1"));
		answer("company/companyTeamAddUsers.do", fail("000", "添加成功"));
		TeamDetailActivity a = open();
		assertEquals("3", form(request("company/getCompanyTeamInfo.do")).get("teamId"));
		waitFor(() -> "市场团队".equals(text(a, R.id.quanzinameTv)));
		assertEquals("项目组", text(a, R.id.quanzitypeTv));
		assertEquals("三楼", text(a, R.id.quanzi_addressTv));
		assertEquals("2人", text(a, R.id.quanzi_memberTv));
		// Counts are shown with a 人 suffix: two members and one admin.
		assertEquals("1人", text(a, R.id.quanzi_adminTv));

		click(a, R.id.addMemberBtn);
		UserModel zhao = new UserModel();
		// The added member is sent by user name, not by id as on the department page.
		zhao.setUserName("13800000004");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(zhao);
		result(a, 2, new Intent().putExtra("memberlist", picked));
		Map<String, String> sent = form(request("company/companyTeamAddUsers.do"));
		assertEquals("3", sent.get("teamId"));
		assertEquals("13800000004", sent.get("userNames"));
		waitFor(() -> "添加成功".equals(toast()));

		click(a, R.id.quanzi_memberTv);
		Intent members = nextStarted();
		assertEquals(TeamMgrMemberActivity.class.getName(), members.getComponent().getClassName());
		assertEquals("3", members.getStringExtra("groupId"));
	}

	@Test
	public void aDepartmentsCreatorAddsAMemberToTheDepartment() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getDepartmentInfo.do", ok("{\"id\":\"7\",\"depName\":\"研发部\",\"isAdd\":\"1\",\"role\":1,\"createBy\":\"13800000001\","
				+ "\"userList\":[{\"id\":\"u2\",\"mobile\":\"13800000002\",\"nickName\":\"李四\"}]}", "[]"));
		answer("company/companyTeamAddUsers.do", fail("000", "添加成功"));
		// With groupType 1 the same page reads department info, and the add goes to the team
		// endpoint with the department id as teamId.
		TeamDetailActivity a = open(TeamDetailActivity.class, intent(TeamDetailActivity.class).putExtra("groupId", "7").putExtra("groupType", 1));
		waitFor(() -> "研发部".equals(text(a, R.id.quanzinameTv)));

		click(a, R.id.addMemberBtn);
		UserModel zhao = new UserModel();
		zhao.setUserName("13800000004");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(zhao);
		result(a, 2, new Intent().putExtra("memberlist", picked));
		Map<String, String> sent = form(request("company/companyTeamAddUsers.do"));
		assertEquals("7", sent.get("teamId"));
		assertEquals("13800000004", sent.get("userNames"));
	}

	@Test
	public void anOutsiderAppliesToJoinTheTeam() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/getCompanyTeamInfo.do", team("0"));
		TeamDetailActivity a = open();
		waitFor(() -> a.findViewById(R.id.joinBtn).getVisibility() == View.VISIBLE);
		click(a, R.id.joinBtn);
		Intent join = nextStarted();
		assertEquals(CompanyJoinStyleActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("3", join.getStringExtra("depId"));
		assertEquals(2, join.getIntExtra("objectType", -1));
	}

	@Test
	public void aSavedEditClosesTheTeamPage() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getCompanyTeamInfo.do", team("1"));
		answer("company/createCompanyTeam.do", fail("000", "成功"));
		TeamDetailActivity a = open();
		waitFor(() -> "市场团队".equals(text(a, R.id.quanzinameTv)));
		menu(a.getToolbar(), R.id.action_save);
		// The save menu opens a dialog whose 修改信息 choice starts the team form for a result.
		pick("修改信息");
		Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
		// The form is opened from the very intent the page started, so it edits this team.
		CreateTeamActivity form = open(CreateTeamActivity.class, edit);
		type(form, R.id.create_team_nameEt, "市场二组");
		menu(form.getToolbar(), R.id.action_save);
		assertEquals("市场二组", form(request("company/createCompanyTeam.do")).get("teamName"));
		waitFor(form::isFinishing);
		// Robolectric does not pass results between activities, so the form's result code and
		// intent are delivered to the page by hand.
		shadowOf(a).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		// later(1000) gives the page time to act on the result before the check that it is
		// finishing.
		later(1000);
		assertTrue(a.isFinishing());
	}
}
