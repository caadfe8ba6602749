/*
 * Tests the control-type form. The visibility picked decides the isSystem value sent and the
 * admins loaded. The management way picked becomes controlMode, and editing an existing entity
 * keeps its id and matter. A save without a management way sends nothing.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlCenterControlActivityTest extends ControlTestBase {

	@Test
	public void aCollectiveControlTypeWithVetoIsSavedWithTheOrganizationAdmins() {
		login("13800000000");
		// Makes c1 the current organization with role "1" before the screen opens.
		company("13800000000", "c1", "1");
		answer("company/getCompanyAdminUserList.do", ok(null, "[{\"id\":\"u1\",\"mobile\":\"13900000001\",\"realName\":\"张三\"},"
				+ "{\"id\":\"u2\",\"mobile\":\"13900000002\",\"realName\":\"李四\"}]"));
		answer("flow/saveFlowControl.do", done("保存成功"));
		CreateControlCenterControlActivity a = open(CreateControlCenterControlActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterControlActivity.class)
						.putExtra("id", "c1").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("报销审批");
		click(a, R.id.isPublicTv);
		// Choosing 组织公开 fetches the current organization's admins by companyId. Their count
		// appears in adminTv, and the save then sends isSystem 2.
		pick("组织公开");
		assertEquals("c1", form(request("company/getCompanyAdminUserList.do")).get("companyId"));
		waitFor(() -> "2名人员".contentEquals(((android.widget.TextView) a.findViewById(R.id.adminTv)).getText()));
		click(a, R.id.methodTv);
		// 集体管控 is sent as controlMode 2. Turning on openSwith adds veto 1.
		tapInDialog("集体管控");
		((SwitchCompat) a.findViewById(R.id.openSwith)).setChecked(true);
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowControl.do"));
		assertEquals("报销审批", sent.get("controlName"));
		assertEquals("2", sent.get("controlMode"));
		assertEquals("1", sent.get("veto"));
		assertEquals("2", sent.get("isSystem"));
		// Admins are sent as their mobiles joined with commas, in list order.
		assertEquals("13900000001,13900000002", sent.get("adminUserNames"));
		assertEquals("c1", sent.get("companyId"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_CONTROL));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anEditedControlTypeKeepsItsMatter() {
		login("13800000000");
		answer("flow/saveFlowControl.do", done("保存成功"));
		// An existing control type with one linked matter, created by the logged-in user.
		UinFlowControl control = JSON.parseObject("{\"id\":\"k1\",\"controlName\":\"丙类管控\",\"controlMode\":1,\"isSystem\":1,"
				+ "\"createUser\":{\"mobile\":\"13800000000\"},\"adminUserList\":[],\"matterId\":\"m1\",\"matterList\":[{\"id\":\"m1\",\"matterName\":\"周报\"}]}",
				UinFlowControl.class);
		CreateControlCenterControlActivity a = open(CreateControlCenterControlActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterControlActivity.class).putExtra("entity", control).putExtra("type", true));
		assertEquals("周报", ((TextView) a.findViewById(R.id.control_matterTv)).getText().toString());
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowControl.do"));
		assertEquals("k1", sent.get("id"));
		assertEquals("m1", sent.get("matterId"));
	}

	@Test
	public void aControlTypeNeedsAControlMode() {
		login("13800000000");
		CreateControlCenterControlActivity a = open(CreateControlCenterControlActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterControlActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("报销审批");
		menu(a.getToolbar(), R.id.action_save);
		// The missing management way is reported by a toast before any request is built.
		assertEquals("请选择管控方式", toast());
		// Lets time pass so that a request sent late would still be counted below.
		later(500);
		assertEquals(0, requestsTo("flow/saveFlowControl.do"));
	}

	@Test
	public void aControlTypeUnderAParentWithoutTeamsIsSharedWithThePickedTeams() {
		login("13800000000");
		answer("company/getAdminUserListByTeamIds.do", ok(null, "[]"));
		answer("flow/saveFlowControl.do", done("保存成功"));
		// A parent with isSystem 3 and no teams. A child under it is shared with the teams picked
		// in the form.
		UinFlowControl parent = JSON.parseObject("{\"id\":\"k0\",\"controlName\":\"审批\",\"isSystem\":3}", UinFlowControl.class);
		CreateControlCenterControlActivity a = open(CreateControlCenterControlActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterControlActivity.class)
						.putExtra("id", "0").putExtra("parent", parent).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("报销审批");
		// Picks team t1 through the 团队公开 choice. The save then sends isSystem 3 with teamIds t1.
		pickTeams(a, "t1");
		click(a, R.id.methodTv);
		tapInDialog("集体管控");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowControl.do"));
		assertEquals("3", sent.get("isSystem"));
		assertEquals("t1", sent.get("teamIds"));
	}
}
