package com.telvalor.activity.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

	/** Makes this organization the user's current one, with this role ("1"/"2" admin, else member). */
	protected static void inCompany(String userName, String companyId, String role) {
		MyApplication.getInstance().getSP().edit().putString(userName + "_current_company_id", companyId)
				.putString(userName + "_current_company_role", role).commit();
	}

	protected static Intent intent(Class<?> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	/** Taps the row with this text in the dialog shown last (action sheets, pickers, confirm dialogs). */
	protected static void pick(String text) {
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no dialog shown");
		}
		View v = withText(d.getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("no \"" + text + "\" in the dialog");
		}
		v.performClick();
		idle();
	}

	protected static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Signs the user in with a user id too (requests that name the user by id). */
	protected SysUserModel login(String userName, String id) {
		SysUserModel user = login(userName);
		user.setId(id);
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		return user;
	}

	/** The row view the list shows for this item (adapter position without header rows). */
	protected static View row(RecyclerView list, int position) {
		idle();
		int headers = list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0;
		RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(position + headers);
		if (holder == null && list.getHeight() > 0) {
			// scrolls the list to the row, as the user would
			list.scrollToPosition(position + headers);
			list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
			list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
			idle();
			holder = list.findViewHolderForLayoutPosition(position + headers);
		}
		if (holder == null) {
			throw new AssertionError("no row " + position + " shown (list " + list.getWidth() + "x" + list.getHeight() + ", " + list.getChildCount() + " rows)");
		}
		return holder.itemView;
	}

	/** Taps row position of the list, as a finger would (the row listeners read touches). */
	protected static void tap(RecyclerView list, int position) {
		tap(list, row(list, position));
	}

	/** Taps the view with this id inside row position of the list. */
	protected static void tap(RecyclerView list, int position, int childId) {
		View child = row(list, position).findViewById(childId);
		if (child == null) {
			throw new AssertionError("no " + list.getResources().getResourceEntryName(childId) + " in row " + position);
		}
		com.yc.everydaymeeting.UiTaps.openSwipeMenu(list, child);
		tap(list, child);
	}

	/** Holds a finger on row position of the list until it counts as a long press. */
	protected static void longPress(RecyclerView list, int position) {
		View target = row(list, position);
		Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
		list.offsetDescendantRectToMyCoords(target, r);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
		later(1000);
		long u = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, u, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
		idle();
	}

	private static void tap(RecyclerView list, View target) {
		paceTap();
		Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
		list.offsetDescendantRectToMyCoords(target, r);
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
		MotionEvent up = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
		list.dispatchTouchEvent(down);
		list.dispatchTouchEvent(up);
		idle();
	}

	/** The screen the app starts next, after the short delay some screens wait before starting it. */
	protected static Intent startedLater() {
		later(300);
		Intent next = nextStarted();
		if (next == null) {
			throw new AssertionError("no screen started");
		}
		return next;
	}

	/** Picks a picture from the gallery in the photo sheet the screen just showed; the server stores it at this address. */
	protected void pickPhoto(Activity a, String storedAt) {
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"" + storedAt + "\"}]"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.CAMERA);
		pick("从相册选择");
		try {
			File photo = File.createTempFile("photo", ".png");
			try (FileOutputStream out = new FileOutputStream(photo)) {
				android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
						.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			result(a, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The requests the app sent to this path so far. */
	protected List<okhttp3.mockwebserver.RecordedRequest> sent(String path) {
		List<okhttp3.mockwebserver.RecordedRequest> found = new java.util.ArrayList<>();
		for (okhttp3.mockwebserver.RecordedRequest r : requests) {
			String p = r.getRequestUrl().encodedPath();
			if (p.equals("/uin/" + path)) {
				found.add(r);
			}
		}
		return found;
	}

	/** The number of items the list holds (without header, footer or load-more rows). */
	protected static int count(RecyclerView list) {
		return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getData().size()
				: list.getAdapter().getItemCount();
	}

	/** The view with this id in the dialog or sheet shown last. */
	protected static View inDialog(int id) {
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no dialog shown");
		}
		View v = d.getWindow().getDecorView().findViewById(id);
		if (v == null) {
			throw new AssertionError("no " + d.getContext().getResources().getResourceEntryName(id) + " in the dialog");
		}
		return v;
	}

	/** Pays in the app's own wallet: confirms the price sheet, then types the 6-digit pay password. */
	protected static void pay(String password) {
		inDialog(com.yc.everydaymeeting.R.id.confirmButton).performClick();
		idle();
		typePayPassword(password);
	}

	/** Types the pay password into the password sheet shown last and confirms it. */
	protected static void typePayPassword(String password) {
		((com.telvalor.gridpasswordview.GridPasswordView) inDialog(com.yc.everydaymeeting.R.id.gpv_normal)).setPassword(password);
		inDialog(com.yc.everydaymeeting.R.id.confirmButton).performClick();
		idle();
	}

	/** Whether the app showed this toast at some point (several may follow each other). */
	protected static boolean toasted(String text) {
		return org.robolectric.shadows.ShadowToast.showedToast(text);
	}

	/** Taps the entry with this text in the popup window shown last. */
	protected static void pickInPopup(String text) {
		idle();
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup == null || !popup.isShowing()) {
			throw new AssertionError("no popup shown");
		}
		View v = withText(popup.getContentView(), text);
		if (v == null) {
			throw new AssertionError("no \"" + text + "\" in the popup");
		}
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** The first text field inside this view (compound widgets such as a quantity stepper or an input dialog). */
	protected static android.widget.EditText firstEditText(View v) {
		if (v instanceof android.widget.EditText) {
			return (android.widget.EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.widget.EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Turns the first wheel of the picker shown last to this option (confirm it with the picker's own button). */
	protected static void turnWheel(String option) {
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no picker shown");
		}
		android.widget.NumberPicker wheel = firstWheel(d.getWindow().getDecorView());
		int i = wheel == null ? -1 : java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
		if (i < 0) {
			throw new AssertionError("picker has no " + option);
		}
		wheel.setValue(i);
	}

	private static android.widget.NumberPicker firstWheel(View v) {
		if (v instanceof android.widget.NumberPicker) {
			return (android.widget.NumberPicker) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.widget.NumberPicker found = firstWheel(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private final java.util.Map<String, String> plain = new java.util.concurrent.ConcurrentHashMap<>();
	private final List<String[]> when = new java.util.concurrent.CopyOnWriteArrayList<>();

	@Override
	protected void answer(String path, String json) {
		super.answer(path, json);
		plain.put(path, json);
	}

	/** From now on the server answers this path with json when the request's param has this value (others as before). */
	protected void answerWhen(String path, String param, String value, String json) {
		if (when.isEmpty()) {
			server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
				@Override
				public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
					requests.add(r);
					String p = r.getRequestUrl().encodedPath().substring(5);
					String body = plain.get(p);
					for (String[] w : when) {
						if (w[0].equals(p) && w[2].equals(form(r).get(w[1]))) {
							body = w[3];
						}
					}
					return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
							.setBody(body != null ? body : ok(null, "[]"));
				}
			});
		}
		when.add(new String[]{path, param, value, json});
	}
}
