package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CompanyDetailsActivityTest extends CompanySliceBase {

	@Test
	public void aResumeIsSentToTheOrganization() {
		login("13800000001", "u1");
		answer("company/searchCompanyInfo.shtml", "{\"result\":\"000\",\"isWatch\":0,\"company\":{\"companyId\":\"co-5\",\"companyName\":\"云律所\",\"address\":\"北京\"}}");
		answer("resume/applyToCompany", ok(null, "[]").replace("成功", "投递成功"));
		// as the U服 list opens it
		CompanyDetailsActivity a = open(CompanyDetailsActivity.class, intent(CompanyDetailsActivity.class).putExtra("username", "co-5"));
		assertEquals("co-5", form(request("company/searchCompanyInfo.shtml")).get("companyId"));
		waitFor(() -> "云律所".equals(text(a, R.id.nickname)));

		click(a, R.id.company_addressEt);
		assertEquals("未设置地图定位", toast());
		click(a, R.id.sendResume);
		Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(MyResumeListActivity.class.getName(), pick.getComponent().getClassName());
		result(a, 2000, new Intent().putExtra("id", "b1").putExtra("name", "测试用户"));
		JSONObject sent = JSON.parseObject(request("resume/applyToCompany").getBody().readUtf8());
		assertEquals("b1", sent.getString("resumeId"));
		assertEquals("co-5", sent.getString("companyId"));
		assertEquals("投递成功", toast());
	}
}
