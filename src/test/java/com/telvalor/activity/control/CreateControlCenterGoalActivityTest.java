/*
 * Tests the goal-type form opened on an existing entity. The save carries the entity's id, parent
 * and matter ids together with the cycle and switches changed. The save is refused, with no
 * request at all, when the logged-in user with role "3" is not the type's creator.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinCommandType;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlCenterGoalActivityTest extends ControlTestBase {

	/**
	 * Goal type JSON whose %s is filled with the creator's mobile, which the permission check
	 * compares with the logged-in user.
	 */
	private static final String GOAL_TYPE = "{\"id\":\"g1\",\"typeName\":\"销售目标\",\"parentId\":\"g0\",\"parentName\":\"经营\","
			+ "\"isSystem\":1,\"circle\":\"不限\",\"createUser\":{\"mobile\":\"%s\"},"
			+ "\"flowListMatter\":[{\"id\":\"m1\",\"matterName\":\"拜访客户\"}]}";

	/**
	 * Opens the form in edit mode on the goal type created by this mobile, with isSystem 1.
	 */
	private CreateControlCenterGoalActivity edit(String creator) {
		UinCommandType entity = JSON.parseObject(String.format(GOAL_TYPE, creator), UinCommandType.class);
		return open(CreateControlCenterGoalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateControlCenterGoalActivity.class).putExtra("entity", entity).putExtra("type", true).putExtra("isSystem", 1));
	}

	@Test
	public void itsCreatorEditsAGoalTypeAndItIsSavedUnderTheSameId() {
		login("13800000000");
		company("13800000000", "c1", "3");
		answer("flow/saveOrUpdateCommandType.do", done("保存成功"));
		CreateControlCenterGoalActivity a = edit("13800000000");
		click(a, R.id.zhouqisTv);
		// The cycle picked in the dialog, 月, replaces the entity's 不限 and is sent as circle.
		tapInDialog("月");
		((SwitchCompat) a.findViewById(R.id.isRewardSW)).setChecked(true);
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flow/saveOrUpdateCommandType.do"));
		assertEquals("g1", sent.get("id"));
		assertEquals("销售目标", sent.get("typeName"));
		assertEquals("g0", sent.get("parentId"));
		// flowIds is built from the ids in flowListMatter. With one matter, m1, there is no comma.
		assertEquals("m1", sent.get("flowIds"));
		assertEquals("月", sent.get("circle"));
		assertEquals("1", sent.get("isReward"));
		// isExamine is sent as 0 because its switch was never turned on.
		assertEquals("0", sent.get("isExamine"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_GOAL_TYPE));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aMemberMayNotSaveAnotherUsersGoalType() {
		login("13800000000");
		company("13800000000", "c1", "3");
		// The creator differs from the logged-in mobile, so the save is refused.
		CreateControlCenterGoalActivity a = edit("13900000009");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("你没有权限修改", toast());
		later(500);
		// The recorded requests stay empty, so opening the form sent nothing either.
		assertTrue(requests.isEmpty());
	}
}
