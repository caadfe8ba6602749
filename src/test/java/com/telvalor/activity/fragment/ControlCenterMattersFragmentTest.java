/*
 * Robolectric tests of the matter-type lists that BaseTabActivity shows for type 35. The local
 * server answers every searchFlowMatterList call with the same two matter types. The tests cover
 * drilling into a type and deleting another, a member being refused a delete, and the screen
 * acting as a type picker. scope finds a tab's fragment by its "title" argument, personalList
 * waits for the 个人管理 tab's two rows, and lastPersonalLoad returns the form of that tab's newest
 * list request. Each test clears requests before an action, so the request it then reads is the
 * one that action sent.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlCenterMattersFragmentTest extends FragmentTestBase {

	/**
	 * Two rows: m1 is created by USER, with isSystem 1 and two children; m2 is created by another
	 * mobile, with isSystem 4 and no children.
	 */
	private static final String MATTERS = ok(null, "[{\"id\":\"m1\",\"matterName\":\"采购\",\"isSystem\":1,\"childNum\":2,"
			+ "\"createUser\":{\"mobile\":\"" + USER + "\"}},"
			+ "{\"id\":\"m2\",\"matterName\":\"报销\",\"isSystem\":4,\"childNum\":0,\"createUser\":{\"mobile\":\"13900000000\"}}]");

	/**
	 * Matches on the "title" argument, not the "ARG_TITLE" that the base class's tab uses, and
	 * fails with the missing title if no fragment matches.
	 */
	private static ControlCenterMattersFragment scope(BaseTabActivity a, String title) {
		for (ControlCenterMattersFragment f : findAll(a, ControlCenterMattersFragment.class)) {
			if (title.equals(f.getArguments().getString("title"))) {
				return f;
			}
		}
		throw new AssertionError("no tab " + title);
	}

	/** The form of the last list request of the 个人管理 tab. */
	private Map<String, String> lastPersonalLoad() {
		// the app's reloads wait half a second; the answers come on the HTTP client's thread
		waitFor(() -> {
			// later(100) runs before each check, so every poll moves the app on and the delayed
			// reload can fall due.
			later(100);
			return personalLoad() != null;
		});
		quiet();
		return personalLoad();
	}

	/**
	 * Walks all recorded requests in order and keeps the last match, so the newest load wins;
	 * returns null when none matched.
	 */
	private Map<String, String> personalLoad() {
		Map<String, String> m = null;
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			// Only loads with isSystem "1" count, so list requests from the other tabs are
			// ignored.
			if (r.getPath().contains("searchFlowMatterList") && "1".equals(form(r).get("isSystem"))) {
				m = form(r);
			}
		}
		return m;
	}

	private RecyclerView personalList(BaseTabActivity a) {
		RecyclerView lv = scope(a, "个人管理").getView().findViewById(R.id.lv);
		quiet();
		// Both the first load and every drill-down get the two MATTERS rows, so two rows means the
		// load has been shown.
		waitFor(() -> rows(lv) == 2);
		return lv;
	}

	@Test
	public void myMatterTypesAreWalkedDownAndOneIsDeleted() {
		answer("flow/searchFlowMatterList.do", MATTERS);
		answer("flow/deleteFlowMatter.do", ok(null, "[]"));
		signIn();
		countRequests();
		// the personal centre's 事项类型 tile, in the personal space
		BaseTabActivity a = openType(BaseTabActivity.class, 35);
		RecyclerView lv = personalList(a);
		assertEquals("采购", ((TextView) row(lv, 0).findViewById(R.id.matter_nameTv)).getText().toString());

		requests.clear();
		// The isNextTv view of row 0 (m1) drills down, so the next personal load should carry
		// parentType m1 and the tab's menu should show 采购.
		tap(lv, 0, R.id.isNextTv);
		Map<String, String> down = lastPersonalLoad();
		assertEquals("m1", down.get("parentType"));
				assertTrue(text(scope(a, "个人管理").getView().findViewById(R.id.menu), "采购") != null);

		// The child level is answered with the same two rows, so row 1 is still m2 when it is
		// deleted.
		waitFor(() -> rows(lv) == 2);
		requests.clear();
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("m2", form(request("flow/deleteFlowMatter.do")).get("flowMatterId"));
		// the list reloads the level shown
		assertEquals("m1", lastPersonalLoad().get("parentType"));
	}

	@Test
	public void aMemberDeletesOnlyTheMatterTypesHeCreatedOrAdministers() {
		answer("flow/searchFlowMatterList.do", MATTERS);
		signIn();
		countRequests();
		inCompany("c1", "3");
		BaseTabActivity a = openType(BaseTabActivity.class, 35);
		RecyclerView lv = personalList(a);
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		assertEquals("你没有权限删除", toast());
		// This gives a delayed delete time to be sent before the count checks that none was.
		later(600);
		assertEquals(0, requests.stream().filter(r -> r.getPath().contains("deleteFlowMatter")).count());
	}

	@Test
	public void theTypePickerReturnsTheTappedMatterType() {
		answer("flow/searchFlowMatterList.do", MATTERS);
		signIn();
		countRequests();
		// as the matter form opens it to pick the matter's type
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class)
				.putExtra("type", 35).putExtra("isSeleted", true).putExtra("list", new ArrayList<UinFlowMatter>()));
		RecyclerView lv = personalList(a);
		tap(lv, 1, R.id.list_itease_layout);
		assertTrue(a.isFinishing());
		assertEquals(1001, shadowOf(a).getResultCode());
		List<UinFlowMatter> picked = (List<UinFlowMatter>) shadowOf(a).getResultIntent().getSerializableExtra("list");
		assertEquals(1, picked.size());
		assertEquals("m2", picked.get(0).getId());
	}
}
