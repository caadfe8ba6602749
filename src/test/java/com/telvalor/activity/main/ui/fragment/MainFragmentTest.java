/*
 * Checks the main screen's tab host: tabs finds the host fragment in the activity's container, and
 * tab looks up each page in that host's child manager by the page class's full name, which the
 * tests rely on as the page's tag. One test clicks every tab in turn and checks that only its page
 * is visible and its button selected. The other, with no login call, taps a tile on the second tab
 * and expects LoginActivity to start.
 */
package com.telvalor.activity.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.telvalor.activity.fragment.PersonalCenterFragment;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.activity.main.ui.fragment.first.UFirstTabFragment;
import com.telvalor.activity.main.ui.fragment.second.USecondTabFragment;
import com.telvalor.activity.main.ui.fragment.third.UMessageNewFragment;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MainFragmentTest extends AppTestBase {

	private MainFragment tabs(MainActivity a) {
		return (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
	}

	private Fragment tab(MainFragment host, Class<?> c) {
		return host.getChildFragmentManager().findFragmentByTag(c.getName());
	}

	@Test
	public void theFourTabsSwitchTheShownPage() {
		MainActivity a = open(MainActivity.class);
		MainFragment host = tabs(a);
		assertTrue(tab(host, UFirstTabFragment.class).isVisible());
		// pages and ids are parallel arrays, so index i pairs a tab button with the page it must
		// show; the first tab is listed last so the loop ends by coming back to it from another
		// tab.
		Class<?>[] pages = {USecondTabFragment.class, UMessageNewFragment.class, PersonalCenterFragment.class, UFirstTabFragment.class};
		int[] ids = {R.id.tab_second, R.id.tab_third, R.id.tab_fourth, R.id.tab_first};
		for (int i = 0; i < 4; i++) {
			click(a, ids[i]);
			assertTrue(pages[i].getSimpleName(), tab(host, pages[i]).isVisible());
			assertTrue(a.findViewById(ids[i]).isSelected());
			for (int j = 0; j < 4; j++) {
				if (j != i) {
					assertFalse(tab(host, pages[j]).isVisible());
				}
			}
		}
	}

	@Test
	public void aScheduleTileSendsAGuestToLogin() {
		MainActivity a = open(MainActivity.class);
		click(a, R.id.tab_second);
		// Empties the queue of intents started so far, so the nextStarted call below returns the
		// one the tile launched.
		nextStartedReset();
		click(a, R.id.layout1);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Keeps calling nextStarted until it yields null, discarding every intent still queued.
	 */
	private static void nextStartedReset() {
		while (nextStarted() != null) {
		}
	}
}
