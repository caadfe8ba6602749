/*
 * Tests the publication feed ReleaseFragment inside MainActivity. feed() picks the instance whose
 * ARG_TITLE argument names the wanted channel, here 推荐. The tests check that channel's list
 * request, a like that is saved and shown on the row, and reposting an item from the share board,
 * which starts CreateCircleActivity with the item attached.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class ReleaseFragmentTest extends FragmentTestBase {

	@Test
	public void thePublicationFeedListsTheRecommendedItemsAndALikeIsSaved() {
		answer("commandStar/getPublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		answer("commandStar/saveStarDetail.do", ok("{\"id\":\"s1\"}", "[]"));
		MainActivity a = openMain();
		later(600);
		ReleaseFragment f = feed(a, "推荐");
		Map<String, String> sent = form(request("commandStar/getPublishListNew.do"));
		// The list request is sent with type "object" and the signed-in number as userName.
		assertEquals("object", sent.get("type"));
		assertEquals("13800000000", sent.get("userName"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("新品发布", ((TextView) row(lv, 0).findViewById(R.id.tv_title)).getText().toString());

		tap(lv, 0, R.id.dianzanNT);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		// The like is saved with the item's id as objectId and its object type.
		assertEquals("点赞", like.get("type"));
		assertEquals("p1", like.get("objectId"));
		assertEquals("文章", like.get("objectType"));
		waitFor(() -> "点赞成功".equals(toast()));
		assertEquals("3", ((TextView) row(lv, 0).findViewById(R.id.dianzanNT)).getText().toString());
	}

	@Test
	public void aPublicationIsRepostedToTheUCircleFromTheShareBoard() {
		answer("commandStar/getPublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		MainActivity a = openMain();
		later(600);
		ReleaseFragment f = feed(a, "推荐");
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		// Here the soucangNumTv view opens the share board, an AlertDialog whose list entries are
		// matched by their text.
		tap(lv, 0, R.id.soucangNumTv);
		// the share board lists the platforms and the app's own entries
		android.widget.ListView board = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
		// Every entry is scanned and each one whose text equals the repost entry's is clicked; if
		// none matches, nothing is clicked and no repost Intent follows.
		for (int i = 0; i < board.getCount(); i++) {
			if ("U会转发".equals(board.getItemAtPosition(i).toString())) {
				board.performItemClick(null, i, i);
			}
		}
		idle();
		android.content.Intent repost = nextStarted();
		assertEquals(com.telvalor.activity.control.CreateCircleActivity.class.getName(), repost.getComponent().getClassName());
		assertEquals("p1", repost.getStringExtra("id"));
		assertEquals("发布", repost.getStringExtra("circleType"));
		// The attached detail has objectId "a1", which differs from the "p1" sent as the id extra.
		com.telvalor.bean.UinCommandStarDetail zhuan = (com.telvalor.bean.UinCommandStarDetail) repost.getSerializableExtra("zhuanEntity");
		assertEquals("a1", zhuan.getObjectId());
		assertEquals("文章", zhuan.getObjectType());
		assertEquals("新品发布", zhuan.getTitle());
	}

	/**
	 * Returns the first ReleaseFragment whose ARG_TITLE equals channel and fails the test with an
	 * AssertionError when none does; a fragment with no arguments would throw on getArguments().
	 */
	static ReleaseFragment feed(MainActivity a, String channel) {
		for (ReleaseFragment f : findAll(a, ReleaseFragment.class)) {
			if (channel.equals(f.getArguments().getString("ARG_TITLE"))) {
				return f;
			}
		}
		throw new AssertionError("no feed " + channel);
	}
}
