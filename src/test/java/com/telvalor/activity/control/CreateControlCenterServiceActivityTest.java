/*
 * Tests the internal-service form. One test saves a service shared with picked teams and checks
 * scope, team ids and company id. The other checks that a member cannot save his own built-in
 * service, and that no save request is sent after the refusal toast.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinFlowServe;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlCenterServiceActivityTest extends ControlTestBase {

	@Test
	public void anInternalServiceSharedWithTeamsIsSavedWithTheirIds() {
		login("13800000000");
		company("13800000000", "c1", "1");
		answer("flowService/saveOrUpdate.do", done("ok"));
		CreateControlCenterServiceActivity a = open(CreateControlCenterServiceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterServiceActivity.class).putExtra("id", "c1"));
		((EditText) a.findViewById(R.id.titleEt)).setText("IT报修");
		// pickTeams picks the teams 7 and 9 for the screen. Their ids are joined in that order as
		// teamIds.
		pickTeams(a, "7", "9");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowService/saveOrUpdate.do"));
		assertEquals("IT报修", sent.get("name"));
		// Sharing with teams saves isSystem "3".
		assertEquals("3", sent.get("isSystem"));
		assertEquals("7,9", sent.get("teamIds"));
		assertEquals("c1", sent.get("companyId"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_SERVICE));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aMemberCannotSaveHisOwnBuiltInInternalService() {
		login("13800000000");
		company("13800000000", "c1", "3");
		// The entity has isSystem 4 and an empty ssoParameList, and its creator is the logged-in
		// account.
		UinFlowServe service = JSON.parseObject("{\"id\":\"v1\",\"name\":\"IT报修\",\"isSystem\":4,\"ssoParameList\":[],"
				+ "\"createUser\":{\"mobile\":\"13800000000\"}}", UinFlowServe.class);
		CreateControlCenterServiceActivity a = open(CreateControlCenterServiceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterServiceActivity.class).putExtra("entity", service).putExtra("type", true));
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("系统内置服务，你没有权限修改", toast());
		// later gives any queued request time to go out before the check that none was sent.
		later(500);
		assertEquals(0, requestsTo("flowService/saveOrUpdate.do"));
	}
}
