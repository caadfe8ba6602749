package com.telvalor.activity.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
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
import java.time.Duration;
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
		Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
		list.offsetDescendantRectToMyCoords(target, r);
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
		MotionEvent up = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
		list.dispatchTouchEvent(down);
		list.dispatchTouchEvent(up);
		idle();
	}

	/** Lets this much time pass on the main thread (screens that load after a delay). */
	protected static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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
}
