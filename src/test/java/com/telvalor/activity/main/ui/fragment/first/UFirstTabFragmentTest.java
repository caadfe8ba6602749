/*
 * Drives the first tab's title bar: the city picker round trip, the search button and the add
 * menu. Each test opens MainActivity, taps a view and reads the intent it started. Where the
 * screen expects a result, the test feeds it back through the Robolectric shadow.
 */
package com.telvalor.activity.main.ui.fragment.first;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;
import com.yc.everydaymeeting.huangye.CityActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UFirstTabFragmentTest extends AppTestBase {

	@Test
	public void aCityPickedProvinceCityDistrictIsShownAndKept() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.umeeting_title_city);
		// The city button starts CityActivity for a result, so the intent is taken from the
		// for-result queue and handed back to receiveResult later.
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
		CityActivity city = open(CityActivity.class, pick);
		// Taps the province, city and district entries in the picker's dialogs, in that order.
		UiTaps.tapInDialog("广东省");
		UiTaps.tapInDialog("深圳市");
		UiTaps.tapInDialog("南山区");
		waitFor(city::isFinishing);
		// Hands the picker's own result code and data back to the main activity, as the system
		// would once the picker finishes.
		shadowOf(main).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		// Only the city level is shown and saved, under the key city, even though a district was
		// picked as well.
		assertEquals("深圳市", ((TextView) main.findViewById(R.id.umeeting_title_city)).getText().toString());
		assertEquals("深圳市", MyApplication.getInstance().getSP().getString("city", ""));
	}

	@Test
	public void searchOpensTheFinderOfTheShownFeed() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.searchView);
		assertEquals("com.telvalor.activity.find.FindReleaseActivity", nextStarted().getComponent().getClassName());
		android.support.v4.view.ViewPager pager = main.findViewById(R.id.viewPager);
		// After the pager moves to page 0, the same search button opens a different finder than it
		// did on the pager's starting page.
		pager.setCurrentItem(0);
		idle();
		click(main, R.id.searchView);
		assertEquals("com.telvalor.activity.find.FindUMeetingActivity", nextStarted().getComponent().getClassName());
	}

	@Test
	public void theAddMenuOpensItsScreensForAUserAndLoginForAGuest() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.umeeting_title_add);
		UiTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "找场地");
		// Without a login the menu entry leads to LoginActivity, and after login the same entry
		// opens FindGroundActivity.
		assertEquals("com.telvalor.activity.login.LoginActivity", nextStarted().getComponent().getClassName());

		login("13800000000");
		click(main, R.id.umeeting_title_add);
		UiTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "找场地");
		assertEquals("com.telvalor.activity.find.FindGroundActivity", nextStarted().getComponent().getClassName());
	}
}
