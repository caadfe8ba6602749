/*
 * Covers the join-application screen in three modes chosen by extras. With only an organization
 * id, it asks for a join type and posts to applyJoinCompany. With objectType 1 and a depId, it
 * hides the type picker and posts to applyDepartment. With objectType 2, it posts to
 * applyCompanyTeam and sends depId as teamId. A 000 result closes the screen and broadcasts; other
 * codes only toast the server message.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;

import java.util.Map;

public class CompanyJoinStyleActivityTest extends CompanySliceBase {

	@Test
	public void applyingToJoinSendsTheChosenWayAndReason() {
		login("13800000001");
		// The answer carries result 000 and a message, so this run expects the screen to finish
		// and to toast 申请已提交.
		answer("company/applyJoinCompany.shtml", fail("000", "申请已提交"));
		CompanyJoinStyleActivity a = open(CompanyJoinStyleActivity.class, intent(CompanyJoinStyleActivity.class).putExtra("id", "55"));
		click(a, R.id.create_company_typeEt);
		pick("合作伙伴");
		assertEquals("合作伙伴", text(a, R.id.create_company_typeEt));
		type(a, R.id.create_company_detailEt, "想加入");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/applyJoinCompany.shtml"));
		assertEquals("13800000001", sent.get("username"));
		assertEquals("55", sent.get("companyId"));
		// Picking 合作伙伴 in the type sheet should yield applyType 2.
		assertEquals("2", sent.get("applyType"));
		assertEquals("想加入", sent.get("applyReason"));
		waitFor(a::isFinishing);
		assertEquals("申请已提交", toast());
		assertTrue(broadcast(BroadCastContact.ADD_CENTER_COMPANY_MANAGER));
	}

	@Test
	public void departmentAndTeamApplicationsGoToTheirOwnEndpoints() {
		login("13800000001");
		// Code 301 is not 000, so the department screen must stay open while it shows the server's
		// message.
		answer("company/applyDepartment.do", fail("301", "已在部门中"));
		CompanyJoinStyleActivity dep = open(CompanyJoinStyleActivity.class, intent(CompanyJoinStyleActivity.class)
				.putExtra("id", "55").putExtra("depId", "8").putExtra("objectType", 1));
		assertFalse(dep.findViewById(R.id.typeLayout).isShown());
		type(dep, R.id.create_company_detailEt, "部门申请");
		menu(dep.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("company/applyDepartment.do"));
		assertEquals("8", sent.get("depId"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("部门申请", sent.get("applyReason"));
		waitFor(() -> "已在部门中".equals(toast()));
		assertFalse(dep.isFinishing());

		CompanyJoinStyleActivity team = open(CompanyJoinStyleActivity.class, intent(CompanyJoinStyleActivity.class)
				.putExtra("id", "55").putExtra("depId", "9").putExtra("objectType", 2));
		type(team, R.id.create_company_detailEt, "团队申请");
		menu(team.getToolbar(), R.id.action_save);
		sent = form(request("company/applyCompanyTeam.do"));
		// The team id arrives in the depId extra but is sent as teamId. The user is named under
		// userName here, not username.
		assertEquals("9", sent.get("teamId"));
		assertEquals("13800000001", sent.get("userName"));
		assertEquals("团队申请", sent.get("applyReason"));
	}
}
