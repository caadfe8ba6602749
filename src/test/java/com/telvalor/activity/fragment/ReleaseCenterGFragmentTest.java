/*
 * Tests ReleaseCenterGFragment as hosted by ControlCenterActivity. board() stubs
 * flow/getMobileMenuList.shtml with tiles built by tile(), opens the activity with a type extra
 * and waits until the expected number of rows shows. The tests check the menu request's company
 * and type, which tiles appear for type 0 against type 31, what a tap starts, the refusal of one
 * module for a non-admin, and removal by long press followed by a new request.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ReleaseCenterGFragmentTest extends FragmentTestBase {

	/**
	 * Builds one menu entry as JSON; only id, name and isBase vary, while isH5 "0", isVip 0 and
	 * the type are fixed.
	 */
	private static String tile(String id, String name, String isBase) {
		return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"isBase\":\"" + isBase + "\",\"isH5\":\"0\",\"isVip\":0,\"type\":\"指挥中心\"}";
	}

	/** Opens the board as the personal centre does (ControlCenterActivity with the board's type) and waits for its tiles. */
	private RecyclerView board(int type, String tiles, int shown) {
		answer("flow/getMobileMenuList.shtml", ok(null, "[" + tiles + "]"));
		ControlCenterActivity a = open(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", type));
		later(600);
		RecyclerView rv = find(a, ReleaseCenterGFragment.class).getView().findViewById(R.id.recyclerView);
		// shown is the row count expected after the fragment filters the tiles, which can be fewer
		// than the tiles served.
		waitFor(() -> rows(rv) == shown);
		return rv;
	}

	private static String name(RecyclerView rv, int position) {
		// Reads a tile's name from the adapter's data rather than from the row view.
		return ((SysMobileMenu) ((BaseQuickAdapter) rv.getAdapter()).getData().get(position)).getName();
	}

	@Test
	public void theCommandBoardShowsTheCompanysModulesAndATileOpensOne() {
		signIn();
		inCompany("c1", "1");
		// With type 0 only one of the two tiles shows, the isBase "0" one; with type 31 in the
		// last test both show.
		RecyclerView rv = board(0, tile("m1", "考勤", "0") + "," + tile("m2", "财务", "1"), 1);
		Map<String, String> sent = form(request("flow/getMobileMenuList.shtml"));
		assertEquals("c1", sent.get("companyId"));
		assertEquals("指挥中心", sent.get("type"));
		assertEquals("考勤", ((TextView) row(rv, 0).findViewById(R.id.titleTv)).getText().toString());

		tap(rv, 0, R.id.list_itease_layout);
		later(300);
		Intent next = nextStarted();
		assertEquals(BaseTabActivity.class.getName(), next.getComponent().getClassName());
		// The first tile opens BaseTabActivity with type 10.
		assertEquals(10, next.getIntExtra("type", -1));
	}

	@Test
	public void onlyAnAdminMayOpenTheVenueModule() {
		signIn();
		inCompany("c1", "3");
		// With "3" as the second inCompany value the tap is refused with a toast and no activity
		// starts, while "1" in the other tests gets through.
		RecyclerView rv = board(31, tile("m3", "场地", "1"), 1);
		tap(rv, 0, R.id.list_itease_layout);
		later(300);
		assertEquals("当前账号为非管理员账号，没有权限进入", toast());
		assertNull(nextStarted());
	}

	@Test
	public void anAdminRemovesAnAddedModuleWithALongPress() {
		signIn();
		inCompany("c1", "1");
		answer("flow/deleteMobileMenu.do", ok(null, "[]"));
		RecyclerView rv = board(31, tile("m1", "考勤", "0") + "," + tile("m2", "财务", "1"), 2);
		assertEquals("财务", name(rv, 1));
		// Clearing requests lets the later lookups match the delete and the request that follows
		// it, not the board's first load.
		requests.clear();
		longPress(rv, 1, R.id.list_itease_layout);
		// The long press asks for confirmation; only after 确定 is the delete sent with the tile's
		// id as menuId.
		clickInDialog("确定");
		assertEquals("m2", form(request("flow/deleteMobileMenu.do")).get("menuId"));
		// the board asks for its modules again
		request("flow/getMobileMenuList.shtml");
	}
}
