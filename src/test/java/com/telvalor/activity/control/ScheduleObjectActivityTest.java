/*
 * Tests the object schedule screen. It loads the user's organisations, and a tap on the toolbar
 * title opens a popup from which one is picked. The pick must store that organisation as the
 * current company, retitle the toolbar and post an event that refreshes the object list. The test
 * is registered on the default EventBus only around that switch, to record event codes. The
 * floating button then opens the type picker for a result, and the picked type is passed on to the
 * object creation screen.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.goal.CreateObjectActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinFlowObject;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleObjectActivityTest extends ControlTestBase {

	/**
	 * Codes of each EventCenter event received while this test is registered, added by onEvent.
	 */
	private final List<Integer> events = new ArrayList<>();

	@Subscribe
	public void onEvent(EventCenter e) {
		events.add(e.getEventCode());
	}

	@Test
	public void theOrganizationIsSwitchedAndAnObjectIsCreatedFromAPickedType() {
		login("13800000000");
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"c1\",\"companyName\":\"甲公司\",\"userType\":\"2\",\"isVip\":0,\"defaultType\":0}]"));
		ScheduleObjectActivity a = open(ScheduleObjectActivity.class);
		later(300);
		// The organisation list is asked for with type 31.
		assertEquals("31", form(request("user/myJoinCompanys.do")).get("type"));
		// Registering only after the screen has loaded keeps the events posted during the load out
		// of the list.
		EventBus.getDefault().register(this);
		try {
			// The tap is repeated inside waitFor, so the popup check is retried until the popup
			// appears.
			waitFor(() -> {
				click(a, R.id.toolbar_title);
				return popupShown();
			});
			tapInPopup("甲公司");
			// The current company is kept in shared preferences under the user name followed by
			// _current_company_id.
			assertEquals("c1", MyApplication.getInstance().getSP().getString("13800000000_current_company_id", ""));
			assertEquals("甲公司", a.getToolbarTitle().getText().toString());
			assertTrue(events.contains(EventCenter.REFRASH_OBJECT_LIST));
		} finally {
			EventBus.getDefault().unregister(this);
		}

		click(a, R.id.fab_button_group);
		ShadowActivity.IntentForResult types = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(BaseTabActivity.class.getName(), types.intent.getComponent().getClassName());
		// The type picker is told type 40.
		assertEquals(40, types.intent.getIntExtra("type", 0));
		ArrayList<UinFlowObject> picked = new ArrayList<>();
		UinFlowObject type = new UinFlowObject();
		type.setName("客户");
		picked.add(type);
		// The picked type comes back under list with result code 1001, and the same list must be
		// forwarded to CreateObjectActivity.
		shadowOf(a).receiveResult(types.intent, 1001, new Intent().putExtra("list", picked));
		idle();
		Intent create = shadowOf(a).getNextStartedActivity();
		assertEquals(CreateObjectActivity.class.getName(), create.getComponent().getClassName());
		assertEquals("客户", ((UinFlowObject) ((ArrayList<?>) create.getSerializableExtra("list")).get(0)).getName());
	}
}
