/*
 * Tests of the object-type tabs of BaseTabActivity type 40, for an admin (role "1"). The first
 * test creates a type through the floating button and the create screen, then sees the list reload
 * with it. The second drills into a team-scope type, goes back to the top, and checks which
 * isSystem the create intent carries.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.control.CreateControlCenterObjectActivity;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ControlCenterObjectFragmentTest extends FragmentTestBase {

	@Test
	public void anObjectTypeCreatedFromTheListShowsInIt() {
		answer("uinFlowObject/list.do", ok(null, "[{\"id\":1,\"name\":\"客户\"}]"));
		signIn();
		inCompany("c1", "1");
		BaseTabActivity a = openType(BaseTabActivity.class, 40);
		later(600);
		ControlCenterObjectFragment f = find(a, ControlCenterObjectFragment.class);
		assertEquals("主体个人管理", f.getArguments().getString("title"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		// The button starts CreateControlCenterObjectActivity for a result; the test reads that
		// intent and opens the screen itself.
		f.getView().findViewById(R.id.fab_button_group).performClick();
		Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CreateControlCenterObjectActivity.class.getName(), create.getComponent().getClassName());
		CreateControlCenterObjectActivity form = open(CreateControlCenterObjectActivity.class, create);
		((EditText) form.findViewById(R.id.create_schedule_titleEt)).setText("供应商");
		// Both replies are replaced before saving, so the list load after addItem returns the new
		// row as well.
		answer("uinFlowObject/addItem.do", ok("\"2\"", "[]"));
		answer("uinFlowObject/list.do", ok(null, "[{\"id\":1,\"name\":\"客户\"},{\"id\":2,\"name\":\"供应商\"}]"));
		form.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);
		request("uinFlowObject/addItem.do");
		// Lets the list's delayed reload run after the save.
		later(600);
		waitFor(() -> rows(lv) == 2);
		assertEquals("供应商", ((android.widget.TextView) row(lv, 1).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void afterDrillingDownAndBackToTheTopANewObjectTypeGetsTheTabsScope() {
		// isSystem 3 with childNum 1 gives the row a level to drill into; the server returns this
		// same row at every level.
		answer("uinFlowObject/list.do", ok(null, "[{\"id\":1,\"name\":\"客户\",\"isSystem\":3,\"childNum\":1}]"));
		signIn();
		inCompany("c1", "1");
		BaseTabActivity a = openType(BaseTabActivity.class, 40);
		later(600);
		ControlCenterObjectFragment f = null;
		// Picks the team tab by title; if it were missing, f would stay null and the next line
		// would fail.
		for (ControlCenterObjectFragment t : findAll(a, ControlCenterObjectFragment.class)) {
			if ("主体组织团队".equals(t.getArguments().getString("title"))) {
				f = t;
			}
		}
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		tap(lv, 0, R.id.isNextTv);
		later(600);
		waitFor(() -> rows(lv) == 1);
		// rightAllChildTv returns the tab to its top level; each step waits for the one row again,
		// because every level gets the same reply.
		f.getView().findViewById(R.id.rightAllChildTv).performClick();
		later(600);
		waitFor(() -> rows(lv) == 1);

		f.getView().findViewById(R.id.fab_button_group).performClick();
		Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
		// back at the top of the team tab, a new object type gets the tab's company scope (2)
		// again, not the team scope (3) of the type drilled into
		assertEquals(2, create.getIntExtra("isSystem", -9));
	}
}
