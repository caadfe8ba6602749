/*
 * Tests the published-items list. The first load is sent with menuType "发布" and page 1. A like tap
 * saves a like and raises the count, and a second tap cancels it and restores the count. A full
 * page of ten items scrolled to its end must ask for page 2.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.Map;

public class FindReleaseActivityTest extends SocialTestBase {

	/**
	 * Draws a frame first so that a view holder exists for position 0, then reads that row's like
	 * count. If row 0 is not laid out, the holder is null and this throws a NullPointerException.
	 */
	private static String likes(RecyclerView list) {
		frame();
		return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dianzanNT)).getText().toString();
	}

	@Test
	public void aPublicationIsLikedAndTheSecondTapTakesTheLikeBack() {
		me("13800000001", "u-1");
		answer("commandStar/getStarDetailList.do", ok(null, "[{\"id\":\"p-1\",\"itemType\":3,\"objectId\":\"a-1\",\"objectType\":\"文章\",\"title\":\"好文章\","
				+ "\"isFavour\":\"0\",\"isCharge\":\"0\",\"favourCount\":3,\"userName\":\"13900000002\",\"user\":{\"nickName\":\"李四\",\"mobile\":\"13900000002\"}}]"));
		answer("commandStar/saveStarDetail.do", ok("{\"id\":\"l-1\",\"type\":\"点赞\"}", "[]"));
		answer("commandStar/cancerFavour.do", okInfo("已取消"));
		FindReleaseActivity a = open(FindReleaseActivity.class);
		later(500);
		Map<String, String> asked = form(request("commandStar/getStarDetailList.do"));
		assertEquals("发布", asked.get("menuType"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("好文章"));
		assertEquals("3", likes(list));

		// With isFavour "0", the tap saves a like using the item id p-1, not objectId a-1, and the
		// count goes from 3 to 4.
		tap(list, 0, R.id.dianzanNT);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		assertEquals("p-1", like.get("objectId"));
		assertEquals("点赞", like.get("type"));
		waitFor(() -> "点赞成功".equals(toast()));
		assertEquals("4", likes(list));

		// After a pause, the item now counts as liked, so the second tap calls the cancel endpoint
		// with p-1 and the count returns to 3.
		later(500);
		tap(list, 0, R.id.dianzanNT);
		Map<String, String> undo = form(request("commandStar/cancerFavour.do"));
		assertEquals("p-1", undo.get("objectId"));
		waitFor(() -> "3".equals(likes(list)));
	}

	@Test
	public void aFullFirstPageIsFollowedByPageTwo() {
		me("13800000001", "u-1");
		StringBuilder page = new StringBuilder("[");
		// Ten items, p-1 to p-10, make a full page, which leaves room for a second page to be
		// asked for.
		for (int i = 1; i <= 10; i++) {
			page.append(i > 1 ? "," : "").append("{\"id\":\"p-").append(i).append("\",\"itemType\":3,\"objectType\":\"文章\",\"title\":\"文章").append(i)
					.append("\",\"isFavour\":\"0\",\"isCharge\":\"0\",\"user\":{\"nickName\":\"李四\"}}");
		}
		answer("commandStar/getStarDetailList.do", ok(null, page.append("]").toString()));
		FindReleaseActivity a = open(FindReleaseActivity.class);
		later(500);
		request("commandStar/getStarDetailList.do");
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10);

		// Scrolling to the last row should trigger the load-more. The wait lasts until exactly two
		// list requests are recorded, and the second must carry page 2.
		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		later(500);
		later(500);
		// Filters the recorded requests by path ending on each call, so every poll re-reads the
		// current count.
		java.util.function.Supplier<java.util.List<RecordedRequest>> loads = () -> requests.stream()
				.filter(r -> r.getPath().endsWith("commandStar/getStarDetailList.do")).collect(java.util.stream.Collectors.toList());
		waitFor(() -> loads.get().size() == 2);
		assertEquals("2", form(loads.get().get(1)).get("page"));
	}
}
