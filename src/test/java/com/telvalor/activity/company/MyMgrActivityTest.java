/*
 * Checks the personal space screen opened with id 0. It posts the logged-in mobile to
 * user/realNameByName.do and shows the verification state from the reply's status: 1 shows 已认证 and
 * 0 shows 未认证. Its rows open the circle list and the real-name screen.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MyMgrActivityTest extends CompanySliceBase {

	@Test
	public void thePersonalSpaceShowsTheRealNameStateAndOpensCircles() {
		login("13800000001", "u1");
		answer("user/realNameByName.do", ok("{\"status\":\"1\"}", "[]"));
		MyMgrActivity a = open(MyMgrActivity.class, intent(MyMgrActivity.class).putExtra("id", "0"));
		assertEquals("13800000001", form(request("user/realNameByName.do")).get("userName"));
		// The reply carries no name, so the name shown comes from the logged-in user.
		assertEquals("测试用户", text(a, R.id.nameTv));
		waitFor(() -> "已认证".equals(text(a, R.id.auth_statusTv)));

		click(a, R.id.shareMgrLayout);
		Intent circles = nextStarted();
		assertEquals(MyQuanziAcitivity.class.getName(), circles.getComponent().getClassName());
		click(a, R.id.real_name);
		assertEquals(RealNameActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void anUnverifiedUserStaysUnverified() {
		login("13800000001", "u1");
		answer("user/realNameByName.do", ok("{\"status\":\"0\"}", "[]"));
		MyMgrActivity a = open(MyMgrActivity.class, intent(MyMgrActivity.class).putExtra("id", "0"));
		request("user/realNameByName.do");
		// No state change is awaited here, so later(100) gives the reply time to be applied before
		// the label is read.
		later(100);
		assertEquals("未认证", text(a, R.id.auth_statusTv));
	}
}
