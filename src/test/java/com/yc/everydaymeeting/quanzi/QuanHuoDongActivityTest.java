/*
 * Exercises circle events across the list screen and the create and edit form. The list loads the
 * signed-in user's events, opens one for editing, deletes one by its swipe button and offers a
 * blank form from the menu. The form tests walk the required-field checks in order, feed a place
 * back as if the map screen had returned it, and then read the posted fields. The create test also
 * logs into the IM SDK so the new event can be sent to the circle's group chat, and leaveIm logs
 * out after each test so that the login does not carry into the next one.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.QuanHuoDongEntity;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/** Circle events: listed, opened, deleted, created with a place on the map, edited. */
public class QuanHuoDongActivityTest extends ListTestBase {

	/**
	 * The first event has a map coordinate and a remark; the second has neither, which the last
	 * test uses to check that no mapCoordinate is sent.
	 */
	private static final String EVENTS = "[{\"id\":\"h-1\",\"groupId\":\"g-1\",\"activityTitle\":\"爬山\",\"startTime\":\"2026-02-01 08:00\","
			+ "\"endTime\":\"2026-02-01 12:00\",\"mapLocation\":\"紫金山\",\"mapCoordinate\":\"118.8,32.0\",\"joinCount\":\"5\",\"remark\":\"带水\"},"
			+ "{\"id\":\"h-2\",\"groupId\":\"g-1\",\"activityTitle\":\"聚餐\",\"startTime\":\"2026-02-02 18:00\",\"endTime\":\"2026-02-02 20:00\",\"mapLocation\":\"饭店\",\"joinCount\":\"3\"}]";

	@Before
	public void signIn() {
		login("13800000000", "u-1");
	}

	@After
	public void leaveIm() {
		// Runs after every test, including those that never logged in.
		TIMManager.getInstance().logout(null);
	}

	@Test
	public void myEventsAreListedOpenedAndDeleted() {
		answer("circle/getGroupActivityList.shtml", ok(null, EVENTS));
		QuanHuoDongActivity a = open(QuanHuoDongActivity.class,
				intent(QuanHuoDongActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1"));
		// The load is keyed on the phone number given to login(), not on the user id.
		assertEquals("13800000000", form(request("circle/getGroupActivityList.shtml")).get("userName"));
		ListView list = a.findViewById(R.id.listView);
		// later() runs on each poll so the reply and the adapter update can land before the check.
		waitFor(() -> {
			later();
			return shows(list, "爬山");
		});
		assertEquals(2, list.getChildCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent edit = nextStarted();
		assertEquals(CreateQuanHuodongActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("h-1", ((QuanHuoDongEntity) edit.getSerializableExtra("entity")).getId());
		assertEquals("tx-g-1", edit.getStringExtra("timGroupId"));

		// Deletes through the row's swipe delete button; the list must then drop the first event
		// and keep the second.
		list.getChildAt(0).findViewById(R.id.tv_item_bgaswipe_delete).performClick();
		assertEquals("h-1", form(request("circle/deleteGroupActivity.do")).get("id"));
		waitFor(() -> {
			later();
			return !shows(list, "爬山") && shows(list, "聚餐");
		});

		menu(a, R.id.action_save);
		Intent create = nextStarted();
		assertEquals("g-1", create.getStringExtra("groupId"));
		assertEquals(null, create.getSerializableExtra("entity"));
	}

	private static void text(CreateQuanHuodongActivity c, int id, String s) {
		((TextView) c.findViewById(id)).setText(s);
	}

	@Test
	public void aNewEventIsCheckedThenPostedWithItsPlaceAndSharedToTheCircle() {
		// Logged in so that the share into tx-g-1 after saving has a session to send from.
		TIMManager.getInstance().login("13800000000", "sign", null);
		answer("circle/createGroupActivity.shtml", fail("000", "创建成功"));
		CreateQuanHuodongActivity c = open(CreateQuanHuodongActivity.class,
				intent(CreateQuanHuodongActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1"));
		// Each save reports only the first failing check, in the order title, start, end, end
		// before start, place, so the fields are filled one at a time to step through them.
		menu(c, R.id.action_save);
		assertEquals("活动标题不能为空", toast());
		((EditText) c.findViewById(R.id.quan_huodong_titleEt)).setText("爬山");
		menu(c, R.id.action_save);
		assertEquals("开始时间不能为空", toast());
		text(c, R.id.quan_huodong_startTimeTv, "2026-02-01 12:30");
		menu(c, R.id.action_save);
		assertEquals("结束时间不能为空", toast());
		// half past noon to eleven the same morning is the wrong way round
		text(c, R.id.quan_huodong_endTimeTv, "2026-02-01 11:00");
		menu(c, R.id.action_save);
		assertEquals("结束时间不能晚于开始时间", toast());
		text(c, R.id.quan_huodong_endTimeTv, "2026-02-01 15:00");
		menu(c, R.id.action_save);
		assertEquals("活动地点不能为空", toast());

		// The address field opens the map picker; the picker is not driven, and its result is fed
		// straight back below.
		click(c, R.id.quan_huodong_addressTv);
		Intent map = nextStarted();
		assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
		Info place = new Info();
		place.setName("紫金山");
		place.setLongitude(118.8);
		place.setLatitude(32.0);
		place.setCity("南京市");
		// The Info's longitude and latitude become mapCoordinate "118.8,32.0" with longitude
		// first, and its name becomes mapLocation.
		shadowOf(c).receiveResult(map, 1001, new Intent().putExtra("content", place));
		idle();
		// Receiving the place alone must not post anything; only the save below does.
		assertFalse(requests.stream().anyMatch(r -> r.getPath().contains("createGroupActivity")));
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request("circle/createGroupActivity.shtml"));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("爬山", sent.get("activityTitle"));
		assertEquals("2026-02-01 12:30", sent.get("startTime"));
		assertEquals("2026-02-01 15:00", sent.get("endTime"));
		assertEquals("紫金山", sent.get("mapLocation"));
		assertEquals("118.8,32.0", sent.get("mapCoordinate"));
		assertEquals("13800000000", sent.get("userName"));
		assertFalse(sent.containsKey("id"));
		waitFor(c::isFinishing);
		// the event is posted into the circle's group chat as a share card
		waitFor(() -> TIMManager.getInstance().getConversation(TIMConversationType.Group, "tx-g-1").getLastMsg() != null);
		String card = new String(((TIMCustomElem) TIMManager.getInstance().getConversation(TIMConversationType.Group, "tx-g-1")
				.getLastMsg().getElement(0)).getData());
		// card is passed as the assertion message so that a failure prints the whole payload.
		assertTrue(card, card.contains("\"type\":15") && card.contains("爬山"));
		waitFor(() -> "分享成功".equals(toast()));
	}

	@Test
	public void anOpenedEventIsSavedAsAnUpdateOfItsOwnGroup() {
		answer("circle/updateGroupActivity.shtml", fail("000", "修改成功"));
		// Parses the same fixture the list uses, so the entity matches what the list would hand
		// over.
		QuanHuoDongEntity e = com.alibaba.fastjson.JSON.parseArray(EVENTS, QuanHuoDongEntity.class).get(0);
		CreateQuanHuodongActivity c = open(CreateQuanHuodongActivity.class,
				intent(CreateQuanHuodongActivity.class).putExtra("entity", e).putExtra("groupId", "other").putExtra("timGroupId", "tx-g-1"));
		assertEquals("紫金山", ((TextView) c.findViewById(R.id.quan_huodong_addressTv)).getText().toString());
		((EditText) c.findViewById(R.id.quan_huodong_titleEt)).setText("爬紫金山");
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request("circle/updateGroupActivity.shtml"));
		assertEquals("h-1", sent.get("id"));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("爬紫金山", sent.get("activityTitle"));
		assertEquals("118.8,32.0", sent.get("mapCoordinate"));
		// Fields left untouched, the coordinate and the remark, are sent back from the entity.
		assertEquals("带水", sent.get("remark"));
	}

	@Test
	public void anOpenedEventWithNoMapPointIsSavedWithItsPlace() {
		answer("circle/updateGroupActivity.shtml", fail("000", "修改成功"));
		// The second event has a place name but no coordinate.
		QuanHuoDongEntity e = com.alibaba.fastjson.JSON.parseArray(EVENTS, QuanHuoDongEntity.class).get(1);
		CreateQuanHuodongActivity c = open(CreateQuanHuodongActivity.class,
				intent(CreateQuanHuodongActivity.class).putExtra("entity", e).putExtra("timGroupId", "tx-g-1"));
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request("circle/updateGroupActivity.shtml"));
		assertEquals("h-2", sent.get("id"));
		assertEquals("饭店", sent.get("mapLocation"));
		// With no coordinate the key is left out, not sent empty.
		assertFalse(sent.containsKey("mapCoordinate"));
	}
}
