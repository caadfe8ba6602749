/*
 * Covers the admins of a team account opened with id 3 and type 2. The list request sends these as
 * companyId and type, and the header then reads 管理员(1). Users returned from the picker are added
 * by their mobile numbers. A long press followed by confirmation removes that admin, again by
 * mobile number.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

public class CompanyAccountManagerAcitivtyTest extends CompanySliceBase {

	@Test
	public void accountManagersOfATeamAccountAreAddedAndRemoved() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getcompanyAccountAdminUserList.do", ok(null, "[{\"id\":\"u2\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"1\"}]"));
		answer("company/addCompanyAccountAdminUser.do", fail("000", "添加成功"));
		answer("company/deleteAccountCompanyAdmin.do", fail("000", "删除成功"));
		// The type is put as an int extra but travels in every request form as the string 2.
		CompanyAccountManagerAcitivty a = open(CompanyAccountManagerAcitivty.class, intent(CompanyAccountManagerAcitivty.class).putExtra("id", "3").putExtra("type", 2));
		later(500);
		Map<String, String> sent = form(request("company/getcompanyAccountAdminUserList.do"));
		assertEquals("3", sent.get("companyId"));
		assertEquals("2", sent.get("type"));
		waitFor(() -> "管理员(1)".equals(text(a, R.id.numTv)));

		menu(a.getToolbar(), R.id.action_save);
		UserModel wang = new UserModel();
		wang.setId("u3");
		wang.setMobile("13800000003");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(wang);
		// Request code 1001 delivers the picked list as the picker's result. The add request then
		// sends the picked user's mobile, not its id, as userNames.
		result(a, 1001, new Intent().putExtra("list", picked));
		sent = form(request("company/addCompanyAccountAdminUser.do"));
		assertEquals("13800000003", sent.get("userNames"));
		assertEquals("2", sent.get("type"));
		assertEquals("3", sent.get("companyId"));
		waitFor(() -> "添加成功".equals(toast()));

		longPress(a.findViewById(R.id.lv), 0);
		pick("确定");
		sent = form(request("company/deleteAccountCompanyAdmin.do"));
		assertEquals("13800000002", sent.get("userNames"));
		assertEquals("2", sent.get("type"));
	}
}
