package com.telvalor.activity.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Helpers the company / marketing / pay job tests share. */
public abstract class CompanySliceBase extends AppTestBase {

	/** Taps the toolbar menu item with this id, as the user would. */
	protected static void menu(Toolbar toolbar, int id) {
		idle();
		if (toolbar.getMenu().findItem(id) == null) {
			throw new AssertionError("no menu item " + toolbar.getResources().getResourceEntryName(id));
		}
		toolbar.getMenu().performIdentifierAction(id, 0);
		idle();
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Whether the app sent a broadcast with this action. */
	protected static boolean broadcast(String action) {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (Intent i : sent) {
			if (action.equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	/** Hands the result the screen it started last (for a result) would return. */
	protected static void result(Activity a, int resultCode, Intent data) {
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, resultCode, data);
		idle();
	}
}
