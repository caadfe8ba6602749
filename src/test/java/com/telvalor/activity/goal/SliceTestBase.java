package com.telvalor.activity.goal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Base of the goal / schedule slice's tests: a phone-sized screen, and the rows a list shows. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class SliceTestBase extends AppTestBase {

	/**
	 * ButterKnife keeps one static "clicks enabled" flag that a task on the main looper turns back on after each bound
	 * click; a test that ends before that task runs would leave every bound click of the next test ignored.
	 */
	@Before
	public void boundClicksEnabled() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}

	/** The screen's last requests are answered before the server stops, so no late failure reaches the next test. */
	@After
	public void answersHandled() throws Exception {
		settle();
		boundClicksEnabled();
	}

	/** Signs in the user the slice's tests act as (a user the server knows, with an id). */
	protected SysUserModel signIn() {
		SysUserModel user = login("13800000000");
		user.setId("101");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		return user;
	}

	/** The page the list asked for last. */
	protected String lastPage(String path) {
		String page = null;
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			if (r.getRequestUrl().encodedPath().endsWith(path)) {
				page = form(r).get("page");
			}
		}
		return page;
	}

	/** Waits until the list holds n rows of data and lays them out (a frame passes). */
	protected static RecyclerView rows(RecyclerView list, int n) {
		waitFor(() -> list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n
				: list.getAdapter() != null && list.getAdapter().getItemCount() == n);
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		return list;
	}

	/** The text of a view in the list's row at this position. */
	protected static String text(RecyclerView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/** In the picker dialog shown last: sets its wheels in order to these values, then taps "确定". */
	protected static void pick(int... values) {
		pickWith("确定", values);
	}

	/** In the picker dialog shown last: sets its wheels in order to these values, then taps its button showing this text. */
	protected static void pickWith(String confirm, int... values) {
		Dialog d = ShadowDialog.getLatestDialog();
		List<View> found = new ArrayList<>();
		collect(d.getWindow().getDecorView(), found);
		int i = 0;
		for (View v : found) {
			if (v instanceof NumberPicker && i < values.length) {
				((NumberPicker) v).setValue(values[i++]);
			}
		}
		tapInDialog(confirm);
	}

	/** The view with this id in the dialog (or bottom sheet) shown last. */
	protected static <V extends View> V inDialog(int id) {
		V v = ShadowDialog.getLatestDialog().findViewById(id);
		if (v == null) {
			throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " in the dialog");
		}
		return v;
	}

	/** Taps the view showing this text in the dialog shown last. */
	protected static void tapInDialog(String text) {
		List<View> found = new ArrayList<>();
		collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
		for (View v : found) {
			if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
				// the finger lands on the text; the click goes to it or to the button around it
				while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
					v = (View) v.getParent();
				}
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no " + text + " in the dialog");
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Taps the toolbar's menu item with this id. */
	protected static void menu(Activity a, int id) {
		Toolbar bar = a.findViewById(R.id.toolbar);
		if (bar.getMenu().findItem(id) == null || !bar.getMenu().findItem(id).isVisible()) {
			throw new AssertionError("no menu item " + a.getResources().getResourceEntryName(id));
		}
		bar.getMenu().performIdentifierAction(id, 0);
		idle();
	}

	/** The titles of the menu items shown. */
	protected static String visible(android.view.Menu menu) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) {
				titles.add(menu.getItem(i).getTitle().toString());
			}
		}
		return titles.toString();
	}

	/** Runs the screen the caller started last, lets the user act on it, and hands its result back to the caller. */
	protected static <T extends Activity> T answerFrom(Activity caller, Class<T> screen, Consumer<T> user) {
		Intent started = nextStarted();
		if (started == null || !screen.getName().equals(started.getComponent().getClassName())) {
			throw new AssertionError("not started: " + screen.getSimpleName() + " (got " + started + ")");
		}
		T shown = Robolectric.buildActivity(screen, started).setup().get();
		idle();
		user.accept(shown);
		idle();
		ShadowActivity s = shadowOf(shown);
		if (shown.isFinishing()) {
			shadowOf(caller).receiveResult(started, s.getResultCode(), s.getResultIntent());
			idle();
		}
		return shown;
	}

	/** Taps a view at this point (down and up), as a finger does. */
	protected static void tapAt(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		// the finger is gone for a while before any next tap (two quick taps would count as a double tap)
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
	}

	/** The user's next tap comes a moment later: some screens ignore taps closer than half a second (on the wall clock). */
	protected static void userPause() {
		long until = System.currentTimeMillis() + 550;
		waitFor(() -> System.currentTimeMillis() >= until);
	}

	/** Taps the view with this id inside the list's row at this position. */
	protected static void tapInRow(RecyclerView list, int row, int id) {
		View child = list.getChildAt(row).findViewById(id);
		com.yc.everydaymeeting.UiTaps.openSwipeMenu(list, child);
		android.graphics.Rect r = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
		list.offsetDescendantRectToMyCoords(child, r);
		tapAt(list, r.exactCenterX(), r.exactCenterY());
	}

	/** Taps the row (down and up at its middle), as a finger does. */
	protected static void tapRow(RecyclerView list, int row) {
		View v = list.getChildAt(row);
		tapAt(list, v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
	}
}
