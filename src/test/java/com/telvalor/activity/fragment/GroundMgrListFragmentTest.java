/*
 * As an admin, the venue list of ControlCenterGroundActivity type 12 groups rooms under a city
 * header row. A venue type picked from a dialog filled by getApproveTypeList reloads the list with
 * that roomType. A room row opens GroundInfoActivity with the room's id, and a confirmed swipe
 * delete sends its roomId and reloads the list.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.control.ControlCenterGroundActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;

import org.junit.Test;

import java.util.Map;

public class GroundMgrListFragmentTest extends FragmentTestBase {

	@Test
	public void theVenuesAreListedByCityFilteredByTypeOpenedAndDeleted() {
		// One city with one room, so the adapter holds two rows: the city header at 0 and the room
		// at 1.
		answer("meetingSite/searchBusinessRooms_20170710.do", ok(null, "[{\"city\":\"北京\",\"roomList\":[{\"roomId\":\"r4\",\"roomName\":\"大会议室\","
				+ "\"roomCost\":\"免费\",\"roomPic\":\"\",\"roomType\":\"会议室\",\"detailAddress\":\"长安街1号\"}]}]"));
		answer("schedule/getApproveTypeList.do", ok(null, "[{\"typeName\":\"会议室\"},{\"typeName\":\"培训室\"}]"));
		answer("meetingSite/deleteMeetingRoom.shtml", ok(null, "[]"));
		signIn();
		inCompany("c1", "1");
		// the personal centre's 场地 service for an admin
		ControlCenterGroundActivity a = openType(ControlCenterGroundActivity.class, 12);
		GroundMgrListFragment f = find(a, GroundMgrListFragment.class);
		Map<String, String> sent = form(request("meetingSite/searchBusinessRooms_20170710.do"));
		assertEquals("c1", sent.get("companyId"));
		// Until a type is picked, roomType is sent empty.
		assertEquals("", sent.get("roomType"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 2);
		// The header shows the city followed by its room count in brackets.
		assertEquals("北京(1)", ((TextView) row(lv, 0).findViewById(R.id.title)).getText().toString());
		assertEquals("大会议室", ((TextView) row(lv, 1).findViewById(R.id.ground_nameTv)).getText().toString());

		request("schedule/getApproveTypeList.do");
		requests.clear();
		// The click is retried until a dialog exists, since the type list's reply comes on the
		// HTTP client's thread.
		waitFor(() -> {
			f.getView().findViewById(R.id.selectTv).performClick();
			return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
		});
		clickInDialog("培训室");
		assertEquals("培训室", form(request("meetingSite/searchBusinessRooms_20170710.do")).get("roomType"));

		tap(lv, 1, R.id.midlayout);
		Intent open = nextStarted();
		assertEquals(GroundInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("r4", open.getStringExtra("id"));

		requests.clear();
		// Position 1 is the room row; position 0 is the city header.
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("r4", form(request("meetingSite/deleteMeetingRoom.shtml")).get("roomId"));
		waitFor(() -> "删除成功".equals(toast()));
		request("meetingSite/searchBusinessRooms_20170710.do");
	}
}
