/*
 * Tests ReleaseCenterToolFragment, opened as ControlCenterActivity with type 7. tools() stubs the
 * user's own tool apps and the remaining ones, then returns the fragment whose two lists are read:
 * recyclerView for the user's own, other_recycler_view for the rest. One test checks the menu
 * request and that a tap opens an app; the other enters edit mode with a long press, then adds an
 * app from the other list and removes one from the user's own.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.schedule.NoteListActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ReleaseCenterToolFragmentTest extends FragmentTestBase {

	/**
	 * Builds a tool-app entry with isBase "0", isH5 "1", isVip 0 and the type fixed; only id and
	 * name vary.
	 */
	private static String app(String id, String name) {
		return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"isBase\":\"0\",\"isH5\":\"1\",\"isVip\":0,\"type\":\"工具应用\"}";
	}

	private ReleaseCenterToolFragment tools(String mine, String others) {
		answer("userMobileMenu/getUserSysMobileMenu", ok(null, "[" + mine + "]"));
		answer("sysMobileMenu/getRestSysMobileMenu", ok(null, "[" + others + "]"));
		// as the personal centre's tools_more opens it
		ControlCenterActivity a = open(ControlCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterActivity.class).putExtra("type", 7));
		later(600);
		return find(a, ReleaseCenterToolFragment.class);
	}

	@Test
	public void myToolAppsAreListedAndATapOpensOne() {
		signIn();
		inCompany("c1", "3");
		ReleaseCenterToolFragment f = tools(app("t1", "笔记"), app("t2", "悬赏"));
		Map<String, String> sent = form(request("userMobileMenu/getUserSysMobileMenu"));
		assertEquals("c1", sent.get("companyId"));
		assertEquals("工具应用", sent.get("type"));
		RecyclerView mine = f.getView().findViewById(R.id.recyclerView);
		RecyclerView others = f.getView().findViewById(R.id.other_recycler_view);
		waitFor(() -> rows(mine) == 1 && rows(others) == 1);

		tap(mine, 0, R.id.list_itease_layout);
		// Outside edit mode a tap on the user's own first app opens NoteListActivity.
		assertEquals(NoteListActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void anAdminAddsAndRemovesAppsAfterALongPress() {
		signIn();
		inCompany("c1", "1");
		answer("userMobileMenu/insertUserSysMobileMenu", ok(null, "[]"));
		answer("userMobileMenu/deleteMobileMenu", ok(null, "[]"));
		ReleaseCenterToolFragment f = tools(app("t1", "笔记"), app("t2", "悬赏"));
		RecyclerView mine = f.getView().findViewById(R.id.recyclerView);
		RecyclerView others = f.getView().findViewById(R.id.other_recycler_view);
		waitFor(() -> rows(mine) == 1 && rows(others) == 1);

		// A long press switches to edit mode, shown by the delete button on the user's own rows;
		// in this mode taps add or remove apps instead of opening them.
		longPress(others, 0, R.id.list_itease_layout);
		assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.deletBtn).getVisibility());
		// Restubbing the menu with both apps keeps any reload after the add consistent with the
		// two own rows expected.
		answer("userMobileMenu/getUserSysMobileMenu", ok(null, "[" + app("t1", "笔记") + "," + app("t2", "悬赏") + "]"));
		tap(others, 0, R.id.list_itease_layout);
		// The add sends the tapped app's id and the current company id.
		Map<String, String> add = form(request("userMobileMenu/insertUserSysMobileMenu"));
		assertEquals("t2", add.get("id"));
		assertEquals("c1", add.get("companyId"));
		waitFor(() -> rows(mine) == 2);

		tap(mine, 0, R.id.list_itease_layout);
		// The stub still lists both apps when the delete is answered, yet the list drops to one
		// row, so the row leaves without a reload.
		assertEquals("t1", form(request("userMobileMenu/deleteMobileMenu")).get("id"));
		waitFor(() -> rows(mine) == 1);
	}
}
