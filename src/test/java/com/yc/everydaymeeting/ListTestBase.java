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
		UiTaps.slideOpen(rv, row(rv, position, 0));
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

	/** A tap on the shown view under root whose text is this text (a plain label passes the tap to the clickable view around it). */
	protected static void clickText(View root, String text) {
		View v = withText(root, text);
		if (v == null) {
			throw new AssertionError("no view with text " + text);
		}
		while (!v.hasOnClickListeners() && v != root && v.getParent() instanceof View) {
			v = (View) v.getParent();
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
		if (d instanceof android.support.v7.app.AlertDialog && ((android.support.v7.app.AlertDialog) d).getListView() != null) {
			android.widget.ListView list = ((android.support.v7.app.AlertDialog) d).getListView();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
					list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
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

	/** A finger held on the row at this position until the long press fires. */
	protected static void longPress(RecyclerView rv, int position) {
		View v = row(rv, position, 0);
		float[] c = centre(rv, v);
		long down = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, c[0], c[1], 0);
		rv.dispatchTouchEvent(e);
		e.recycle();
		later();
		e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, c[0], c[1], 0);
		rv.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/** Turns the wheels of the picker dialog shown last to these values (first wheel first) and confirms. */
	protected static void pick(String... values) {
		View root = dialog().getWindow().getDecorView();
		java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
		wheels(root, wheels);
		for (int w = 0; w < values.length; w++) {
			android.widget.NumberPicker wheel = wheels.get(w);
			int at = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(values[w]);
			if (at < 0) {
				throw new AssertionError("no " + values[w] + " on wheel " + w);
			}
			wheel.setValue(at);
			if (shadowOf(wheel).getOnValueChangeListener() != null) {
				shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, at);
			}
		}
		clickText(root, "确定");
	}

	private static void wheels(View v, java.util.List<android.widget.NumberPicker> into) {
		if (v instanceof android.widget.NumberPicker) {
			into.add((android.widget.NumberPicker) v);
		} else if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				wheels(((android.view.ViewGroup) v).getChildAt(i), into);
			}
		}
	}

	/** Whether a shown view under root has exactly this text. */
	protected static boolean shows(View root, String text) {
		return withText(root, text) != null;
	}

	/** The content of the shown dialog that holds a view with this id (the last such one). */
	protected static View dialogWith(int id) {
		View found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) {
				found = d.getWindow().getDecorView();
			}
		}
		if (found == null) {
			throw new AssertionError("no dialog shows a view " + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
		}
		return found;
	}

	/** Types this text into the input of the dialog shown last and taps the button with this label. */
	protected static void type(String text, String button) {
		View root = dialog().getWindow().getDecorView();
		android.widget.EditText input = findEditText(root);
		input.setText(text);
		clickText(root, button);
	}

	private static android.widget.EditText findEditText(View v) {
		if (v instanceof android.widget.EditText) {
			return (android.widget.EditText) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.widget.EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}
}
