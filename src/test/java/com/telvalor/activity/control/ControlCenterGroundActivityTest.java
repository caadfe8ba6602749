/*
 * Tests the venue list opened with type 12, whose title starts as 商用场地. Choosing 自用场地 from the
 * title dialog retitles the screen, stores the choice in Setting and reloads venues with ispublic
 * 1. The floating button starts venue creation.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.base.Setting;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ControlCenterGroundActivityTest extends ControlTestBase {

	@Test
	public void pickingTheVenueKindFiltersTheVenueListAndTheButtonAddsAVenue() {
		login("13800000000");
		company("13800000000", "c1", "1");
		ControlCenterGroundActivity a = open(ControlCenterGroundActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterGroundActivity.class).putExtra("type", 12));
		assertEquals("商用场地", a.getToolbarTitle().getText().toString());
		later(1000);
		// Requests from the first load are dropped, so the lookup below finds the reload that
		// follows the switch.
		requests.clear();

		click(a, R.id.toolbar_title);
		tapInDialog("自用场地");
		assertEquals("自用场地", a.getToolbarTitle().getText().toString());
		assertEquals("自用场地", Setting.getGrounTitleSp());
		assertEquals("1", form(request("meetingSite/searchBusinessRooms_20170710.do")).get("ispublic"));

		click(a, R.id.fab_button_group);
		assertEquals(CreateGroundNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
