package com.telvalor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the social slice's tests share: a signed-in user with an id, the IM sign-in, and reading or clicking the
 * texts a screen shows. They run on a phone of the common size (360 x 740 dp).
 */
@Config(qualifiers = "w360dp-h740dp")
public abstract class SocialTestBase extends AppTestBase {

	/** While closed, the server holds its answers. */
	private volatile CountDownLatch held = new CountDownLatch(0);

	/** Milliseconds the server waits before it answers (a slow network). */
	protected volatile long answerDelay;

	@Before
	public void holdableServer() throws ReflectiveOperationException {
		Field field = MockWebServer.class.getDeclaredField("dispatcher");
		field.setAccessible(true);
		final Dispatcher answers = (Dispatcher) field.get(server);
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
				held.await();
				Thread.sleep(answerDelay);
				return answers.dispatch(request);
			}
		});
	}

	/**
	 * Opens the screen and lets it draw its first frame before the server answers, as on a phone (a screen that
	 * fills its toolbar menu from an answer loses it when the first frame comes later).
	 */
	protected <T extends Activity> T openThenAnswer(Class<T> c, Intent intent) {
		held = new CountDownLatch(1);
		try {
			return open(c, intent);
		} finally {
			held.countDown();
		}
	}

	/** The success envelope with this text for the app to show. */
	protected static String okInfo(String info) {
		return fail("000", info);
	}

	/** Signs the user in with this id (the server's user id the screens send as userId). */
	protected SysUserModel me(String userName, String id) {
		SysUserModel user = login(userName);
		user.setId(id);
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		return user;
	}

	/** The signed-in user works in this organisation with this role (as the Me tab's switcher keeps it). */
	protected static void inCompany(String userName, String companyId, String role) {
		MyApplication.getInstance().getSP().edit().putString(userName + "_current_company_id", companyId)
				.putString(userName + "_current_company_role", role).commit();
	}

	/** Signs the user in to the app and to the IM. */
	protected void loginIm(String userName) {
		me(userName, "u-" + userName);
		LoginBusiness.loginIm(userName, "sign", new TIMCallBack() {
			@Override
			public void onError(int code, String desc) {
				throw new AssertionError(desc);
			}

			@Override
			public void onSuccess() {
			}
		});
		idle();
	}

	/** The texts a view shows (visible ones), its children's included, one a line. */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				b.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return b.toString();
	}

	/** The texts of a list's rows as its adapter makes them. */
	public static String rows(AbsListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			b.append(texts(list.getAdapter().getView(i, null, list)));
		}
		return b.toString();
	}

	/** The view under root that shows exactly this text, or null. */
	public static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the button with this text in the dialog shown last. */
	protected static void clickInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null) {
			throw new AssertionError("no dialog");
		}
		View button = withText(dialog.getWindow().getDecorView(), text);
		if (button == null) {
			throw new AssertionError("no \"" + text + "\" in the dialog: " + texts(dialog.getWindow().getDecorView()));
		}
		button.performClick();
		idle();
	}

	/** Lets the main thread draw a frame (layout of lists filled since). */
	protected static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Taps the view with this id in a list row, as a finger does (the lists' item listeners read touches), at a user's pace. */
	protected static void tap(RecyclerView list, int position, int childId) {
		paceTap();
		list.scrollToPosition(position);
		frame();
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		if (holder == null) {
			throw new AssertionError("no row " + position + " shown");
		}
		View child = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
		Rect r = new Rect(0, 0, child.getWidth(), child.getHeight());
		list.offsetDescendantRectToMyCoords(child, r);
		if (r.top < 0 || r.bottom > list.getHeight()) {
			// a tall row: the finger scrolls the view into sight first
			list.scrollBy(0, r.centerY() - list.getHeight() / 2);
			frame();
			r.set(0, 0, child.getWidth(), child.getHeight());
			list.offsetDescendantRectToMyCoords(child, r);
		}
		com.yc.everydaymeeting.UiTaps.openSwipeMenu(list, child);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
		idle();
	}

	/** The texts of a recycler list's rows as its adapter binds them. */
	@SuppressWarnings("unchecked")
	public static String rows(RecyclerView list) {
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			b.append(texts(holder.itemView));
		}
		return b.toString();
	}

	/** Picks this row of the picker wheel in the dialog shown last and confirms. */
	protected static void pick(int row) {
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		NumberPicker wheel = find(root, NumberPicker.class);
		wheel.setValue(row);
		clickInDialog("确定");
	}

	/** The first view of this type under root, or null. */
	public static <V extends View> V find(View root, Class<V> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Opens the drop-down tab with this title and picks this entry in its list. */
	protected static void filter(View root, String tab, String entry) {
		withText(root, tab).performClick();
		frame();
		ListView list = listWith(root, entry);
		if (list == null) {
			throw new AssertionError("no list with \"" + entry + "\"");
		}
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
				list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
			}
		}
		later(600);
	}

	/** The shown list under root whose adapter holds this entry, or null. */
	private static ListView listWith(View root, String entry) {
		if (root instanceof ListView && root.isShown()) {
			ListView list = (ListView) root;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
					return list;
				}
			}
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ListView found = listWith(((ViewGroup) root).getChildAt(i), entry);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for the request to this path that sends this value under this key (searches started earlier may come first) and returns its params. */
	protected Map<String, String> sentWith(String path, String key, String value) {
		java.util.function.Supplier<Map<String, String>> match = () -> requests.stream()
				.filter(r -> r.getRequestUrl().encodedPath().endsWith("/" + path) && value.equals(form(r).get(key)))
				.findFirst().map(AppTestBase::form).orElse(null);
		waitFor(() -> match.get() != null);
		settle();
		return match.get();
	}
}
