/*
 * Checks the venue creation screen. A venue with name, type, capacity and cost is posted with the
 * user's and company's ids and handed back to the caller. An empty form is refused, with the name
 * checked first and the type second. Editing an existing venue keeps its cost and order charge,
 * and a device count chosen on the device screen survives its grid row being rebuilt.
 */
package com.telvalor.activity.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CreateGroundNewActivityTest extends SocialTestBase {

	/**
	 * Fires the toolbar's save action directly, with no check that the item is visible, then lets
	 * queued work run.
	 */
	private void save(CreateGroundNewActivity a) {
		a.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
	}

	@Test
	public void aVenueWithNameAndTypeIsSavedAndHandedBack() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("schedule/getApproveTypeList.do", ok(null, "[{\"typeName\":\"会议室\"},{\"typeName\":\"报告厅\"}]"));
		answer("meetingSite/saveMeetingRoom.shtml", "{\"result\":\"000\",\"resultInfo\":\"保存成功\",\"uinMeetingRoom\":{\"roomId\":\"r-9\",\"roomName\":\"一号厅\"}}");
		CreateGroundNewActivity a = open(CreateGroundNewActivity.class);
		((EditText) a.findViewById(R.id.create_ground_nameTv)).setText("一号厅");
		((EditText) a.findViewById(R.id.create_ground_renshuTv)).setText("80");
		((EditText) a.findViewById(R.id.gCostTv)).setText("300");
		a.findViewById(R.id.create_ground_leixingTv).performClick();
		// Tapping the type field fetches the type list, filtered by a whichType category, before
		// the picker opens.
		assertEquals("商用场地", form(request("schedule/getApproveTypeList.do")).get("whichType"));
		// Index 1 picks the second of the two served types, which is the roomType the save must
		// send.
		pick(1);
		save(a);

		Map<String, String> sent = form(request("meetingSite/saveMeetingRoom.shtml"));
		assertEquals("一号厅", sent.get("roomName"));
		assertEquals("报告厅", sent.get("roomType"));
		assertEquals("80", sent.get("containPeople"));
		assertEquals("300", sent.get("roomCost"));
		// userId and companyId come from the me and inCompany setup.
		assertEquals("0", sent.get("ispublic"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("c-1", sent.get("companyId"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(a.isFinishing());
		// The caller gets result code 1003, with the saved venue's roomId from the reply as the id
		// extra.
		assertEquals(1003, shadowOf(a).getResultCode());
		assertEquals("r-9", shadowOf(a).getResultIntent().getStringExtra("id"));
	}

	@Test
	public void aVenueNeedsANameAndAType() {
		me("13800000001", "u-1");
		CreateGroundNewActivity a = open(CreateGroundNewActivity.class);
		save(a);
		// The name is validated before the type, so an empty form reports the missing name first.
		assertEquals("场地名称不能为空", toast());
		((EditText) a.findViewById(R.id.create_ground_nameTv)).setText("一号厅");
		save(a);
		assertEquals("请选择场地类型", toast());
	}

	@Test
	public void editingAPayAfterVenueKeepsItsOrderCharge() {
		me("13800000001", "u-1");
		answer("meetingSite/saveMeetingRoom.shtml", "{\"result\":\"000\",\"resultInfo\":\"保存成功\",\"uinMeetingRoom\":{\"roomId\":\"r-9\",\"roomName\":\"一号厅\"}}");
		com.yc.everydaymeeting.model.UinMeetingRoom room = new com.yc.everydaymeeting.model.UinMeetingRoom();
		room.setRoomId("r-9");
		room.setRoomName("一号厅");
		room.setRoomType("会议室");
		room.setRoomCost("300");
		room.setOrderCharge("50");
		room.setPayMethod("1");
		room.setCostType("1");
		room.setDayMonthYear("1");
		room.setConfirmType(0);
		room.setEntryMethod(0);
		room.setUinMeetingRoomdes(new com.yc.everydaymeeting.model.UinMeetingRoomdes());
		// The existing venue travels in the ground extra; saving without edits must send its cost
		// and order charge unchanged.
		CreateGroundNewActivity a = open(CreateGroundNewActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateGroundNewActivity.class).putExtra("ground", room));
		save(a);

		Map<String, String> sent = form(request("meetingSite/saveMeetingRoom.shtml"));
		assertEquals("300", sent.get("roomCost"));
		assertEquals("50", sent.get("orderCharge"));
	}

	@Test
	public void aDeviceCountKeepsTheUsersChoiceWhenItsRowIsShownAgain() {
		me("13800000001", "u-1");
		CreateGroundNewActivity a = open(CreateGroundNewActivity.class);
		a.findViewById(R.id.create_ground_shebeiTv).performClick();
		idle();
		GroundDeviceActivity d = open(GroundDeviceActivity.class, nextStarted());
		android.widget.GridView grid = d.findViewById(R.id.listView);
		idle();
		View row = grid.getChildAt(0);
		assertEquals("讲台", ((TextView) row.findViewById(R.id.name)).getText().toString());
		withText(row.findViewById(R.id.numTv), "+").performClick();
		// the grid asks for the row again, as it does when the row scrolls back into view
		grid.getAdapter().getView(0, null, grid);
		d.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
		assertEquals(5008, shadowOf(d).getResultCode());
		// The content map counts one of the first device, matching the single plus tap.
		assertEquals(1, ((java.util.Map<?, ?>) shadowOf(d).getResultIntent().getSerializableExtra("content")).get("讲台"));
	}
}
