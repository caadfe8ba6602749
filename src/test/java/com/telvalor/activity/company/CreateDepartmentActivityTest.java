/*
 * Covers the department form, which is opened with the organization id, parent team id and parent
 * name as extras. Members are picked first, then admins and heads are chosen from them, and saving
 * posts to company/createDepartment.do. The tests check the posted ids, the order of the
 * validation toasts, and that an edited department passed as entity keeps its id and address. user
 * and users build serializable member lists to hand back as picker results.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.UinDepartment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class CreateDepartmentActivityTest extends CompanySliceBase {

	private static UserModel user(String id, String mobile, String name) {
		UserModel u = new UserModel();
		u.setId(id);
		u.setMobile(mobile);
		u.setNickName(name);
		return u;
	}

	private static ArrayList<UserModel> users(UserModel... us) {
		ArrayList<UserModel> list = new ArrayList<>();
		for (UserModel u : us) {
			list.add(u);
		}
		return list;
	}

	@Test
	public void aDepartmentIsCreatedUnderItsParentWithMembersAdminsAndHeads() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/createDepartment.do", fail("000", "创建成功"));
		CreateDepartmentActivity a = open(CreateDepartmentActivity.class, intent(CreateDepartmentActivity.class)
				.putExtra("id", "55").putExtra("teamId", "8").putExtra("teamName", "研发部"));
		assertEquals("研发部", text(a, R.id.create_team_parentEt));
		type(a, R.id.create_team_nameEt, "前端组");
		click(a, R.id.team_guanliyuanTv);
		// Choosing admins before any member is picked only shows a toast.
		assertEquals("请先选择成员", toastLater());

		UserModel li = user("u2", "13800000002", "李四");
		UserModel wang = user("u3", "13800000003", "王五");
		click(a, R.id.create_team_memberEt);
		result(a, 2, new Intent().putExtra("memberlist", users(li, wang)));
		// Picked members are shown as nicknames joined by a comma, in the order they were picked.
		assertEquals("李四,王五", text(a, R.id.create_team_memberEt));
		click(a, R.id.team_guanliyuanTv);
		// The admin picker and the head picker both answer under request code 1010. Which role
		// gets the list depends on which view was clicked just before.
		result(a, 1010, new Intent().putExtra("memberlist", users(wang)));
		click(a, R.id.team_zhuguanTv);
		result(a, 1010, new Intent().putExtra("memberlist", users(li)));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createDepartment.do"));
		assertEquals("前端组", sent.get("depName"));
		assertEquals("8", sent.get("parentId"));
		assertEquals("55", sent.get("companyId"));
		// Members and heads are sent as user ids, but admins are sent as mobiles, so the admin's
		// mobile appears in adminUserIds.
		assertEquals("u2,u3", sent.get("userIds"));
		assertEquals("13800000003", sent.get("adminUserIds"));
		assertEquals("u2", sent.get("dutyUserIds"));
		waitFor(a::isFinishing);
		assertTrue(broadcast(BroadCastContact.CREATE_COMPANY_DEPARTMENT));
	}

	@Test
	public void aDepartmentNeedsANameAndMembers() {
		login("13800000001", "u1");
		CreateDepartmentActivity a = open(CreateDepartmentActivity.class, intent(CreateDepartmentActivity.class).putExtra("id", "55"));
		menu(a.getToolbar(), R.id.action_save);
		// The name is checked before the members. With both empty only the name toast shows; once
		// a name is typed the members toast follows, and neither save reaches the server.
		assertEquals("请输入团队名称", toastLater());
		type(a, R.id.create_team_nameEt, "前端组");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入成员", toastLater());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void savingAnEditedDepartmentKeepsItsAddress() {
		login("13800000001", "u1");
		answer("company/createDepartment.do", fail("000", "保存成功"));
		UinDepartment dep = new UinDepartment();
		dep.setId("9");
		dep.setDepName("前端组");
		dep.setDepAddress("116.4,39.9");
		dep.setUserList(users(user("u2", "13800000002", "李四")));
		CreateDepartmentActivity a = open(CreateDepartmentActivity.class, intent(CreateDepartmentActivity.class)
				.putExtra("id", "55").putExtra("entity", dep));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createDepartment.do"));
		assertEquals("9", sent.get("id"));
		// depAddress is sent back exactly as the entity extra held it, although nothing in the
		// form was touched.
		assertEquals("116.4,39.9", sent.get("depAddress"));
	}

	/**
	 * Reads the toast only after later(10). Every toast check in this file goes through this delay
	 * rather than reading right after the click.
	 */
	private static String toastLater() {
		later(10);
		return toast();
	}
}
