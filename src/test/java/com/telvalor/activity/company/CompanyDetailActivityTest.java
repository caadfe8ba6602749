/*
 * Tests the organization detail page, opened with the organization id under the username extra. It
 * shows the name and contact line. Its one button toggles between following and unfollowing, each
 * time sending the organization id, and a follow also raises the kGuanzhuCompany broadcast.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;

import java.util.Map;

public class CompanyDetailActivityTest extends CompanySliceBase {

	/**
	 * isWatch 0 makes the button start as 关注. The contact line joins linkMan and linkTel as 张三
	 * --010-1.
	 */
	private static final String COMPANY = "{\"result\":\"000\",\"isWatch\":0,\"company\":{\"companyId\":\"55\","
			+ "\"companyName\":\"测试科技\",\"companyType\":\"企业\",\"linkMan\":\"张三\",\"linkTel\":\"010-1\"}}";

	@Test
	public void aVisitorFollowsAndUnfollowsTheOrganization() {
		login("13800000001", "u1");
		answer("company/searchCompanyInfo.shtml", COMPANY);
		answer("user/watchCompany.shtml", ok(null, "[]"));
		answer("user/cancerWatchCompany.shtml", ok(null, "[]"));
		CompanyDetailActivity a = open(CompanyDetailActivity.class, intent(CompanyDetailActivity.class).putExtra("username", "55"));
		assertEquals("55", form(request("company/searchCompanyInfo.shtml")).get("companyId"));
		waitFor(() -> "关注".equals(text(a, R.id.cancleBtn)));
		assertEquals("测试科技", text(a, R.id.company_name));
		assertEquals("张三 --010-1", text(a, R.id.phoneTv));

		click(a, R.id.cancleBtn);
		Map<String, String> sent = form(request("user/watchCompany.shtml"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("55", sent.get("companyId"));
		waitFor(() -> "取消关注".equals(text(a, R.id.cancleBtn)));
		assertTrue(broadcast(BroadCastContact.kGuanzhuCompany));

		// A second click, with the button now reading 取消关注, goes to the unfollow endpoint with the
		// same companyId and sets the text back to 关注.
		click(a, R.id.cancleBtn);
		assertEquals("55", form(request("user/cancerWatchCompany.shtml")).get("companyId"));
		waitFor(() -> "关注".equals(text(a, R.id.cancleBtn)));
	}
}
