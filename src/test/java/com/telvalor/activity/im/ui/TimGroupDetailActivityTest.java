/*
 * Tests the circle detail screen as seen by a stranger, a member and the owner. circle() builds
 * the group reply with join and role flags, and openCircle() opens the screen with a server group
 * id and an IM group id. more() fires the toolbar item that opens the action sheet, and sheet()
 * reads its texts. The flags decide what shows: the join button for a non-member, the action grid
 * for a member, and the cloud-meeting switch and owner actions for the owner. A reply is re-queued
 * before an action that makes the screen reload the circle.
 */
package com.telvalor.activity.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

public class TimGroupDetailActivityTest extends SocialTestBase {

	/**
	 * Builds a free circle (groupCharge "0") with two members. The owner tests pass groupRole 1
	 * and the logged-in user's id as owner, while the others pass 0 and another user's id.
	 */
	private static String circle(String id, int isJoin, int role, String ownerId) {
		return "{\"result\":\"000\",\"group\":{\"id\":\"" + id + "\",\"groupName\":\"周末读书会\",\"groupCharge\":\"0\","
				+ "\"isJoin\":" + isJoin + ",\"groupRole\":" + role + ",\"userId\":\"" + ownerId + "\",\"isOpenMeeting\":0,"
				+ "\"userList\":[{\"userName\":\"13900000002\",\"nickName\":\"李四\"},{\"userName\":\"13900000003\",\"nickName\":\"张三\"}]}}";
	}

	private TimGroupDetailActivity openCircle(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimGroupDetailActivity.class)
				.putExtra("groupId", id).putExtra("timGroupId", "@TGS#g1");
		return open(TimGroupDetailActivity.class, intent);
	}

	/**
	 * On this screen the toolbar item with the save id opens the action sheet.
	 */
	private static void more(TimGroupDetailActivity a) {
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
	}

	/**
	 * Collects every text in the latest dialog's window so the sheet's options can be checked by
	 * substring.
	 */
	private static String sheet() {
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void aStrangerSeesTheCircleAndJoinsIt() {
		me("13800000001", "u-1");
		answer("circle/getGroupInfoByGroupId.shtml", circle("g-1", 0, 0, "u-9"));
		TimGroupDetailActivity a = openCircle("g-1");
		Map<String, String> asked = form(request("circle/getGroupInfoByGroupId.shtml"));
		assertEquals("g-1", asked.get("groupId"));
		assertEquals("13800000001", asked.get("userName"));
		waitFor(() -> "周末读书会".equals(((TextView) a.findViewById(R.id.quanzinameTv)).getText().toString()));
		// Two userList entries give "2人", and groupCharge "0" shows as free.
		assertEquals("2人", ((TextView) a.findViewById(R.id.quanzi_memberTv)).getText().toString());
		assertEquals("免费", ((TextView) a.findViewById(R.id.quanzi_CostTv)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.joinBtn).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.quanziActionGridView).getVisibility());

		// Joining reloads the circle, so a member reply is queued before the click. Afterwards the
		// join button hides and the action grid shows.
		answer("circle/getGroupInfoByGroupId.shtml", circle("g-1", 1, 0, "u-9"));
		answer("circle/joinCircle.do", okInfo("加入成功"));
		click(a, R.id.joinBtn);
		Map<String, String> sent = form(request("circle/joinCircle.do"));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("13800000001", sent.get("username"));
		waitFor(() -> "加入成功".equals(toast()));
		waitFor(() -> a.findViewById(R.id.joinBtn).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.quanziActionGridView).getVisibility());
	}

	@Test
	public void aMemberInvitesFriendsAndMayLeaveButNotDissolve() {
		me("13800000001", "u-1");
		answer("circle/getGroupInfoByGroupId.shtml", circle("g-2", 1, 0, "u-9"));
		answer("circle/exitCircle.do", okInfo("已退出"));
		TimGroupDetailActivity a = openCircle("g-2");
		waitFor(() -> "周末读书会".equals(((TextView) a.findViewById(R.id.quanzinameTv)).getText().toString()));
		assertEquals(View.GONE, a.findViewById(R.id.joinBtn).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.quanzi_umeeting).getVisibility());

		click(a, R.id.addMemberBtn);
		Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
		ArrayList<UserModel> chosen = new ArrayList<>();
		// Ids are given with stray spaces, and the post expects them trimmed, so " 7" and "9 " go
		// out as "7,9".
		for (String id : new String[]{" 7", "9 "}) {
			UserModel m = new UserModel();
			m.setId(id);
			chosen.add(m);
		}
		// Result code 2 with a memberlist triggers the invite post straight away.
		shadowOf(a).receiveResult(picker, 2, new Intent().putExtra("memberlist", chosen));
		Map<String, String> sent = form(request("circle/circleAddUser.shtml"));
		assertEquals("7,9", sent.get("userIds"));
		assertEquals("g-2", sent.get("groupId"));
		waitFor(() -> "邀请成功".equals(toast()));

		more(a);
		// A member's sheet offers leaving but not dissolving.
		assertFalse(sheet().contains("解散圈子"));
		clickInDialog("退出圈子");
		// Leaving asks for confirmation in a second dialog.
		clickInDialog("确定");
		sent = form(request("circle/exitCircle.do"));
		assertEquals("g-2", sent.get("groupId"));
		assertEquals("13800000001", sent.get("username"));
		waitFor(a::isFinishing);
		// Leaving finishes the screen with result code 13.
		assertEquals(13, shadowOf(a).getResultCode());
	}

	@Test
	public void theOwnerRunsTheCloudMeetingAndDissolvesTheCircle() {
		me("13800000001", "u-1");
		answer("circle/getGroupInfoByGroupId.shtml", circle("g-3", 1, 1, "u-1"));
		TimGroupDetailActivity a = openCircle("g-3");
		waitFor(() -> a.findViewById(R.id.quanzi_umeeting).getVisibility() == View.VISIBLE);
		((SwitchCompat) a.findViewById(R.id.quanzi_umeetingSwitch)).setChecked(true);
		idle();
		Map<String, String> sent = form(request("circle/updateIsOpenMeetingByGroupId.do"));
		assertEquals("1", sent.get("isOpenMeeting"));
		assertEquals("g-3", sent.get("groupId"));

		more(a);
		// The owner's sheet offers editing and transfer but not leaving.
		assertTrue(sheet(), sheet().contains("修改信息") && sheet().contains("转让圈主") && !sheet().contains("退出圈子"));
		clickInDialog("解散圈子");
		clickInDialog("确定");
		sent = form(request("circle/deleteCircle.do"));
		assertEquals("g-3", sent.get("groupId"));
		assertEquals("13800000001", sent.get("username"));
		waitFor(a::isFinishing);
		// Dissolving sends the same createQuanzi broadcast as creating a circle does.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.umeetingfragment.createQuanzi".equals(i.getAction())));
	}

	@Test
	public void theOwnerHandsTheCircleToAPickedContactInsteadOfDissolvingIt() {
		me("13800000001", "u-1");
		answer("circle/getGroupInfoByGroupId.shtml", circle("g-4", 1, 1, "u-1"));
		answer("circle/transferCircle.do", okInfo("转让成功"));
		TimGroupDetailActivity a = openCircle("g-4");
		waitFor(() -> a.findViewById(R.id.quanzi_umeeting).getVisibility() == View.VISIBLE);

		more(a);
		// Transfer reuses the contact picker. The picked user's id is posted as userId, with the
		// circle's id posted as "id".
		clickInDialog("转让圈主");
		Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
		UserModel heir = new UserModel();
		heir.setId("u-2");
		ArrayList<UserModel> chosen = new ArrayList<>();
		chosen.add(heir);
		shadowOf(a).receiveResult(picker, 2, new Intent().putExtra("memberlist", chosen));
		Map<String, String> sent = form(request("circle/transferCircle.do"));
		assertEquals("g-4", sent.get("id"));
		assertEquals("u-2", sent.get("userId"));
		// The screen closes after the transfer.
		waitFor(a::isFinishing);
	}
}
