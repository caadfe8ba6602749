package com.telvalor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the social slice's tests share: a signed-in user with an id, the IM sign-in, and reading or clicking the
 * texts a screen shows.
 */
public abstract class SocialTestBase extends AppTestBase {

	/** While closed, the server holds its answers. */
	private volatile CountDownLatch held = new CountDownLatch(0);

	@Before
	public void holdableServer() throws ReflectiveOperationException {
		Field field = MockWebServer.class.getDeclaredField("dispatcher");
		field.setAccessible(true);
		final Dispatcher answers = (Dispatcher) field.get(server);
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
				held.await();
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

	/** Signs the user in with this id (the server's user id the screens send as userId). */
	protected SysUserModel me(String userName, String id) {
		SysUserModel user = login(userName);
		user.setId(id);
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		return user;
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
}
