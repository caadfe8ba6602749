package com.yc.everydaymeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * AppTestBase plus what list screens need: the clock moved on (delayed loads, layout frames) and taps and swipes
 * on list rows given as touches, the way a finger reaches the list's touch listeners.
 */
public abstract class ListTestBase extends AppTestBase {

	/** Lets the main looper's clock run a second on: delayed posts and layout frames run. */
	protected static void later() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The view with this id in the row at this adapter position (the row itself for id 0), scrolled into view. */
	protected static View row(RecyclerView rv, int position, int id) {
		rv.scrollToPosition(position);
		later();
		RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
		if (h == null) {
			throw new AssertionError("no row " + position);
		}
		View v = id == 0 ? h.itemView : h.itemView.findViewById(id);
		if (v == null) {
			throw new AssertionError("row " + position + " has no view " + rv.getResources().getResourceEntryName(id));
		}
		return v;
	}

	/** A finger tap on the middle of this view of the row at this position. */
	protected static void tap(RecyclerView rv, int position, int id) {
		View v = row(rv, position, id);
		float[] c = centre(rv, v);
		touch(rv, MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(rv, MotionEvent.ACTION_UP, c[0], c[1]);
		later();
	}

	/** A finger swiping the row at this position from its right edge to its left edge (opens a swipe menu). */
	protected static void swipeLeft(RecyclerView rv, int position) {
		View v = row(rv, position, 0);
		float y = centre(rv, v)[1];
		float from = v.getWidth() - 2;
		touch(rv, MotionEvent.ACTION_DOWN, from, y);
		for (int i = 1; i <= 10; i++) {
			touch(rv, MotionEvent.ACTION_MOVE, from - i * (v.getWidth() - 4) / 10f, y);
		}
		touch(rv, MotionEvent.ACTION_UP, 2, y);
		later();
	}

	private static float[] centre(RecyclerView rv, View v) {
		int[] at = new int[2];
		int[] list = new int[2];
		v.getLocationOnScreen(at);
		rv.getLocationOnScreen(list);
		return new float[] {at[0] - list[0] + v.getWidth() / 2f, at[1] - list[1] + v.getHeight() / 2f};
	}

	private static void touch(View target, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		target.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/** The dialog shown last (support or framework), or null. */
	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The app's last request to this path so far, or null. */
	protected okhttp3.mockwebserver.RecordedRequest last(String path) {
		okhttp3.mockwebserver.RecordedRequest found = null;
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			String p = r.getRequestUrl().encodedPath();
			if (p.equals("/uin/" + path)) {
				found = r;
			}
		}
		return found;
	}

	/** A tap on the toolbar's menu item with this id (the toolbar's own menu, as a finger reaches it). */
	protected static void menu(android.app.Activity a, int id) {
		android.support.v7.widget.Toolbar bar = a.findViewById(R.id.toolbar);
		if (bar.getMenu().findItem(id) == null) {
			throw new AssertionError("no menu item " + a.getResources().getResourceEntryName(id));
		}
		bar.getMenu().performIdentifierAction(id, 0);
		idle();
	}

	/** A tap on the shown view under root whose text is this text. */
	protected static void clickText(View root, String text) {
		View v = withText(root, text);
		if (v == null) {
			throw new AssertionError("no view with text " + text);
		}
		v.performClick();
		idle();
	}

	private static View withText(View v, String text) {
		if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) {
			return v;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = withText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Picks the entry with this label in the list dialog shown last (a framework AlertDialog's items, or a text in any dialog). */
	protected static void choose(String label) {
		Dialog d = dialog();
		if (d instanceof android.app.AlertDialog) {
			org.robolectric.shadows.ShadowAlertDialog alert = shadowOf((android.app.AlertDialog) d);
			CharSequence[] items = alert.getItems();
			for (int i = 0; items != null && i < items.length; i++) {
				if (label.equals(items[i].toString())) {
					alert.clickOnItem(i);
					idle();
					return;
				}
			}
		}
		clickText(d.getWindow().getDecorView(), label);
	}

	/** Signs this user in with a user id as well (screens that send the id). */
	protected com.yc.everydaymeeting.model.SysUserModel login(String userName, String id) {
		com.yc.everydaymeeting.model.SysUserModel user = login(userName);
		user.setId(id);
		return keep(user);
	}

	/** Keeps these details of the signed-in user as the app keeps them. */
	protected static com.yc.everydaymeeting.model.SysUserModel keep(com.yc.everydaymeeting.model.SysUserModel user) {
		MyApplication.getInstance().getSP().edit().putString("user", com.alibaba.fastjson.JSON.toJSONString(user)).commit();
		com.yc.everydaymeeting.login.LoginInformation.getInstance().setUser(null);
		return user;
	}

	/** Makes this organisation the current one, with the user's role in it ("1" admin, "2" founder, other: member). */
	protected static void inCompany(String userName, String companyId, String role) {
		MyApplication.getInstance().getSP().edit().putString(userName + "_current_company_id", companyId)
				.putString(userName + "_current_company_role", role).commit();
	}

	/** An intent for this screen, for the extras its caller passes. */
	protected static android.content.Intent intent(Class<?> screen) {
		return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
	}

	/** The check box with this label in the dialog shown last. */
	protected static android.widget.CheckBox checkBox(String label) {
		return (android.widget.CheckBox) withText(dialog().getWindow().getDecorView(), label);
	}
}
