/*
 * Tests the matter-type form. It covers a new matter saved under a parent, the name checks that
 * block a save, industries picked from a child screen, and edits that must carry stored fields
 * back to the server. Each save test opens the screen with extras or an entity bean, fills or
 * keeps fields, saves from the toolbar menu, and then reads the form fields of the save request.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlCenterMatterActivityTest extends ControlTestBase {

	@Test
	public void aNewMatterTypeIsSavedUnderItsParentAndTheListIsToldToReload() {
		login("13800000000");
		// The reply is registered up front so the toast, broadcast and finish can follow the save.
		answer("flow/saveFlowMatter.do", done("保存成功"));
		UinFlowMatter parent = new UinFlowMatter();
		parent.setId("m0");
		parent.setMatterName("行政");
		// The parent bean travels as an extra. Its id and name come back as parentType and type in
		// the request.
		CreateControlCenterMatterActivity a = open(CreateControlCenterMatterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterMatterActivity.class)
						.putExtra("id", "0").putExtra("parent", parent).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("采购申请");
		((EditText) a.findViewById(R.id.create_schedule_detailEt)).setText("办公用品采购");
		click(a, R.id.tyepTv);
		// Choosing this handling option in the dialog is what yields handleType "2" in the request
		// below.
		pick("不限");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowMatter.do"));
		assertEquals("采购申请", sent.get("matterName"));
		assertEquals("办公用品采购", sent.get("matterDesc"));
		assertEquals("m0", sent.get("parentType"));
		assertEquals("行政", sent.get("type"));
		assertEquals("2", sent.get("handleType"));
		assertEquals("1", sent.get("isSystem"));
		// userName is not passed as an extra. The screen takes it from the logged-in account.
		assertEquals("13800000000", sent.get("userName"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_MATTER));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aMatterTypeNeedsANameAndEveryApiRowItsName() {
		login("13800000000");
		CreateControlCenterMatterActivity a = open(CreateControlCenterMatterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterMatterActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		click(a, R.id.tyepTv);
		pick("不限");
		// No title has been entered yet, so the save is refused with the name-required toast.
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入事项名称", toast());

		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("采购申请");
		// This click adds one API row with an empty name. The next save is refused with a message
		// that names row 1.
		click(a, R.id.rest_layout);
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("接口1接口名称不能为空", toast());
		// later gives any queued request time to go out, so the zero count shows the save was
		// never sent rather than merely late.
		later(500);
		assertEquals(0, requestsTo("flow/saveFlowMatter.do"));
	}

	@Test
	public void theIndustriesPickedForAMatterTypeAreSaved() {
		login("13800000000");
		answer("flow/saveFlowMatter.do", done("保存成功"));
		CreateControlCenterMatterActivity a = open(CreateControlCenterMatterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterMatterActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("采购申请");
		click(a, R.id.tyepTv);
		pick("不限");
		// The industry picker opens for a result, and the test answers it as that screen's confirm
		// would: code 1001 with the picked list under "mSecletedList".
		click(a, R.id.hangyeTv);
		org.robolectric.shadows.ShadowActivity.IntentForResult industries = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
		assertEquals(IndustriesActivity.class.getName(), industries.intent.getComponent().getClassName());
		java.util.ArrayList<com.telvalor.bean.SsoParame> picked = new java.util.ArrayList<>();
		com.telvalor.bean.SsoParame trade = new com.telvalor.bean.SsoParame();
		trade.setId("p1");
		trade.setName("餐饮");
		picked.add(trade);
		org.robolectric.Shadows.shadowOf(a).receiveResult(industries.intent, 1001, new Intent().putExtra("mSecletedList", picked));
		idle();
		// The label shows the picked industry's name, and the request carries its id in tradeIds.
		assertEquals("餐饮", ((android.widget.TextView) a.findViewById(R.id.hangyeTv)).getText().toString());
		menu(a.getToolbar(), R.id.action_save);

		assertEquals("p1", form(request("flow/saveFlowMatter.do")).get("tradeIds"));
	}

	@Test
	public void anEditedMatterTypeHandledByAFlowKeepsItsFlow() {
		login("13800000000");
		answer("flow/saveFlowMatter.do", done("保存成功"));
		// The entity is handled by a flow (handleType 1, with a flow id and name), so an edit
		// opened from it must keep all three.
		UinFlowMatter matter = JSON.parseObject("{\"id\":\"m1\",\"matterName\":\"采购申请\",\"isSystem\":1,\"handleType\":1,"
				+ "\"handleFlowId\":\"f1\",\"handleFlowName\":\"采购流程\",\"createUser\":{\"mobile\":\"13800000000\"}}", UinFlowMatter.class);
		CreateControlCenterMatterActivity a = open(CreateControlCenterMatterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterMatterActivity.class).putExtra("entity", matter));
		// The flow name is shown straight from the entity, without a request.
		assertEquals("采购流程", ((TextView) a.findViewById(R.id.flowTv)).getText().toString());
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowMatter.do"));
		assertEquals("m1", sent.get("id"));
		// Saving without touching the handling fields sends the stored handleType and flow id
		// back, along with the entity id, so the save is an edit.
		assertEquals("1", sent.get("handleType"));
		assertEquals("f1", sent.get("handleFlowId"));
	}

	@Test
	public void anEditedMatterTypeKeepsItsLinkedItems() {
		login("13800000000");
		answer("flow/saveFlowMatter.do", done("保存成功"));
		// itId holds linked items as one comma-joined string.
		UinFlowMatter matter = JSON.parseObject("{\"id\":\"m1\",\"matterName\":\"采购申请\",\"isSystem\":1,\"handleType\":2,\"itId\":\"i1,i2\","
				+ "\"createUser\":{\"mobile\":\"13800000000\"}}", UinFlowMatter.class);
		CreateControlCenterMatterActivity a = open(CreateControlCenterMatterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterMatterActivity.class).putExtra("entity", matter));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveFlowMatter.do"));
		assertEquals("m1", sent.get("id"));
		// The string is sent back unchanged, with its order and comma intact.
		assertEquals("i1,i2", sent.get("itId"));
	}
}
