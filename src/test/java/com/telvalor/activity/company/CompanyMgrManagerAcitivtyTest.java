/*
 * Checks the admin list screen. It loads the admins of organization 55, and the save menu opens
 * the member screen in selection mode. The picked member is added as an admin by mobile number,
 * and a long press on a row removes that admin after confirmation.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;

public class CompanyMgrManagerAcitivtyTest extends CompanySliceBase {

	@Test
	public void theAdminAddsAnAdminFromTheMembersAndRemovesOne() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getCompanyAdminUserList.do", ok(null, "[{\"id\":\"u2\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"1\"}]"));
		answer("company/companyAddAdminUsers.do", fail("000", "添加成功"));
		answer("company/companyDeleteAdmin.do", fail("000", "删除成功"));
		CompanyMgrManagerAcitivty a = open(CompanyMgrManagerAcitivty.class, intent(CompanyMgrManagerAcitivty.class).putExtra("id", "55"));
		later(500);
		assertEquals("55", form(request("company/getCompanyAdminUserList.do")).get("companyId"));
		waitFor(() -> "管理员(1)".equals(text(a, R.id.numTv)));

		menu(a.getToolbar(), R.id.action_save);
		Intent picker = org.robolectric.Shadows.shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(CompanyMgrMemberActivity.class.getName(), picker.getComponent().getClassName());
		// The member screen is asked to work as a picker through the isSeleted extra.
		assertEquals(true, picker.getBooleanExtra("isSeleted", false));
		UserModel picked = new UserModel();
		picked.setId("u3");
		picked.setMobile("13800000003");
		ArrayList<UserModel> list = new ArrayList<>();
		list.add(picked);
		// Result code 1001 with a list extra returns u3. Admins are added by mobile under
		// userNames, not by id.
		result(a, 1001, new Intent().putExtra("list", list));
		assertEquals("13800000003", form(request("company/companyAddAdminUsers.do")).get("userNames"));
		assertEquals("55", form(request("company/companyAddAdminUsers.do")).get("companyId"));
		waitFor(() -> "添加成功".equals(toast()));

		// The long press holds the finger for 1000 ms. Row 0 is 李四, so 13800000002 is the one
		// removed.
		longPress(a.findViewById(R.id.lv), 0);
		pick("确定");
		assertEquals("13800000002", form(request("company/companyDeleteAdmin.do")).get("userNames"));
		waitFor(() -> "删除成功".equals(toast()));
	}
}
