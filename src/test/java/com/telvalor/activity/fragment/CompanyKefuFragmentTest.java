/*
 * Follows a company profile opened from the U服 search. CompanyDetailsActivity is opened with the
 * company id under username, loads the company info, and later loads the company's service
 * accounts into CompanyKefuFragment. Tapping a row's content opens that account's info screen. Its
 * 简历投递 button starts MyResumeListActivity for a result, and the returned resume id triggers a JSON
 * apply request carrying the resume and company ids.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanyDetailsActivity;
import com.telvalor.activity.company.CompanyInfoActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CompanyKefuFragmentTest extends FragmentTestBase {

	@Test
	public void aUServiceProfileListsItsAccountsOneOpensAndMyResumeIsSubmitted() {
		answer("company/searchCompanyInfo.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"company\":"
				+ "{\"companyId\":\"co-5\",\"companyName\":\"甲科技\",\"address\":\"科技园\"}}");
		answer("service/searchCompanyServiceNew.shtml", ok(null, "[{\"id\":\"s1\",\"companyId\":\"co-5\",\"serviceName\":\"招聘服务\","
				+ "\"serviceDesc\":\"欢迎投递\",\"customType\":0}]"));
		answer("resume/applyToCompany", "{\"result\":\"000\",\"resultInfo\":\"投递成功\"}");
		signIn();
		// as the U服 search opens a company
		CompanyDetailsActivity a = open(CompanyDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CompanyDetailsActivity.class).putExtra("username", "co-5"));
		assertEquals("co-5", form(request("company/searchCompanyInfo.shtml")).get("companyId"));
		waitFor(() -> "甲科技".equals(((TextView) a.findViewById(R.id.nickname)).getText().toString()));
		// The test advances one second before looking for the service list request, which it
		// expects only after the header has shown the company name.
		later(1000);
		assertEquals("co-5", form(request("service/searchCompanyServiceNew.shtml")).get("companyId"));
		RecyclerView lv = find(a, CompanyKefuFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("招聘服务", ((TextView) row(lv, 0).findViewById(R.id.type)).getText().toString());

		tap(lv, 0, R.id.contentTv);
		Intent account = nextStarted();
		assertEquals(CompanyInfoActivity.class.getName(), account.getComponent().getClassName());
		assertEquals("s1", account.getStringExtra("accountId"));

		// the account's 简历投递 button
		tap(lv, 0, R.id.ufuBtn);
		// The resume list is started for a result, so it is read with
		// getNextStartedActivityForResult rather than nextStarted.
		Intent resumes = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.telvalor.activity.resume.MyResumeListActivity", resumes.getComponent().getClassName());
		// receiveResult returns result code 2000 with id r9 against that same intent, standing for
		// a resume picked in the list.
		shadowOf(a).receiveResult(resumes, 2000, new Intent().putExtra("id", "r9"));
		// Unlike the form posts in the other tests, applyToCompany is sent as a JSON body, so it
		// is parsed with fastjson here.
		JSONObject sent = JSON.parseObject(request("resume/applyToCompany").getBody().readUtf8());
		assertEquals("r9", sent.getString("resumeId"));
		assertEquals("co-5", sent.getString("companyId"));
		waitFor(() -> "投递成功".equals(toast()));
	}
}
