/*
 * Checks the organization management screen for two roles. For an admin (role "1"), member
 * management opens and the delete menu item calls deleteCompany. For a member (role "3"), entry is
 * refused and the same menu item calls exitCompany instead. Both runs confirm in a dialog and
 * expect the screen to finish.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;

public class CompanyMgrActivityTest extends CompanySliceBase {

	/**
	 * Answers the organization lookup with this userType, then waits for the name to appear so
	 * that later taps act on the loaded state. isApprove "1" should show as 审核中.
	 */
	private CompanyMgrActivity open(String userType) {
		answer("company/searchCompanyInfo.shtml", "{\"result\":\"000\",\"isWatch\":1,\"company\":{\"companyId\":\"55\","
				+ "\"companyName\":\"测试科技\",\"userType\":\"" + userType + "\",\"isApprove\":\"1\"}}");
		CompanyMgrActivity a = open(CompanyMgrActivity.class, intent(CompanyMgrActivity.class).putExtra("id", "55").putExtra("name", "测试科技"));
		waitFor(() -> "测试科技".equals(text(a, R.id.nameTv)));
		return a;
	}

	@Test
	public void anAdminOpensTheMembersAndDisbandsTheOrganization() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/deleteCompany.do", fail("000", "解散成功"));
		CompanyMgrActivity a = open("1");
		assertEquals("审核中", text(a, R.id.auth_statusTv));
		click(a, R.id.memberMgrLayout);
		Intent next = nextStarted();
		assertEquals(CompanyMgrMemberActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("55", next.getStringExtra("id"));

		menu(a.findViewById(R.id.toolbar), R.id.action_delete);
		pick("确定");
		assertEquals("55", form(request("company/deleteCompany.do")).get("companyId"));
		waitFor(a::isFinishing);
		// Disbanding must also send the DELETE_CENTER_COMPANY broadcast.
		assertTrue(broadcast(BroadCastContact.DELETE_CENTER_COMPANY));
	}

	@Test
	public void aMemberIsKeptOutAndCanOnlyLeave() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/exitCompany.do", fail("000", "已退出"));
		CompanyMgrActivity a = open("3");
		click(a, R.id.memberMgrLayout);
		assertEquals("非组织管理员，不能进入", toast());
		// Nothing may be started when a member taps member management.
		assertNull(nextStarted());

		menu(a.findViewById(R.id.toolbar), R.id.action_delete);
		pick("确定");
		assertEquals("55", form(request("company/exitCompany.do")).get("companyId"));
		// Leaving names the user by id, which is why login is given u1.
		assertEquals("u1", form(request("company/exitCompany.do")).get("userId"));
		waitFor(a::isFinishing);
	}
}
