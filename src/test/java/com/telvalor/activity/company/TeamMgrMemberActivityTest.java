/*
 * Drives the team member screen with a two-member list passed in the "model" extra and checks who
 * may delete whom. The first member has groupRole 1 and the second groupRole 0. shown waits for
 * the header count to read "(2)", so the rows exist before rowOf looks for one by its visible
 * name. rowOf throws instead of returning a position, so a missing row fails the test at once.
 * Each test signs in, joins company "55" team "3", and then opens the screen.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;

import org.junit.Test;

import java.util.Map;

public class TeamMgrMemberActivityTest extends CompanySliceBase {

	/**
	 * The first member is user type "1" with groupRole 1, so it is treated as an admin; the second
	 * is type "0" with groupRole 0, a plain member.
	 */
	private static final String MEMBERS = "[{\"id\":\"u1\",\"nickName\":\"张三\",\"mobile\":\"13800000001\",\"userType\":\"1\",\"groupRole\":1},"
			+ "{\"id\":\"u2\",\"nickName\":\"李四\",\"mobile\":\"13800000002\",\"userType\":\"0\",\"groupRole\":0}]";

	private RecyclerView shown(TeamMgrMemberActivity a) {
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> "(2)".equals(text(a, R.id.numTv)));
		return list;
	}

	private static int rowOf(RecyclerView list, String name) {
		for (int i = 0; i < count(list); i++) {
			if (withText(row(list, i), name) != null) {
				return i;
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void aTeamAdminRemovesAMemberButNotAnAdmin() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		// The reply is built with fail but carries code "000", and the test still expects the
		// count to drop to "(1)", so the screen treats "000" as success.
		answer("company/companyTeamDeleteUsers.do", fail("000", "删除成功"));
		TeamMgrMemberActivity a = open(TeamMgrMemberActivity.class, intent(TeamMgrMemberActivity.class).putExtra("groupId", "3").putExtra("model", MEMBERS));
		RecyclerView list = shown(a);
		// an admin's row opens no swipe menu: its 删除 never shows
		View adminDelete = row(list, rowOf(list, "张三")).findViewById(R.id.tv_item_bgaswipe_delete);
		UiTaps.openSwipeMenu(list, adminDelete);
		assertFalse(adminDelete.isShown());

		// Only the plain member's row opens its swipe menu, so this tap reaches 删除 and asks for
		// confirmation through 确定.
		tap(list, rowOf(list, "李四"), R.id.tv_item_bgaswipe_delete);
		pick("确定");
		Map<String, String> sent = form(request("company/companyTeamDeleteUsers.do"));
		assertEquals("3", sent.get("teamId"));
		// The removed member is sent by mobile number in userNames, not by id, and the team comes
		// from the "groupId" extra.
		assertEquals("13800000002", sent.get("userNames"));
		waitFor(() -> "(1)".equals(text(a, R.id.numTv)));
	}

	@Test
	public void aPlainMemberMayNotRemoveAnyone() {
		// The signed-in user u3 is not in MEMBERS, so it holds no admin role in the list.
		login("13800000003", "u3");
		inCompany("13800000003", "55", "3");
		TeamMgrMemberActivity a = open(TeamMgrMemberActivity.class, intent(TeamMgrMemberActivity.class).putExtra("groupId", "3").putExtra("model", MEMBERS));
		RecyclerView list = shown(a);
		// a plain member's rows open no swipe menu: 删除 never shows
		View delete = row(list, rowOf(list, "李四")).findViewById(R.id.tv_item_bgaswipe_delete);
		UiTaps.openSwipeMenu(list, delete);
		assertFalse(delete.isShown());
		// Besides the hidden button, no request of any kind may have gone out.
		assertTrue(requests.isEmpty());
	}
}
