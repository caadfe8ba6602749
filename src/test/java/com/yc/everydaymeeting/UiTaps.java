package com.yc.everydaymeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

/**
 * Taps the account slice's tests share: a toolbar menu item, a text in the last dialog (action sheets, confirm
 * dialogs), a text anywhere under a view, a swipe row slid open.
 */
public final class UiTaps {

	private UiTaps() {
	}

	/** Picks the toolbar's menu item, as a tap on it does. */
	public static void menu(Activity a, int itemId) {
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view showing this text in the dialog shown last. */
	public static void tapInDialog(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null) {
			throw new AssertionError("no dialog");
		}
		tap(d.getWindow().getDecorView(), text);
	}

	/** Taps the view showing this text under root. */
	public static void tap(View root, String text) {
		View v = find(root, text);
		if (v == null) {
			throw new AssertionError("no view shows " + text);
		}
		// a finger on the text reaches the nearest view that takes clicks
		while (!v.hasOnClickListeners() && v != root && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A finger slides the list's swipe row open (drags it from its right edge to the left) when the target is a button
	 * of the row's menu, which shows only while the row is open (it shows as soon as the finger has dragged the row);
	 * nothing happens for any other view.
	 */
	public static void openSwipeMenu(ViewGroup list, View target) {
		View menu = target;
		while (menu.getParent() instanceof View && !(menu.getParent() instanceof BGASwipeItemLayout)) {
			menu = (View) menu.getParent();
		}
		if (!(menu.getParent() instanceof BGASwipeItemLayout)) {
			return;
		}
		BGASwipeItemLayout row = (BGASwipeItemLayout) menu.getParent();
		if (menu != row.getChildAt(0) || menu.getVisibility() == View.VISIBLE) {
			return;
		}
		// a user's pause first: a drag that closely follows a tap is taken for its double tap
		ShadowSystemClock.advanceBy(Duration.ofMillis(400));
		slideOpen(list, row);
	}

	/** A finger dragging this row of the list from its right edge to its left edge. */
	public static void slideOpen(ViewGroup list, View row) {
		Rect r = new Rect(0, 0, row.getWidth(), row.getHeight());
		list.offsetDescendantRectToMyCoords(row, r);
		float y = r.exactCenterY(), from = r.right - 2;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, from - i * (r.width() - 4) / 10f, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, r.left + 2, y, 0));
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = find(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
