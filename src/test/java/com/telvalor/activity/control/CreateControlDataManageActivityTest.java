/*
 * Tests the data-item form. It covers a save with its source, a delete from the edit screen, team
 * sharing, company sharing for an admin, and goals shown from the entity. The tests set company
 * membership and the per-account flag in shared preferences before the screen opens, because the
 * isSystem value sent depends on them. The last test shows that removing a goal row also removes
 * its id from the save.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.MyApplication;
import com.telvalor.bean.UinDataManage;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlDataManageActivityTest extends ControlTestBase {

	@Test
	public void aDataItemIsSavedWithItsSource() {
		login("13800000000");
		answer("flowData/saveOrUpdate.do", done("ok"));
		CreateControlDataManageActivity a = open(CreateControlDataManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlDataManageActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("月销量");
		((EditText) a.findViewById(R.id.et_from)).setText("收银系统");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowData/saveOrUpdate.do"));
		assertEquals("月销量", sent.get("name"));
		// The source field is sent as dataFrom.
		assertEquals("收银系统", sent.get("dataFrom"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		// This screen sends the same broadcast action as the product form after a save.
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_PRODUCT));
		assertTrue(a.isFinishing());
	}

	@Test
	public void deletingFromTheEditScreenDeletesTheDataItem() {
		login("13800000000");
		company("13800000000", "c1", "3");
		UinDataManage item = JSON.parseObject("{\"id\":\"x1\",\"name\":\"月销量\",\"isSystem\":2,\"createUser\":{\"mobile\":\"13800000000\"}}",
				UinDataManage.class);
		CreateControlDataManageActivity a = open(CreateControlDataManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlDataManageActivity.class).putExtra("entity", item).putExtra("type", true));
		click(a, R.id.deleteBtn);
		tapInDialog("确定");
		assertEquals("x1", form(request("flowData/delete.do")).get("id"));
		// Only the flowData delete gets the id. The flowProduct endpoint gets no call.
		assertEquals(0, requestsTo("flowProduct/delete.do"));
	}

	@Test
	public void aDataItemSharedWithPickedTeamsIsSavedWithTheirIds() {
		login("13800000000");
		company("13800000000", "c1", "3");
		answer("flowData/saveOrUpdate.do", done("ok"));
		CreateControlDataManageActivity a = open(CreateControlDataManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlDataManageActivity.class).putExtra("id", "c1").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("月销量");
		// Team sharing overrides the isSystem extra of 1: the save sends "3" and the ids joined in
		// pick order.
		pickTeams(a, "5", "9");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowData/saveOrUpdate.do"));
		assertEquals("3", sent.get("isSystem"));
		assertEquals("5,9", sent.get("teamIds"));
	}

	@Test
	public void aCompanyAdminsDataItemIsSharedWithTheCompany() {
		login("13800000000");
		company("13800000000", "c1", "1");
		// The account's flag for the current company is set to 1, which makes the save send
		// isSystem "4".
		MyApplication.getInstance().getSP().edit().putInt("13800000000_current_company_is_default", 1).commit();
		answer("flowData/saveOrUpdate.do", done("ok"));
		CreateControlDataManageActivity a = open(CreateControlDataManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlDataManageActivity.class).putExtra("id", "c1").putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("月销量");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("4", form(request("flowData/saveOrUpdate.do")).get("isSystem"));
	}

	@Test
	public void aDataItemsGoalsAreShownAndADeletedOneLeavesTheScreenAndTheSave() {
		login("13800000000");
		answer("flowData/saveOrUpdate.do", done("ok"));
		// The entity carries two goals. Each is shown as a row labelled with its typeName.
		UinDataManage item = JSON.parseObject("{\"id\":\"x1\",\"name\":\"月销量\",\"isSystem\":1,\"createUser\":{\"mobile\":\"13800000000\"},\"ssoParameList\":[],"
				+ "\"commandTypeList\":[{\"id\":\"g1\",\"typeName\":\"拉新\"},{\"id\":\"g2\",\"typeName\":\"复购\"}]}", UinDataManage.class);
		CreateControlDataManageActivity a = open(CreateControlDataManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlDataManageActivity.class).putExtra("entity", item).putExtra("type", true));
		// liuchengLayout holds one row per goal, and each row has its own iv_del button.
		android.view.ViewGroup goals = (android.view.ViewGroup) a.findViewById(R.id.liuchengLayout);
		assertTrue(text(goals, "拉新").isShown());
		assertTrue(text(goals, "复购").isShown());

		((android.view.ViewGroup) text(goals, "拉新").getParent()).findViewById(R.id.iv_del).performClick();
		// text returns null once the row is gone, which shows the delete removed the view and did
		// not just hide it.
		assertEquals(null, text(goals, "拉新"));
		menu(a.getToolbar(), R.id.action_save);
		// Only the goal that is left is sent, so targetIds shrinks from two ids to "g2".
		assertEquals("g2", form(request("flowData/saveOrUpdate.do")).get("targetIds"));
	}
}
