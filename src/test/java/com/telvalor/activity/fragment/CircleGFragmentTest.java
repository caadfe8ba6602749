/*
 * Tests the shared circle feed on the main screen. post() builds a minimal post JSON for a given
 * id and author mobile, and open() starts MainActivity and returns its CircleGFragment after a
 * short delay. The tests cover the first-page request and a filter reload, delete rights by
 * author, the private and public toggles for the writer's own posts, and the refusal of an empty
 * comment before any request is sent.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class CircleGFragmentTest extends FragmentTestBase {

	/**
	 * Only id and author vary; content and isWorkOrFriend "0" are fixed, and later tests derive
	 * other variants with string replace.
	 */
	private static String post(String id, String author) {
		return "{\"id\":\"" + id + "\",\"content\":\"今天开会\",\"isWorkOrFriend\":\"0\",\"user\":{\"mobile\":\"" + author + "\"},"
				+ "\"favourUserList\":[],\"circleMessageList\":[]}";
	}

	private CircleGFragment open() {
		MainActivity a = openMain();
		later(600);
		return find(a, CircleGFragment.class);
	}

	@Test
	public void theShareCircleListsPostsAndAFilterReloadsThem() {
		answer("friend/getFriendCircleListNew.do", ok(null, "[" + post("c1", "13900000000") + "]"));
		CircleGFragment f = open();
		Map<String, String> sent = form(request("friend/getFriendCircleListNew.do"));
		assertEquals("0", sent.get("type"));
		assertEquals("0", sent.get("isWorkOrFriend"));
		assertEquals("1", sent.get("page"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		// Clearing first makes the next getFriendCircleListNew match the filter reload instead of
		// the initial load.
		requests.clear();
		f.getView().findViewById(R.id.tv_choice).performClick();
		clickInPopup("本组织");
		sent = form(request("friend/getFriendCircleListNew.do"));
		assertEquals("2", sent.get("type"));
		assertEquals("1", sent.get("page"));
	}

	@Test
	public void onlyTheAuthorCanDeleteAPostAndItLeavesTheList() {
		answer("friend/getFriendCircleListNew.do", ok(null, "[" + post("c1", "13900000000") + "," + post("c2", "13800000000") + "]"));
		CircleGFragment f = open();
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 2);
		// Row 0 is by 13900000000 and shows no delete button, while row 1, by 13800000000, is the
		// one deleted below.
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.deleteBtn).getVisibility());

		tap(lv, 1, R.id.deleteBtn);
		// No confirm dialog is clicked, so the delete request is expected to go out straight from
		// the tap.
		RecordedRequest delete = request("friend/deleteFriendCircle.do");
		assertEquals("c2", form(delete).get("circleId"));
		waitFor(() -> rows(lv) == 1);
		// The remaining row is checked by id, which confirms that c2 was the one removed.
		assertEquals("c1", ((com.telvalor.bean.UinFriendCircle) ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().get(0)).getId());
	}

	@Test
	public void myWorkPostTurnsPrivateAndMyPrivatePostIsSharedPublicly() {
		// only the writer is offered 转私密 / 转分享
		String work = post("c1", "13800000000").replace("\"id\"", "\"createName\":\"13800000000\",\"id\"");
		// mine reuses work with id c3 and isWorkOrFriend "1", giving a second post by the same
		// writer in the other state.
		String mine = work.replace("c1", "c3").replace("\"isWorkOrFriend\":\"0\"", "\"isWorkOrFriend\":\"1\"");
		answer("friend/getFriendCircleListNew.do", ok(null, "[" + work + "," + mine + "]"));
		// These two replies are full envelopes with their own resultInfo, and the toasts awaited
		// below are exactly those texts.
		answer("friend/shareToMy.do", "{\"result\":\"000\",\"resultInfo\":\"分享成功\"}");
		answer("friend/myToShare.do", "{\"result\":\"000\",\"resultInfo\":\"已公开\"}");
		CircleGFragment f = open();
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 2);

		assertEquals("转私密", ((android.widget.TextView) row(lv, 0).findViewById(R.id.changeTv)).getText().toString());
		requests.clear();
		tap(lv, 0, R.id.changeTv);
		assertEquals("c1", form(request("friend/shareToMy.do")).get("id"));
		waitFor(() -> "分享成功".equals(toast()));
		// every circle list reloads
		request("friend/getFriendCircleListNew.do");

		// Making the private post public goes through a dialog choice, and 完全公开 is expected to
		// send isPublic "0".
		tap(lv, 1, R.id.changeTv);
		clickInDialog("完全公开");
		Map<String, String> shared = form(request("friend/myToShare.do"));
		assertEquals("c3", shared.get("id"));
		assertEquals("0", shared.get("isPublic"));
		waitFor(() -> "已公开".equals(toast()));
	}

	@Test
	public void anEmptyCommentIsRefusedWithTheFragmentsMessage() {
		answer("friend/getFriendCircleListNew.do", ok(null, "[" + post("c1", "13900000000") + "]"));
		CircleGFragment f = open();
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		tap(lv, 0, R.id.snsBtn);
		clickInPopup("评论");
		requests.clear();
		f.getView().findViewById(R.id.sendIv).performClick();
		assertEquals("评论内容不能为空...", toast());
		// Requests were cleared just before the send, so any request at all would mean the empty
		// comment was sent.
		assertEquals(0, requests.size());
	}
}
