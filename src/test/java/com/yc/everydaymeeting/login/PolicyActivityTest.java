/*
 * Tests the policy screen: agreeing on the first run opens the guide and closes the screen, a
 * read-only view hides the buttons, and exit only closes.
 */
package com.yc.everydaymeeting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PolicyActivityTest extends AppTestBase {

	@Test
	public void agreeingOnTheFirstRunOpensTheGuide() {
		PolicyActivity a = open(PolicyActivity.class);
		click(a, R.id.sb_confirm);
		assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void readOnlyFromLoginHidesTheButtonsAndExitJustCloses() {
		// A "type" extra of 1 opens the screen read-only, with the layout holding the buttons
		// gone.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class).putExtra("type", 1);
		PolicyActivity shown = open(PolicyActivity.class, i);
		assertEquals(View.GONE, shown.findViewById(R.id.layout).getVisibility());

		PolicyActivity a = open(PolicyActivity.class);
		// Exit without agreeing finishes the screen and starts no other.
		click(a, R.id.sb_exit);
		assertTrue(a.isFinishing());
		assertNull(nextStarted());
	}
}
