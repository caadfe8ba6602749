/*
 * The usage screen from GroundUseFragmentTest.usage() (room r4) also holds GroundCommentFragment.
 * That fragment loads the reviews for objectType 场地 and objectId r4. A comment made through a
 * row's 评论 popup entry is sent with parentId, objectId, type and content, then a toast shows and
 * the list reloads.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class GroundCommentFragmentTest extends FragmentTestBase {

	@Test
	public void aCommentOnAVenuesReviewIsPostedAndTheListReloads() {
		answer("commandStar/getStarDetailList.do", ok(null, "[{\"id\":\"c5\",\"content\":\"环境不错\",\"createTime\":\"2025-06-01\","
				+ "\"user\":{\"nickName\":\"小王\"},\"favourList\":[],\"commentList\":[]}]"));
		answer("commandStar/saveStarDetail.do", ok(null, "[]"));
		signIn();
		BaseTabActivity a = open(BaseTabActivity.class, GroundUseFragmentTest.usage());
		GroundCommentFragment f = find(a, GroundCommentFragment.class);
		Map<String, String> sent = form(request("commandStar/getStarDetailList.do"));
		assertEquals("场地", sent.get("objectType"));
		assertEquals("r4", sent.get("objectId"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		// snsBtn opens the popup that holds the 评论 entry, which makes circleEt ready for a reply
		// to c5.
		row(lv, 0).findViewById(R.id.snsBtn).performClick();
		clickInPopup("评论");
		((EditText) f.getView().findViewById(R.id.circleEt)).setText("下次还来");
		// Clearing requests makes the last line's check see only the reload after posting, not the
		// first load.
		requests.clear();
		f.getView().findViewById(R.id.sendIv).performClick();
		Map<String, String> comment = form(request("commandStar/saveStarDetail.do"));
		assertEquals("评论", comment.get("type"));
		assertEquals("下次还来", comment.get("content"));
		assertEquals("c5", comment.get("parentId"));
		assertEquals("r4", comment.get("objectId"));
		waitFor(() -> "评论成功".equals(toast()));
		request("commandStar/getStarDetailList.do");
	}
}
