/*
 * Tests the product form. It covers a plain save, a delete from the edit screen, and opening a
 * picked goal from its row. The delete test opens with the entity and the type flag, confirms in a
 * dialog, and checks which delete endpoint was called.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinFlowProduce;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class CreateControlCenterProduceActivityTest extends ControlTestBase {

	@Test
	public void aProductIsSaved() {
		login("13800000000");
		// Registered before the screen opens so that the success toast and broadcast can follow.
		answer("flowProduce/saveOrUpdate.do", done("ok"));
		CreateControlCenterProduceActivity a = open(CreateControlCenterProduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProduceActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("会员卡");
		((EditText) a.findViewById(R.id.detailEt)).setText("年卡");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowProduce/saveOrUpdate.do"));
		assertEquals("会员卡", sent.get("name"));
		// The detail text is sent as content, not as a desc field.
		assertEquals("年卡", sent.get("content"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_PRODUCT));
		assertTrue(a.isFinishing());
	}

	@Test
	public void deletingFromTheEditScreenDeletesTheProduct() {
		login("13800000000");
		// Sets up company c1 for the account, with the same membership argument the member tests
		// use.
		company("13800000000", "c1", "3");
		UinFlowProduce produce = JSON.parseObject("{\"id\":\"d1\",\"name\":\"会员卡\",\"isSystem\":2,\"createUser\":{\"mobile\":\"13800000000\"}}",
				UinFlowProduce.class);
		CreateControlCenterProduceActivity a = open(CreateControlCenterProduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProduceActivity.class).putExtra("entity", produce).putExtra("type", true));
		click(a, R.id.deleteBtn);
		// Deleting asks for confirmation, so no request goes out until the dialog is confirmed.
		tapInDialog("确定");
		assertEquals("d1", form(request("flowProduce/delete.do")).get("id"));
		// The id goes only to this screen's flowProduce delete. The similarly named flowProduct
		// endpoint gets no call.
		assertEquals(0, requestsTo("flowProduct/delete.do"));
	}

	@Test
	public void tappingAPickedGoalOpensThatGoalsForm() {
		login("13800000000");
		CreateControlCenterProduceActivity a = open(CreateControlCenterProduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProduceActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		click(a, R.id.addliuchengBtn);
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		ArrayList<UinCommandType> goals = new ArrayList<>();
		UinCommandType g = new UinCommandType();
		g.setId("g1");
		g.setTypeName("拉新");
		goals.add(g);
		// The goal picker is answered with code 1001 and one goal under "list", as the picker's
		// confirm does.
		shadowOf(a).receiveResult(picker.intent, 1001, new Intent().putExtra("list", goals));
		idle();

		// text finds the row inside liuchengLayout that shows the goal's name. Tapping it opens
		// that goal.
		text(a.findViewById(R.id.liuchengLayout), "拉新").performClick();
		// later gives the tap time to start the goal form before the next started intent is read.
		later(300);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(CreateControlCenterGoalActivity.class.getName(), started.getComponent().getClassName());
		// The goal bean itself travels as the "entity" extra, so its id comes through.
		assertEquals("g1", ((UinCommandType) started.getSerializableExtra("entity")).getId());
	}
}
