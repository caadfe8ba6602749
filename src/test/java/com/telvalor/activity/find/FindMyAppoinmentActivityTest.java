/*
 * Checks that a search typed while a further page of the user's orders is loading replaces the
 * list rather than being mixed with that page. Ten orders fill the first page, a load-more goes
 * out with replies delayed by 1000, the stub switches to the single order s1, and the query "法律"
 * is typed.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FindMyAppoinmentActivityTest extends SocialTestBase {

	/**
	 * Builds one order object; only the id varies and every other field is fixed.
	 */
	private static String order(String id) {
		return "{\"id\":\"" + id + "\",\"orderName\":\"法律咨询\",\"orderCharge\":\"0\",\"orderNum\":1,\"remainOrderNum\":4}";
	}

	@Test
	public void aSearchTypedWhileTheNextPageIsOnItsWayShowsOnlyTheSearch() {
		me("13800000001", "u-1");
		StringBuilder page = new StringBuilder();
		// Ten orders, o1 to o10, joined by commas, make a full first page, so onLoadMoreRequested
		// has a next page to ask for.
		for (int i = 1; i <= 10; i++) {
			page.append(i > 1 ? "," : "").append(order("o" + i));
		}
		answer("order/searchMyOrderList.shtml", ok(null, "[" + page + "]"));
		FindMyAppoinmentActivity a = open(FindMyAppoinmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FindMyAppoinmentActivity.class).putExtra("userName", "13800000001"));
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);

		// the next page is on its way on a slow network when the user types a search
		answerDelay = 1000;
		a.onLoadMoreRequested();
		later(600);
		answer("order/searchMyOrderList.shtml", ok(null, "[" + order("s1") + "]"));
		((EditText) a.findViewById(R.id.query)).setText("法律");
		later(600);
		settle();

		// Exactly one row, s1, must be shown after settling. Any larger count means a reply to the
		// earlier page request was merged into the search result.
		List<?> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
		assertEquals(1, shown.size());
		assertEquals("s1", ((UinOrder) shown.get(0)).getId());
	}
}
