/*
 * Checks that a department admin can swipe-delete a member from the list opened with groupId and a
 * JSON member array in model. After the dialog is confirmed, company/companyTeamDeleteUsersNew.do
 * is called with teamId and userId, and the count drops from (2) to (1).
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class DepartmentMgrMemberActivityTest extends CompanySliceBase {

	@Test
	public void aDepartmentAdminRemovesAMember() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/companyTeamDeleteUsersNew.do", fail("000", "删除成功"));
		// as the department page's member row opens it
		String members = "[{\"id\":\"u1\",\"nickName\":\"张三\",\"mobile\":\"13800000001\",\"userType\":\"1\",\"groupRole\":1},"
				+ "{\"id\":\"u2\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"0\",\"groupRole\":0}]";
		DepartmentMgrMemberActivity a = open(DepartmentMgrMemberActivity.class,
				intent(DepartmentMgrMemberActivity.class).putExtra("groupId", "d4").putExtra("model", members));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> "(2)".equals(text(a, R.id.numTv)));
		// Row order is not fixed, so the row holding the second member is found by its text before
		// its delete action is tapped.
		int li = withText(row(list, 0), "李四") != null ? 0 : 1;
		tap(list, li, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		Map<String, String> sent = form(request("company/companyTeamDeleteUsersNew.do"));
		assertEquals("d4", sent.get("teamId"));
		assertEquals("u2", sent.get("userId"));
		waitFor(() -> "(1)".equals(text(a, R.id.numTv)));
	}
}
