/*
 * Tests the matter form. Saving with no title is stopped before any request. A draft goes to
 * saveMatter with the signed-in user as handler and isEnd 3, and a server refusal keeps the form
 * open. An edited matter keeps its end time. Dynamic fields come from the matter type's
 * contentJson: a dropdown without options still opens its sheet, and every repeated group can be
 * deleted, leaving an empty columnValue. openWithForm builds the edited matter that the form tests
 * start from.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.model.UinMatter;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import com.alibaba.fastjson.JSON;

public class CreateMatterActivityTest extends SliceTestBase {

	@Test
	public void aMatterGoesToItsHandlerAndARefusalIsShown() {
		signIn();
		answer("schedule/saveMatter.do", fail("500", "事项名称重复"));
		CreateMatterActivity a = open(CreateMatterActivity.class);
		menu(a, R.id.action_save);
		assertEquals("请输入事项名称", toast());
		assertTrue(requests.isEmpty());

		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("采购打印机");
		// The draft item also posts to saveMatter, and the isEnd 3 asserted below is what the
		// draft sends.
		menu(a, R.id.action_draft);
		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("采购打印机", sent.get("matterTitle"));
		// No handler was picked, so the signed-in user's number is sent as managePerson.
		assertEquals("13800000000", sent.get("managePerson"));
		assertEquals("3", sent.get("isEnd"));
		waitFor(() -> "事项名称重复".equals(toast()));
		// A refused save shows the server's text and leaves the form open.
		assertFalse(a.isFinishing());
	}

	@Test
	public void anOpenedMatterKeepsItsDeadlineWhenSaved() {
		signIn();
		answer("schedule/saveMatter.do", ok("{\"id\":\"m-1\"}", "[]"));
		UinFlowMatter type = new UinFlowMatter();
		type.setId("t-1");
		type.setMatterName("采购");
		UinMatter matter = new UinMatter();
		matter.setId("m-1");
		matter.setMatterTitle("采购打印机");
		matter.setFlowMatter(type);
		// Both times are set so that the save can be seen sending endTime unchanged.
		matter.setCreateTime("2026-03-01 09:00");
		matter.setEndTime("2026-03-20 18:00");
		// as the matter's page opens its edit form
		CreateMatterActivity a = open(CreateMatterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateMatterActivity.class).putExtra("matter", matter));
		menu(a, R.id.action_save);
		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("m-1", sent.get("id"));
		assertEquals("2026-03-20 18:00", sent.get("endTime"));
	}

	/** Opens a saved matter whose type carries this form, as the matter's page opens its edit form. */
	private CreateMatterActivity openWithForm(String contentJson) {
		UinFlowMatter type = new UinFlowMatter();
		type.setId("t-1");
		type.setMatterName("采购");
		// A JSON array of field definitions; each one's columnName labels the field and its
		// columnType selects the kind of view built.
		type.setContentJson(contentJson);
		UinMatter matter = new UinMatter();
		matter.setId("m-1");
		matter.setMatterTitle("采购打印机");
		matter.setFlowMatter(type);
		return open(CreateMatterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateMatterActivity.class).putExtra("matter", matter));
	}

	@Test
	public void aDropdownFieldWithoutOptionsOpensAnEmptySheet() {
		signIn();
		CreateMatterActivity a = openWithForm("[{\"columnName\":\"规格\",\"columnType\":\"下拉型\"}]");
		ViewGroup fields = a.findViewById(R.id.dynamic_layout);
		// One definition gives one child view in dynamic_layout.
		assertEquals(1, fields.getChildCount());
		// No options are given, yet tapping the select field must still bring up a dialog.
		fields.getChildAt(0).findViewById(R.id.selectTv).performClick();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theLastRepeatedGroupCanBeDeletedAfterTheFirst() {
		signIn();
		answer("schedule/saveMatter.do", ok("{\"id\":\"m-1\"}", "[]"));
		// A repeated-group field whose columnData is itself a JSON string, escaped inside the
		// outer JSON, that defines one text field per group.
		CreateMatterActivity a = openWithForm("[{\"columnName\":\"明细\",\"columnType\":\"动态项型\","
				+ "\"columnData\":\"[{\\\"columnName\\\":\\\"数量\\\",\\\"columnType\\\":\\\"文本型\\\"}]\"}]");
		ViewGroup fields = a.findViewById(R.id.dynamic_layout);
		// The field starts with one group, and addBtn makes it two.
		fields.getChildAt(0).findViewById(R.id.addBtn).performClick();
		ViewGroup groups = fields.getChildAt(0).findViewById(R.id.add_layout);
		assertEquals(2, groups.getChildCount());
		// Deleting index 0 twice removes both groups, because after the first delete the remaining
		// group moves to index 0.
		groups.getChildAt(0).findViewById(R.id.delBtn).performClick();
		groups.getChildAt(0).findViewById(R.id.delBtn).performClick();
		assertEquals(0, groups.getChildCount());
		menu(a, R.id.action_save);
		String sent = form(request("schedule/saveMatter.do")).get("contentJson");
		// With every group gone, the posted field carries an empty columnValue.
		assertEquals(0, JSON.parseArray(sent).getJSONObject(0).getJSONArray("columnValue").size());
	}
}
