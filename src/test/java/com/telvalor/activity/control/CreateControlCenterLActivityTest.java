/*
 * Tests the flow-creation screen under Robolectric. The first test builds a flow with one matter
 * step and one control step, then checks the save request. The steps screen is opened by hand from
 * the intent the flow screen launched. answerPicker feeds it the chosen items, and its finished
 * result is handed back to the flow screen, so the steps reach the save request in the order they
 * were picked. The second test checks the label that a choice in the type dialog produces.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class CreateControlCenterLActivityTest extends ControlTestBase {

	@Test
	public void aFlowIsSavedWithTheMatterAndControlStepsPickedInOrder() {
		login("13800000000");
		// The save reply is registered before the screen opens, so the toast, broadcast and finish
		// after the save can be observed.
		answer("flow/saveFlow.do", done("保存成功"));
		// isSystem goes in as an int extra, but the save request carries it as the string "1".
		CreateControlCenterLActivity a = open(CreateControlCenterLActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterLActivity.class).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("入职流程");

		click(a, R.id.shixiangLayout);
		// The click only records a start-for-result. The steps screen is then built from that same
		// intent, so it sees the extras the flow screen put there.
		ShadowActivity.IntentForResult toSteps = shadowOf(a).getNextStartedActivityForResult();
		MatterAndControlSelectActivity steps = open(MatterAndControlSelectActivity.class, toSteps.intent);
		UinFlowMatter matter = new UinFlowMatter();
		matter.setId("m1");
		matter.setMatterName("填写入职表");
		// The add button must be clicked before answerPicker, because answerPicker reads the next
		// started-for-result intent that this click records.
		click(steps, R.id.addMatterBtn);
		answerPicker(steps, ControlCenterMatterActivity.class, matter);
		UinFlowControl control = new UinFlowControl();
		control.setId("k1");
		control.setControlName("部门审批");
		click(steps, R.id.addControlBtn);
		answerPicker(steps, ControlCenterControlActivity.class, control);
		// Saving the steps screen finishes it. Its result code and intent are then delivered to
		// the flow screen by hand.
		menu(steps.getToolbar(), R.id.action_save);
		assertTrue(steps.isFinishing());
		shadowOf(a).receiveResult(toSteps.intent, shadowOf(steps).getResultCode(), shadowOf(steps).getResultIntent());
		// idle lets the flow screen handle the delivered result before its label is read.
		idle();
		// The label counts the picked steps: one matter plus one control gives "2".
		assertEquals("2", ((TextView) a.findViewById(R.id.shixiangMgr)).getText().toString());

		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("flow/saveFlow.do"));
		assertEquals("入职流程", sent.get("flowName"));
		assertEquals("1", sent.get("isSystem"));
		// flowPositionMatterJson is a JSON array string with one row per step, in pick order. Each
		// row holds matterOrControlId, and its type is "0" for a matter and "1" for a control.
		JSONArray flow = JSON.parseArray(sent.get("flowPositionMatterJson"));
		assertEquals(2, flow.size());
		assertEquals("m1", flow.getJSONObject(0).getString("matterOrControlId"));
		assertEquals("0", flow.getJSONObject(0).getString("type"));
		assertEquals("k1", flow.getJSONObject(1).getString("matterOrControlId"));
		assertEquals("1", flow.getJSONObject(1).getString("type"));
		// The success toast appears only after the save reply is handled, so the test waits for it
		// instead of reading it at once.
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_FLOW));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFlowTypeWithoutSubtypesKeepsTheNextTypesSubtypes() {
		login("13800000000");
		// Only the second type has children, nested two levels deep, which covers a first entry
		// with no subtypes.
		answer("schedule/getApproveTypeList.do", ok(null, "[{\"typeName\":\"人事\"},"
				+ "{\"typeName\":\"财务\",\"childRenList\":[{\"typeName\":\"报销\",\"childRenList\":[{\"typeName\":\"差旅\"}]}]}]"));
		CreateControlCenterLActivity a = open(CreateControlCenterLActivity.class);
		click(a, R.id.typeTv);
		// The list request goes out on the click, and its whichType field names the kind of types
		// being asked for.
		assertEquals("流程", form(request("schedule/getApproveTypeList.do")).get("whichType"));
		// The dialog is only shown after the list reply has arrived, so the test waits for it
		// before picking.
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
		pick("财务");
		// Picking the second type yields its name joined to its first child's name. The grandchild
		// is not in the label.
		assertEquals("财务报销", ((TextView) a.findViewById(R.id.typeTv)).getText().toString());
	}

	/** The picker the steps screen opened answers with this one item, as its confirm does (result 1001). */
	private static void answerPicker(MatterAndControlSelectActivity steps, Class<?> picker, java.io.Serializable item) {
		// Takes the start-for-result that the last add click recorded, and fails if another picker
		// class was launched.
		ShadowActivity.IntentForResult opened = shadowOf(steps).getNextStartedActivityForResult();
		assertEquals(picker.getName(), opened.intent.getComponent().getClassName());
		ArrayList<java.io.Serializable> list = new ArrayList<>();
		list.add(item);
		// The reply puts the single item in an ArrayList under the "list" extra, with the result
		// code named in the comment above.
		shadowOf(steps).receiveResult(opened.intent, 1001, new Intent().putExtra("list", list));
		idle();
	}
}
