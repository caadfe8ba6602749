/*
 * Tests the object-type form. The first test saves a new object type that is linked to an external
 * database. The second reloads an existing one and saves it again. The object is sent as one JSON
 * document in the content field, and the list refresh after a save is observed as an EventBus
 * event instead of a broadcast. This instance registers itself on the default bus only for the
 * span of the test that needs it.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.bean.EventCenter;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CreateControlCenterObjectActivityTest extends ControlTestBase {

	/**
	 * Collects the codes of the events posted on the default bus while this test is registered.
	 */
	private final List<Integer> events = new ArrayList<>();

	/**
	 * Runs only between the register and unregister calls below.
	 */
	@Subscribe
	public void onEvent(EventCenter e) {
		events.add(e.getEventCode());
	}

	@Test
	public void anObjectTypeLinkedToAnExternalDatabaseIsSaved() {
		login("13800000000");
		// The add reply carries the new id as a JSON string value and an empty list.
		answer("uinFlowObject/addItem.do", ok("\"o1\"", "[]"));
		// Registration comes before the screen opens, so an event posted at any point during the
		// save is recorded.
		EventBus.getDefault().register(this);
		try {
			CreateControlCenterObjectActivity a = open(CreateControlCenterObjectActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterObjectActivity.class)
							.putExtra("id", "0").putExtra("isSystem", 1));
			((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("客户");
			// The switch sits inside out_url_stv and is found by type. Turning it on is what makes
			// isOut 1 in the request.
			find(a.findViewById(R.id.out_url_stv), Switch.class).performClick();
			((EditText) a.findViewById(R.id.addressTv)).setText("db.local:3306");
			((EditText) a.findViewById(R.id.accountTv)).setText("crm");
			((EditText) a.findViewById(R.id.pwdTv)).setText("pw");
			((EditText) a.findViewById(R.id.form_nameTv)).setText("crm_db");
			((EditText) a.findViewById(R.id.formTv)).setText("customer");
			click(a, R.id.form_typeTv);
			// The database type is chosen from a dialog and sent as the label tapped.
			tapInDialog("MySQL");
			menu(a.getToolbar(), R.id.action_save);

			// content is a JSON string, so it is parsed before its fields are checked.
			JSONObject sent = JSON.parseObject(form(request("uinFlowObject/addItem.do")).get("content"));
			assertEquals("客户", sent.getString("name"));
			assertEquals(1, sent.getIntValue("isOut"));
			assertEquals("db.local:3306", sent.getString("hostUrl"));
			assertEquals("crm", sent.getString("databaseAccout"));
			assertEquals("pw", sent.getString("databasePwd"));
			assertEquals("crm_db", sent.getString("databaseName"));
			assertEquals("customer", sent.getString("databaseTableName"));
			assertEquals("MySQL", sent.getString("databaseType"));
			assertEquals(1, sent.getIntValue("isSystem"));
			assertEquals("13800000000", sent.getString("userName"));
			waitFor(() -> "操作成功".equals(toast()));
			// The refresh signal is checked after the toast, since it is posted once the reply is
			// handled.
			assertTrue(events.contains(EventCenter.REFRASH_OBJECT_LIST));
			assertTrue(a.isFinishing());
		} finally {
			// Unregistering in finally keeps the default bus from holding this test instance after
			// a failed assertion.
			EventBus.getDefault().unregister(this);
		}
	}

	@Test
	public void savingAnEditedObjectTypeKeepsItsMembers() {
		login("13800000000");
		// The detail reply lists two users, and its userIds is their ids joined by a comma.
		answer("uinFlowObject/detail.do", ok("{\"id\":5,\"name\":\"客户\",\"isSystem\":1,\"userName\":\"13800000000\",\"userIds\":\"7,9\","
				+ "\"userList\":[{\"id\":\"7\",\"mobile\":\"13800000007\"},{\"id\":\"9\",\"mobile\":\"13800000009\"}]}", "[]"));
		answer("uinFlowObject/addItem.do", ok("\"5\"", "[]"));
		com.telvalor.bean.UinFlowObject entity = new com.telvalor.bean.UinFlowObject();
		entity.setId(5);
		entity.setIsSystem(1);
		entity.setUserName("13800000000");
		CreateControlCenterObjectActivity a = open(CreateControlCenterObjectActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterObjectActivity.class).putExtra("entity", entity));
		// The form fills only after the detail reply, so the test waits for the title before
		// checking anything else.
		waitFor(() -> "客户".equals(((EditText) a.findViewById(R.id.create_schedule_titleEt)).getText().toString()));
		// The member label counts the userList entries: two users give "2名人员".
		assertEquals("2名人员", ((android.widget.TextView) a.findViewById(R.id.memberTv)).getText().toString());
		menu(a.getToolbar(), R.id.action_save);

		JSONObject sent = JSON.parseObject(form(request("uinFlowObject/addItem.do")).get("content"));
		// An unchanged member list is saved with the same comma-joined ids.
		assertEquals("7,9", sent.getString("userIds"));
	}
}
