/*
 * Drives the organization form through its save menu item and checks the fields posted to
 * company/createCompany.shtml, the toast, whether the screen finishes and whether the
 * create-company broadcast goes out. Each test logs a user in, queues the server reply for that
 * path, opens the activity, fills views by id and feeds picker results back as activity results
 * before saving. The tests cover creating, editing an organization passed in the entity extra,
 * dropping a picked member, and refusing an empty name.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class CreateCompanyActivityTest extends CompanySliceBase {

	@Test
	public void createSendsTheOrganizationAndReloadsTheLists() {
		login("13800000001");
		answer("company/createCompany.shtml", fail("000", "创建成功"));
		CreateCompanyActivity a = open(CreateCompanyActivity.class);
		type(a, R.id.create_company_nameEt, "测试科技");
		type(a, R.id.create_company_typeEt, "企业");
		type(a, R.id.create_company_linkmanEt, "张三");
		type(a, R.id.create_company_phoneEt, "13800000002");
		click(a, R.id.create_company_addressEt);
		Info place = new Info();
		place.setName("科技园");
		place.setLongitude(116.4);
		place.setLatitude(39.9);
		// The place picked on the address view comes back as the result for request code 1001. The
		// save splits it into address and a latLng of longitude then latitude, so 116.4 and 39.9
		// become 116.4,39.9.
		result(a, 1001, new Intent().putExtra("content", place));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("测试科技", sent.get("companyName"));
		assertEquals("企业", sent.get("companyType"));
		assertEquals("张三", sent.get("linkMan"));
		assertEquals("13800000002", sent.get("linkTel"));
		assertEquals("科技园", sent.get("address"));
		assertEquals("116.4,39.9", sent.get("latLng"));
		// createName is taken from the mobile passed to login, not from any typed field.
		assertEquals("13800000001", sent.get("createName"));
		// A new organization may send companyId absent or empty, but never with a value.
		assertFalse(sent.containsKey("companyId") && !sent.get("companyId").isEmpty());
		// The reply is handled asynchronously, so the test waits for the screen to finish before
		// it reads the toast and the broadcast.
		waitFor(a::isFinishing);
		assertEquals("创建成功", toast());
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_COMPANY));
	}

	@Test
	public void editSendsTheOrganizationIdAndAFailureKeepsTheScreen() {
		login("13800000001");
		// With a reply code other than 000, the activity must stay open and send no broadcast.
		answer("company/createCompany.shtml", fail("201", "名称已存在"));
		UinCompany company = new UinCompany();
		company.setCompanyId("77");
		company.setCompanyName("旧名");
		CreateCompanyActivity a = open(CreateCompanyActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateCompanyActivity.class).putExtra("entity", company));
		// The entity extra prefills the form, so saving without typing still sends the old name
		// together with the id.
		assertEquals("旧名", text(a, R.id.create_company_nameEt));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("77", sent.get("companyId"));
		assertEquals("旧名", sent.get("companyName"));
		waitFor(() -> "名称已存在".equals(toast()));
		assertFalse(a.isFinishing());
		assertFalse(broadcast(BroadCastContact.CREATE_CENTER_COMPANY));
	}

	@Test
	public void aMemberTappedAwayIsNotSent() {
		login("13800000001");
		answer("company/createCompany.shtml", fail("000", "创建成功"));
		CreateCompanyActivity a = open(CreateCompanyActivity.class);
		type(a, R.id.create_company_nameEt, "测试科技");
		type(a, R.id.create_company_typeEt, "企业");
		RecyclerView grid = a.findViewById(R.id.adminGridView);
		tap(grid, 0);
		ArrayList<UserModel> picked = new ArrayList<>();
		for (String mobile : new String[]{"13800000002", "13800000003"}) {
			UserModel u = new UserModel();
			u.setId("u" + mobile);
			u.setMobile(mobile);
			u.setNickName(mobile);
			picked.add(u);
		}
		// The member picker answers under request code 2. The tap at position 0 after it removes
		// the first picked member, so only the second mobile is sent in userNames, while the grid
		// still holds two cells.
		result(a, 2, new Intent().putExtra("memberlist", picked));
		tap(grid, 0);
		assertEquals(2, count(grid));
		menu(a.getToolbar(), R.id.action_save);

		assertEquals("13800000003", form(request("company/createCompany.shtml")).get("userNames"));
	}

	@Test
	public void anEmptyNameIsRefusedBeforeSending() {
		login("13800000001");
		CreateCompanyActivity a = open(CreateCompanyActivity.class);
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入名称", toast());
		// No request was recorded because the name check stops the save before any call to the
		// server.
		assertTrue(requests.isEmpty());
	}
}
