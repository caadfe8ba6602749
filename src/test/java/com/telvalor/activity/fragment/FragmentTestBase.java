package com.telvalor.activity.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.main.MainActivity;
import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the fragment tests: the fragment inside its host, time for the app's delayed loads, taps on list rows
 * (the lists report taps from touch events, as on a phone).
 */
public abstract class FragmentTestBase extends AppTestBase {

	private final Map<String, String> replies = new ConcurrentHashMap<>();

	/** Milliseconds the local server waits before it answers (a slow network). */
	protected volatile long answerDelay;

	@Override
	protected void answer(String path, String json) {
		super.answer(path, json);
		replies.put(path, json);
	}

	/** The local server holds one page of each list: it answers a request for page 2 on with an empty list. */
	@Before
	public void onePagePerList() {
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				requests.add(request);
				String p = request.getRequestUrl().encodedPath().substring(5);
				String body = replies.get(p);
				String page = form(request).get("page");
				if (body == null || page != null && page.matches("\\d+") && Integer.parseInt(page) > 1) {
					body = ok(null, "[]");
				}
				return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body)
						.setHeadersDelay(answerDelay, java.util.concurrent.TimeUnit.MILLISECONDS);
			}
		});
	}

	protected static final String USER = "13800000000";

	/** Signs in (user id "u1") and opens the main tab host. */
	protected MainActivity openMain() {
		signIn();
		return open(MainActivity.class);
	}

	/** Signs in as USER with the user id "u1", as the app keeps a logged-in user. */
	protected SysUserModel signIn() {
		SysUserModel u = login(USER);
		u.setId("u1");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(u)).commit();
		LoginInformation.getInstance().setUser(null);
		return u;
	}

	/** The company the user works in now, and the user's role there ("1" admin, "2" founder, "3" member), as the app keeps them. */
	protected static void inCompany(String companyId, String role) {
		MyApplication.getInstance().getSP().edit().putString(USER + "_current_company_id", companyId)
				.putString(USER + "_current_company_role", role).commit();
	}

	/** The first fragment of this class the activity holds (searched through the child fragment managers). */
	protected static <F extends Fragment> F find(FragmentActivity a, Class<F> c) {
		F f = find(a.getSupportFragmentManager(), c);
		if (f == null) {
			throw new AssertionError("no " + c.getSimpleName() + " in " + a.getClass().getSimpleName());
		}
		return f;
	}

	private static <F extends Fragment> F find(FragmentManager fm, Class<F> c) {
		List<F> all = new ArrayList<>();
		findAll(fm, c, all);
		return all.isEmpty() ? null : all.get(0);
	}

	/** Every fragment of this class the activity holds, in the order the managers hold them. */
	protected static <F extends Fragment> List<F> findAll(FragmentActivity a, Class<F> c) {
		List<F> all = new ArrayList<>();
		findAll(a.getSupportFragmentManager(), c, all);
		return all;
	}

	private static <F extends Fragment> void findAll(FragmentManager fm, Class<F> c, List<F> all) {
		for (Fragment f : fm.getFragments()) {
			if (f == null) {
				continue;
			}
			if (c.isInstance(f)) {
				all.add(c.cast(f));
			}
			if (f.isAdded()) {
				findAll(f.getChildFragmentManager(), c, all);
			}
		}
	}

	/** The view under root showing exactly this text (a TextView or a button). */
	protected static View text(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = text(g.getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Clicks the view, or the nearest view around it that takes clicks (a list row around its text). */
	protected static void press(View v) {
		View c = v;
		while (!c.hasOnClickListeners() && c.getParent() instanceof View) {
			c = (View) c.getParent();
		}
		(c.hasOnClickListeners() ? c : v).performClick();
		idle();
	}

	/** Clicks the view showing this text in the activity. */
	protected static void clickText(Activity a, String text) {
		View v = text(a.getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("no view shows " + text);
		}
		press(v);
	}

	/** Clicks the entry showing this text in the popup the app showed last. */
	protected static void clickInPopup(String text) {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (p == null || !p.isShowing()) {
			throw new AssertionError("no popup shown");
		}
		View v = text(p.getContentView(), text);
		if (v == null) {
			throw new AssertionError("the popup has no " + text);
		}
		press(v);
	}

	/** Clicks the view showing this text in the dialog the app showed last. */
	protected static void clickInDialog(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no dialog shown");
		}
		View v = text(d.getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("the dialog has no " + text);
		}
		press(v);
	}

	/** A publication of the feeds (an article row). */
	protected static final String ARTICLE = "{\"id\":\"p1\",\"objectId\":\"a1\",\"objectType\":\"文章\",\"itemType\":3,"
			+ "\"title\":\"新品发布\",\"isCharge\":\"0\",\"isFavour\":\"0\",\"favourCount\":2,\"commentCount\":0,"
			+ "\"transpondCount\":0,\"companyId\":\"0\",\"user\":{\"mobile\":\"13900000000\"},\"userNickName\":\"小王\"}";

	/** The list of the first fragment of this class in the activity, once it shows this many rows. */
	protected static RecyclerView listOf(FragmentActivity a, Class<? extends Fragment> c, int n) {
		later(600);
		RecyclerView lv = find(a, c).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == n);
		return lv;
	}

	/** The fragment of this class whose "ARG_TITLE" argument (its tab title) is this one. */
	protected static <F extends Fragment> F tab(FragmentActivity a, Class<F> c, String title) {
		for (F f : findAll(a, c)) {
			if (f.getArguments() != null && title.equals(f.getArguments().getString("ARG_TITLE"))) {
				return f;
			}
		}
		throw new AssertionError("no " + c.getSimpleName() + " tab " + title);
	}

	/** Opens the activity with the int extra "type", as the app's tiles open the tab screens. */
	protected <T extends android.app.Activity> T openType(Class<T> c, int type) {
		return open(c, new android.content.Intent(RuntimeEnvironment.getApplication(), c).putExtra("type", type));
	}

	/** The number of data rows the list's adapter holds (not counting its empty view). */
	protected static int rows(RecyclerView rv) {
		return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
	}

	/** The row view shown at this adapter position (laid out first). */
	protected static View row(RecyclerView rv, int position) {
		later(20);
		RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
		if (vh == null || rv.isLayoutRequested()) {
			// a list off screen (another tab) is laid out here, tall enough for its rows
			rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			rv.layout(0, 0, 1080, 4000);
			vh = rv.findViewHolderForAdapterPosition(position);
		}
		if (vh == null) {
			throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
		}
		return vh.itemView;
	}

	/** A tap on the row (or on the view with this id inside it, if id != 0). */
	protected static void tap(RecyclerView rv, int position, int id) {
		touch(rv, position, id, false);
	}

	protected static void longPress(RecyclerView rv, int position, int id) {
		touch(rv, position, id, true);
	}

	private static void touch(RecyclerView rv, int position, int id, boolean longPress) {
		// a moment after any earlier tap, so two taps are not taken for a double tap
		later(400);
		View row = row(rv, position);
		View target = id == 0 ? row : row.findViewById(id);
		if (target == null) {
			throw new AssertionError("no view " + rv.getResources().getResourceEntryName(id) + " in row " + position);
		}
		com.yc.everydaymeeting.UiTaps.openSwipeMenu(rv, target);
		int[] at = new int[2];
		int[] rvAt = new int[2];
		target.getLocationInWindow(at);
		rv.getLocationInWindow(rvAt);
		float x = at[0] - rvAt[0] + target.getWidth() / 2f;
		float y = at[1] - rvAt[1] + target.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (longPress) {
			later(1000);
		}
		rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}
}
