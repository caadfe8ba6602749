/*
 * Exercises the attendance group tab. groups() stubs one group, signs in with the given company
 * role, opens the tab host on 考勤群组 and waits for the single row. The tests cover three cases: an
 * admin's delete followed by a list reload, the refusal shown to role "3" without any dialog, and
 * the two row actions that open the group editor and its statistics screen.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

public class AttendanceGroupFragmentTest extends FragmentTestBase {

	/**
	 * The one fixture row; its id g3 is what every test later expects in the delete request and in
	 * the started intents.
	 */
	private static final String GROUP = "{\"id\":\"g3\",\"workGroupName\":\"总部考勤\",\"workClass\":{\"className\":\"早班\",\"classType\":\"排班制\"},\"createUser\":{\"userName\":\"13900000000\"}}";

	/** The attendance admin screen as the 考勤 tool opens it (BaseTabActivity, type 10), on the groups tab. */
	private RecyclerView groups(String role) {
		answer("commandCheckWork/getCheckGroupList.do", ok(null, "[" + GROUP + "]"));
		signIn();
		inCompany("c1", role);
		BaseTabActivity a = openType(BaseTabActivity.class, 10);
		later(600);
		RecyclerView lv = tab(a, AttendanceGroupFragment.class, "考勤群组").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		return lv;
	}

	@Test
	public void anAdminDeletesAnAttendanceGroupAndTheListReloads() {
		answer("commandCheckWork/deleteCheckGroup.do", ok(null, "[]"));
		RecyclerView lv = groups("1");
		assertEquals("c1", form(request("commandCheckWork/getCheckGroupList.do")).get("companyId"));
		assertEquals("总部考勤", ((TextView) row(lv, 0).findViewById(R.id.title)).getText().toString());

		// Clearing the recorded requests drops the initial list load. The later getCheckGroupList
		// match can then only be the reload after the delete, and the loop inspects only traffic
		// from after the delete.
		requests.clear();
		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("g3", form(request("commandCheckWork/deleteCheckGroup.do")).get("checkGroupId"));
		waitFor(() -> "删除成功".equals(toast()));
		later(600);
		request("commandCheckWork/getCheckGroupList.do");
		// only the group goes: no other record is deleted with its id
		for (RecordedRequest r : requests) {
			assertEquals(false, r.getPath().contains("deleteServiceAccount"));
		}
	}

	@Test
	public void aMemberCannotDeleteSomeoneElsesGroup() {
		RecyclerView lv = groups("3");
		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		idle();
		assertEquals("你没有权限删除", toast());
		// No dialog of any kind was shown, so the refusal comes straight from the tap without the
		// confirm step.
		assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
	}

	@Test
	public void aGroupOpensForEditingAndItsStatistics() {
		RecyclerView lv = groups("1");
		tap(lv, 0, R.id.list_itease_layout);
		android.content.Intent edit = nextStarted();
		assertEquals("com.telvalor.activity.attendance.CreateAttendanceGroupActivity", edit.getComponent().getClassName());
		// The editor receives the whole group as a serializable entity, not just its id.
		assertEquals("g3", ((com.telvalor.bean.UinCheckWorkGroup) edit.getSerializableExtra("entity")).getId());

		tap(lv, 0, R.id.iv_tj);
		android.content.Intent census = nextStarted();
		assertEquals(com.telvalor.activity.schedule.CensusGroupActivity.class.getName(), census.getComponent().getClassName());
		assertEquals("g3", census.getStringExtra("groupId"));
	}
}
