/*
 * Drives the member screen of organization 55. One reply holds both current members (list) and
 * pending applicants (applyList), so the member count reads 1. An applicant is approved from the
 * pending screen with isAgree 1; this also starts department-and-position selection and marks the
 * row 已通过. A member is removed through the swipe menu after confirming.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CompanyMgrMemberActivityTest extends CompanySliceBase {

	/**
	 * One member and one applicant, so each header should read (1).
	 */
	private static final String MEMBERS = "{\"result\":\"000\",\"list\":[{\"id\":\"u2\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"3\"}],"
			+ "\"applyList\":[{\"id\":\"u3\",\"nickName\":\"王五\",\"mobile\":\"13800000003\",\"userType\":\"5\"}]}";

	@Test
	public void theAdminApprovesAPendingApplicant() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("user/getCompanyMobileBookList.do", MEMBERS);
		answer("company/isApproveUserjoinCompany.do", fail("000", "审批成功"));
		CompanyMgrMemberActivity members = open(CompanyMgrMemberActivity.class, intent(CompanyMgrMemberActivity.class).putExtra("id", "55"));
		assertEquals("55", form(request("user/getCompanyMobileBookList.do")).get("companyId"));
		waitFor(() -> "成员列表(1)".equals(text(members, R.id.numTv)));
		click(members, R.id.new_shenpiBgLayout);

		// The pending screen is opened with the intent the member screen started after the tap on
		// new_shenpiBgLayout.
		CompanyMgrMemmberPendingActivity a = open(CompanyMgrMemmberPendingActivity.class, startedLater());
		assertEquals("申请人(1)", text(a, R.id.numTv));
		RecyclerView list = a.findViewById(R.id.lv);
		tap(list, 0, R.id.applyBtn);
		Map<String, String> sent = form(request("company/isApproveUserjoinCompany.do"));
		// Approval names the applicant by mobile, 13800000003 for 王五.
		assertEquals("13800000003", sent.get("userName"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("1", sent.get("isAgree"));
		assertEquals(CompanySelectDpAndPosition.class.getName(), nextStarted().getComponent().getClassName());
		waitFor(() -> withText(row(list, 0), "已通过") != null);
		assertEquals("审批成功", toast());
	}

	@Test
	public void theAdminRemovesAMemberAfterConfirming() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("user/getCompanyMobileBookList.do", MEMBERS);
		CompanyMgrMemberActivity a = open(CompanyMgrMemberActivity.class, intent(CompanyMgrMemberActivity.class).putExtra("id", "55"));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> list.getAdapter().getItemCount() == 1);
		assertNotNull(withText(row(list, 0), "李四"));
		// tap first opens the row's swipe menu, then taps the delete item inside it.
		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		Map<String, String> sent = form(request("company/companyDeleteUsers.do"));
		// Removal also names the member by mobile: 李四 is 13800000002.
		assertEquals("13800000002", sent.get("userNames"));
		assertEquals("55", sent.get("companyId"));
	}
}
