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
		assertEquals("object", sent.get("type"));
		assertEquals("13800000000", sent.get("userName"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("新品发布", ((TextView) row(lv, 0).findViewById(R.id.tv_title)).getText().toString());

		tap(lv, 0, R.id.dianzanNT);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		assertEquals("点赞", like.get("type"));
		assertEquals("p1", like.get("objectId"));
		assertEquals("文章", like.get("objectType"));
		waitFor(() -> "点赞成功".equals(toast()));
		assertEquals("3", ((TextView) row(lv, 0).findViewById(R.id.dianzanNT)).getText().toString());
	}

	static ReleaseFragment feed(MainActivity a, String channel) {
		for (ReleaseFragment f : findAll(a, ReleaseFragment.class)) {
			if (channel.equals(f.getArguments().getString("ARG_TITLE"))) {
				return f;
			}
		}
		throw new AssertionError("no feed " + channel);
	}
}
