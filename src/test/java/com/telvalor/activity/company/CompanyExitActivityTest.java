/*
 * Checks that a member who leaves from the organization's settings sends an exit application for
 * the current organization, and that the exit screen then closes.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CompanyExitActivityTest extends CompanySliceBase {

	@Test
	public void resignationFromTheSettingsIsSentForTheCurrentOrganization() {
		login("13800000001");
		// Role "3" is stored as the current role for organization 55, and the companyId sent below
		// comes from that stored value.
		inCompany("13800000001", "55", "3");
		CompanySettingActivity settings = open(CompanySettingActivity.class);
		click(settings, R.id.exit_stv);
		CompanyExitActivity a = open(CompanyExitActivity.class, nextStarted());
		type(a, R.id.create_company_detailEt, "家中有事");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/applyJoinCompany.shtml"));
		assertEquals("13800000001", sent.get("username"));
		assertEquals("55", sent.get("companyId"));
		// applyType 9 marks an exit, while the join screen uses 2 on the same endpoint.
		assertEquals("9", sent.get("applyType"));
		assertEquals("家中有事", sent.get("applyReason"));
		waitFor(a::isFinishing);
	}
}
