/*
 * Tests the service finder opened for a menu named 服务中心. The typed name is sent with that name as
 * type, plus the user's company id and phone number. Tapping a found service's add button saves it
 * to the company, shows the reply's message and closes the screen.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FindServiceActivityTest extends SocialTestBase {

	@Test
	public void aServiceFoundByNameIsAddedToTheOrganisationsServiceCentre() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("flow/getMobileMenuListWithOutUser.do", ok(null, "[{\"id\":\"menu-7\",\"name\":\"审批助手\",\"remark\":\"流程审批\"}]"));
		answer("flow/saveMobileMenu.do", okInfo("开通成功"));
		FindServiceActivity a = open(FindServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindServiceActivity.class)
				.putExtra("name", "服务中心").putExtra("id", "m-1"));
		((EditText) a.findViewById(R.id.query)).setText("审批");
		later(300);
		Map<String, String> asked = sentWith("flow/getMobileMenuListWithOutUser.do", "name", "审批");
		assertEquals("服务中心", asked.get("type"));
		assertEquals("c-1", asked.get("companyId"));
		assertEquals("13800000001", asked.get("userName"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("审批助手"));

		tap(list, 0, R.id.addBtn);
		Map<String, String> added = form(request("flow/saveMobileMenu.do"));
		// The saved id is the found service's id menu-7, not the id m-1 the screen was opened
		// with.
		assertEquals("menu-7", added.get("id"));
		assertEquals("c-1", added.get("companyId"));
		assertEquals("13800000001", added.get("userName"));
		waitFor(() -> "开通成功".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
