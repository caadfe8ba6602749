package com.telvalor.activity.control;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Helpers of the control-center tests: delayed tasks, texts on screen, popups and broadcasts. */
public abstract class ControlTestBase extends AppTestBase {

	/** The first view under root that shows exactly this text (null if none). */
	protected static TextView text(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView t = text(g.getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Taps the row of the popup shown last that holds this text (the row or one of its parents takes the tap). */
	protected static void tapInPopup(String text) {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (p == null || !p.isShowing()) {
			throw new AssertionError("no popup shown");
		}
		View v = text(p.getContentView(), text);
		if (v == null) {
			throw new AssertionError("popup has no " + text);
		}
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** True when the app has sent a broadcast with this action. */
	protected static boolean broadcast(String action) {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (Intent i : sent) {
			if (action.equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	/** True when a popup window is showing. */
	protected static boolean popupShown() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p != null && p.isShowing();
	}

	/** Taps the toolbar's menu item with this id (it must be shown), as on the toolbar or in its overflow. */
	protected static void menu(android.support.v7.widget.Toolbar toolbar, int id) {
		android.view.MenuItem item = toolbar.getMenu().findItem(id);
		if (item == null || !item.isVisible()) {
			throw new AssertionError("menu item not shown");
		}
		toolbar.getMenu().performIdentifierAction(id, 0);
		idle();
	}

	/** Picks this option on the wheel of the picker dialog shown last and confirms it. */
	protected static void pick(String option) {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no picker shown");
		}
		android.widget.NumberPicker wheel = find(d.getWindow().getDecorView(), android.widget.NumberPicker.class);
		int i = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
		if (i < 0) {
			throw new AssertionError("picker has no " + option);
		}
		wheel.setValue(i);
		text(d.getWindow().getDecorView(), "确定").performClick();
		idle();
	}

	/** The first view of this class under root (null if none). */
	protected static <V extends View> V find(View root, Class<V> c) {
		if (c.isInstance(root)) {
			return c.cast(root);
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				V v = find(g.getChildAt(i), c);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The success envelope whose resultInfo the app shows. */
	protected static String done(String info) {
		return "{\"result\":\"000\",\"resultInfo\":\"" + info + "\",\"model\":null,\"list\":[],\"total\":0}";
	}

	/** Taps the entry with this text in the dialog shown last (action sheet, alert). */
	protected static void tapInDialog(String text) {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no dialog shown");
		}
		View v = text(d.getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("dialog has no " + text);
		}
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** Makes this organization the current one, as the organization popup stores it. */
	protected static void company(String user, String id, String role) {
		com.yc.everydaymeeting.MyApplication.getInstance().getSP().edit().putString(user + "_current_company_id", id)
				.putString(user + "_current_company_name", "甲公司").putString(user + "_current_company_role", role).commit();
	}

	/** How many requests the app has sent to this path so far. */
	protected int requestsTo(String path) {
		int n = 0;
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			if (r.getRequestUrl().encodedPath().equals("/uin/" + path)) {
				n++;
			}
		}
		return n;
	}

	/** Taps (or long-presses) the view with this id in the row showing item `index` of the list, as a finger does. */
	protected static void tapRow(android.support.v7.widget.RecyclerView rv, int index, int childId, boolean longPress) {
		paceTap();
		idle();
		int headers = rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
				? ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount() : 0;
		android.support.v7.widget.RecyclerView.ViewHolder vh = rv.findViewHolderForLayoutPosition(index + headers);
		if (vh == null) {
			throw new AssertionError("row " + index + " not shown");
		}
		View child = childId == 0 ? vh.itemView : vh.itemView.findViewById(childId);
		if (child != null) {
			com.yc.everydaymeeting.UiTaps.openSwipeMenu(rv, child);
		}
		if (child == null || !child.isShown()) {
			throw new AssertionError("row " + index + " shows no such view");
		}
		android.graphics.Rect r = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
		rv.offsetDescendantRectToMyCoords(child, r);
		long down = android.os.SystemClock.uptimeMillis();
		android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
		rv.dispatchTouchEvent(e);
		if (longPress) {
			later(android.view.ViewConfiguration.getLongPressTimeout() + 100);
		}
		long up = android.os.SystemClock.uptimeMillis();
		int action = longPress ? android.view.MotionEvent.ACTION_CANCEL : android.view.MotionEvent.ACTION_UP;
		rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, action, r.centerX(), r.centerY(), 0));
		idle();
	}

	/** Like waitFor, but lets the clock run too, so posted frames (list layouts) and delayed loads happen. */
	protected static void waitShown(java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			later(20);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Picks 团队公开 as the form's visibility and these teams (ids; named 团队<id>) in the team picker it opens. */
	protected static void pickTeams(android.app.Activity a, String... ids) {
		click(a, com.yc.everydaymeeting.R.id.isPublicTv);
		pick("团队公开");
		org.robolectric.shadows.ShadowActivity.IntentForResult teams = shadowOf(a).getNextStartedActivityForResult();
		org.junit.Assert.assertEquals(com.telvalor.activity.company.MyTeamAcitivity.class.getName(), teams.intent.getComponent().getClassName());
		java.util.ArrayList<com.telvalor.bean.UinCompanyTeam> picked = new java.util.ArrayList<>();
		for (String id : ids) {
			com.telvalor.bean.UinCompanyTeam t = new com.telvalor.bean.UinCompanyTeam();
			t.setId(id);
			t.setTeamName("团队" + id);
			picked.add(t);
		}
		shadowOf(a).receiveResult(teams.intent, 1001, new Intent().putExtra("list", picked));
		idle();
	}
}
