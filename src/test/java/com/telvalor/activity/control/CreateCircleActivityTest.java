/*
 * Tests the shared compose screen, whose type extra decides what is saved. Type 0 posts a feed
 * record, 3 approves a matter, 5 finishes a goal, 6 comments, 10 forwards, and 11 takes up a goal
 * bounty. Each test writes into the same content box, saves from the toolbar and checks the sent
 * form. Depending on the test, it then checks the toast, the broadcast, that the screen closes,
 * and for type 0 the stored visibility choice.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.telvalor.base.Setting;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateCircleActivityTest extends ControlTestBase {

	/**
	 * Logs in and opens the screen with this type plus extras given as key, value pairs. An odd
	 * count of extras throws an ArrayIndexOutOfBoundsException on the last key.
	 */
	private CreateCircleActivity open(String type, String... extras) {
		login("13800000000");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateCircleActivity.class).putExtra("type", type);
		for (int k = 0; k < extras.length; k += 2) {
			i.putExtra(extras[k], extras[k + 1]);
		}
		return open(CreateCircleActivity.class, i);
	}

	private static void write(CreateCircleActivity a, String text) {
		((EditText) a.findViewById(R.id.create_schedule_contentEt)).setText(text);
	}

	@Test
	public void aRecordIsPostedAsAPersonaWithTheChosenVisibilityWhichIsRemembered() {
		CreateCircleActivity a = open("0");
		// The stubs are registered after opening. The persona list is only fetched once circleTv
		// is clicked.
		answer("uinHigher/getUinHighers.do", ok(null, "[{\"id\":5,\"name\":\"张总\"}]"));
		answer("friend/saveFriendCircle.do", done(""));
		write(a, "今天签约");
		click(a, R.id.circleTv);
		// Waits for a dialog that holds a NumberPicker, because the picker appears only after the
		// persona list has loaded.
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
				&& find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class) != null);
		// Picking 张总 sends his id 5 as higherId and sets circleType to 1.
		pick("张总");
		click(a, R.id.share_layout);
		// Choosing 不公开 sends isPublic 1. Both that code and the title are stored in shared
		// preferences for the next post.
		tapInDialog("不公开");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("friend/saveFriendCircle.do"));
		assertEquals("今天签约", sent.get("content"));
		// A feed record from type 0 is sent with isWorkOrFriend 0.
		assertEquals("0", sent.get("isWorkOrFriend"));
		assertEquals("1", sent.get("isPublic"));
		assertEquals("1", sent.get("circleType"));
		assertEquals("5", sent.get("higherId"));
		waitFor(() -> broadcast(BroadCastContact.REFRESH_CIRCLE_UI));
		assertTrue(a.isFinishing());
		assertEquals("1", MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTYPE, ""));
		assertEquals("不公开", MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTITLE, ""));
	}

	@Test
	public void withNoHigherPersonasThePickerStillOffersThePersonalOne() {
		CreateCircleActivity a = open("0");
		// The server returns a null list, yet the picker still offers 本我. Choosing it shows 个人 in
		// circleTv.
		answer("uinHigher/getUinHighers.do", ok(null, "null"));
		click(a, R.id.circleTv);
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
				&& find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class) != null);
		pick("本我");
		assertEquals("个人", ((android.widget.TextView) a.findViewById(R.id.circleTv)).getText().toString());
	}

	@Test
	public void aMatterIsApprovedWithAnOpinion() {
		// In type 3, matterId is sent as id, isAgree is passed through unchanged, and the written
		// text becomes the remark.
		CreateCircleActivity a = open("3", "isAgree", "1", "matterId", "m9");
		answer("schedule/setMatterIsAgree.do", done("已同意"));
		write(a, "同意采购");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("schedule/setMatterIsAgree.do"));
		assertEquals("m9", sent.get("id"));
		assertEquals("1", sent.get("isAgree"));
		assertEquals("同意采购", sent.get("remark"));
		// The toast shows the resultInfo of the success envelope, here 已同意.
		waitFor(() -> "已同意".equals(toast()));
		assertTrue(broadcast(BroadCastContact.EXAMINE_ACTION));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aGoalIsCompletedWithAClosingReport() {
		// In type 5, the goal is finished with the text as endDesc and the logged-in mobile as
		// createName. The toast reads 操作成功 even though resultInfo is empty.
		CreateCircleActivity a = open("5", "id", "g1", "isEnd", "1");
		answer("target/finishTarget.shtml", done(""));
		write(a, "全部达成");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("target/finishTarget.shtml"));
		assertEquals("g1", sent.get("id"));
		assertEquals("1", sent.get("isEnd"));
		assertEquals("全部达成", sent.get("endDesc"));
		assertEquals("13800000000", sent.get("createName"));
		waitFor(() -> "操作成功".equals(toast()));
		assertTrue(broadcast("com.telvalor.goal_action"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aDiscussionPostIsSavedAsACommentAndTheScreenCloses() {
		// In type 6, a comment is saved with type 评论, the id as objectId and the circleType extra
		// as objectType.
		CreateCircleActivity a = open("6", "id", "g1", "circleType", "目标");
		answer("commandStar/saveStarDetail.do", done(""));
		write(a, "本周进度正常");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("commandStar/saveStarDetail.do"));
		assertEquals("评论", sent.get("type"));
		assertEquals("g1", sent.get("objectId"));
		assertEquals("目标", sent.get("objectType"));
		assertEquals("本周进度正常", sent.get("content"));
		waitFor(a::isFinishing);
	}

	@Test
	public void contentIsForwardedIntoTheFeedAndAlsoCommented() {
		login("13800000000");
		UinCommandStarDetail shared = new UinCommandStarDetail();
		shared.setObjectId("a1");
		shared.setObjectType("文章");
		shared.setTitle("年度报告");
		// In type 10, the forwarded item's type and title come from zhuanEntity as retype and
		// retitle, and the id extra becomes parentId.
		CreateCircleActivity a = open(CreateCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCircleActivity.class)
				.putExtra("type", "10").putExtra("id", "a1").putExtra("circleType", "文章").putExtra("zhuanEntity", shared));
		answer("commandStar/saveStarDetail.do", done(""));
		write(a, "值得一读");
		((SwitchCompat) a.findViewById(R.id.isCommentSwith)).setChecked(true);
		click(a, R.id.share_layout);
		// 圈友公开 is sent as isPublic 4. The checked isCommentSwith adds isAlsoComment 1.
		tapInDialog("圈友公开");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("commandStar/saveStarDetail.do"));
		assertEquals("转发", sent.get("type"));
		assertEquals("a1", sent.get("parentId"));
		assertEquals("文章", sent.get("retype"));
		assertEquals("年度报告", sent.get("retitle"));
		assertEquals("4", sent.get("isPublic"));
		assertEquals("1", sent.get("isAlsoComment"));
		assertEquals("值得一读", sent.get("content"));
		waitFor(a::isFinishing);
	}

	@Test
	public void aGoalBountyIsTakenUp() {
		// In type 11, the goal id is sent as targetId with reportOrDuty 5, and the text becomes
		// the remark.
		CreateCircleActivity a = open("11", "id", "g1");
		answer("target/rewardTarget.shtml", done("揭榜成功"));
		write(a, "我来完成");
		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("target/rewardTarget.shtml"));
		assertEquals("g1", sent.get("targetId"));
		assertEquals("5", sent.get("reportOrDuty"));
		assertEquals("我来完成", sent.get("remark"));
		waitFor(() -> "揭榜成功".equals(toast()));
		assertTrue(broadcast("com.telvalor.goal_action"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aRefusedDiscussionPostShowsTheServersReason() {
		CreateCircleActivity a = open("6", "id", "g1", "circleType", "目标");
		// On a failure result the toast shows the server's message, 内容违规, and the screen stays
		// open.
		answer("commandStar/saveStarDetail.do", fail("222", "内容违规"));
		write(a, "本周进度正常");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("本周进度正常", form(request("commandStar/saveStarDetail.do")).get("content"));
		waitFor(() -> "内容违规".equals(toast()));
		assertTrue(!a.isFinishing());
	}
}
