package com.yc.everydaymeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the app's tests: the app runs under Robolectric against a local server (MockWebServer on this machine)
 * that answers each path with the server's JSON envelope; MyURL's addresses point at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

	protected MockWebServer server;
	/** Answers by path (the part after the base address, without the query): JSON body. */
	private final Map<String, String> answers = new ConcurrentHashMap<>();
	protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

	@Before
	public void startServer() throws IOException {
		java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
		server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				requests.add(request);
				String body = answers.get(path(request));
				return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
						.setBody(body != null ? body : ok(null, "[]"));
			}
		});
		server.start();
		MyURL.kBaseURL = server.url("/uin/").toString();
		MyURL.kRestURL = MyURL.kBaseURL;
		LoginInformation.getInstance().setUser(null);
		freshEventBus();
		// chat screens of earlier tests stay observers of the IM events (they leave them when destroyed)
		com.tencent.qcloud.presentation.event.MessageEvent.getInstance().deleteObservers();
		com.tencent.qcloud.presentation.event.RefreshEvent.getInstance().deleteObservers();
		com.tencent.qcloud.presentation.event.FriendshipEvent.getInstance().deleteObservers();
		com.tencent.qcloud.presentation.event.GroupEvent.getInstance().deleteObservers();
		forgetCachedAnswers();
		lastTap = -1;
		loopjPool(java.util.concurrent.Executors.defaultThreadFactory());
		forgetLastClick(com.yc.everydaymeeting.utils.MyUtil.class);
		forgetLastClick(com.yc.everydaymeeting.huangye.Tools.class);
		try {
			// ButterKnife takes clicks again on the next frame; a frame an earlier test left undone doesn't block them
			java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
			f.setAccessible(true);
			f.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The double-click guards keep the last click time in a static; a click of an earlier test doesn't count. */
	private static void forgetLastClick(Class<?> c) {
		try {
			java.lang.reflect.Field f = c.getDeclaredField("lastClickTime");
			f.setAccessible(true);
			f.setLong(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The request cache lives in a static of this process; a new install has none, so each test starts without it. */
	private static void forgetCachedAnswers() {
		try {
			java.lang.reflect.Field f = com.lzy.okgo.request.base.Request.class.getDeclaredField("CACHE");
			f.setAccessible(true);
			((java.util.Map<?, ?>) f.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Screens of earlier tests stay registered on the default EventBus (a static); each test starts with a new one. */
	private static void freshEventBus() {
		try {
			java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@After
	public void stopServer() throws IOException {
		// requests still running would answer into the next test
		com.lzy.okgo.OkGo.getInstance().cancelAll();
		settle();
		loopjDone();
		server.shutdown();
	}

	/** The server answers this path (e.g. "mobile/login.shtml") with this JSON from now on. */
	protected void answer(String path, String json) {
		answers.put(path, json);
	}

	/** The success envelope with a model (JSON or null) and a list (JSON array). */
	protected static String ok(String model, String list) {
		return "{\"result\":\"000\",\"resultInfo\":\"成功\",\"model\":" + model + ",\"list\":" + list + ",\"total\":0}";
	}

	/** A failure envelope: code and the text the app shows. */
	protected static String fail(String code, String info) {
		return "{\"result\":\"" + code + "\",\"resultInfo\":\"" + info + "\",\"model\":null,\"list\":[],\"total\":0}";
	}

	/** Signs a user in as the app keeps it: the user JSON, the IM sign and the token in shared preferences. */
	protected SysUserModel login(String userName) {
		SysUserModel user = new SysUserModel();
		user.setUserName(userName);
		user.setRealName("测试用户");
		user.setNickName("测试用户");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user))
				.putString(MyApplication.appSign, "sign").putString(MyApplication.token, "token-1").commit();
		LoginInformation.getInstance().setUser(null);
		return user;
	}

	protected <T extends Activity> T open(Class<T> c) {
		return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
	}

	protected <T extends Activity> T open(Class<T> c, Intent intent) {
		T a = Robolectric.buildActivity(c, intent).setup().get();
		idle();
		return a;
	}

	/** Lets this much time pass on the main thread (what the app posts for later runs). */
	protected static void later(long millis) {
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** The looper's time of the test's last tap on a list (-1: none yet). */
	private static long lastTap;

	/**
	 * A list tap comes at a user's pace: the clock runs on past the double-tap timeout after the last tap, as a
	 * finger's next tap comes (two taps closer than that make a double tap, and the lists' item listeners drop the
	 * second click).
	 */
	protected static void paceTap() {
		long next = lastTap + android.view.ViewConfiguration.getDoubleTapTimeout() + 100;
		if (lastTap >= 0 && next > android.os.SystemClock.uptimeMillis()) {
			later(next - android.os.SystemClock.uptimeMillis());
		}
		lastTap = android.os.SystemClock.uptimeMillis();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads); fails after 10 s. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 30 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the app's request to this path, and for the app to have handled the answers, and returns it. */
	protected RecordedRequest request(final String path) {
		waitFor(() -> find(path) != null);
		settle();
		return find(path);
	}

	/** Waits until no request of the app's HTTP client runs, then runs what the answers posted to the main thread. */
	protected static void settle() {
		final okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
		waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
		idle();
	}

	/** The threads of the app's loopj client, once countRequests() has put its pool under the client (the thread its JSON answer is read in is the main thread's: see readingJson()). */
	protected final ThreadGroup httpThreads = new ThreadGroup("loopj");

	/** Runs the app's loopj client (MyHttpService) in a pool whose threads (and the threads they start) live in httpThreads. */
	protected void countRequests() {
		loopjPool(r -> new Thread(httpThreads, r));
	}

	/** The app's loopj requests of this test (each holds the handler of its answer) and their runs. */
	private final Map<Runnable, java.util.concurrent.Future<?>> loopjRequests = new ConcurrentHashMap<>();

	/**
	 * Runs the app's loopj client in a pool of these threads that keeps each request until the test ends: loopj 1.4.4
	 * passes an answer to the main thread through a handler that holds the app's response handler weakly, so a
	 * garbage collection before the main thread gets to it would drop the answer. The pool runs one request at a time:
	 * the client gives all its requests one HTTP context, and two at once can read each other's released connection
	 * from it ("Connection has been shut down").
	 */
	private void loopjPool(java.util.concurrent.ThreadFactory threads) {
		try {
			java.lang.reflect.Field f = com.yc.everydaymeeting.http.MyHttpService.class.getDeclaredField("client");
			f.setAccessible(true);
			((com.loopj.android.http.AsyncHttpClient) f.get(null)).setThreadPool(new java.util.concurrent.ThreadPoolExecutor(0,
					1, 10, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue<>(), threads) {
				@Override
				public java.util.concurrent.Future<?> submit(Runnable request) {
					java.util.concurrent.Future<?> run = super.submit(request);
					loopjRequests.put(request, run);
					return run;
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the loads the app posts run and waits until each is answered and its answer handled, until a pass sends no new request (after countRequests()). */
	protected void quiet() {
		final okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
		int seen;
		do {
			seen = requests.size();
			waitFor(() -> httpThreads.activeCount() == 0 && !readingJson());
			settle();
			later(600);
		} while (seen != requests.size() || httpThreads.activeCount() > 0 || d.runningCallsCount() > 0 || readingJson());
	}

	/**
	 * Waits, the main looper standing, until the app's loopj requests are done and no thread still reads a JSON answer
	 * of theirs: what they hand to the main thread after the test would run in the next test's set-up.
	 */
	private void loopjDone() {
		long end = System.currentTimeMillis() + 30000;
		while (!loopjRequests.values().stream().allMatch(java.util.concurrent.Future::isDone) || readingJson()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app's loopj requests not done in 30 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Whether a thread reads a JSON answer of a loopj request: loopj starts it from the main thread, outside httpThreads
	 * (a thread the main thread has just started shows no frame yet).
	 */
	private static boolean readingJson() {
		return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getValue().length == 0 && t.getKey().getThreadGroup() == Thread.currentThread().getThreadGroup()
				|| java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.loopj.android.http.JsonHttpResponseHandler$")));
	}

	private RecordedRequest find(String path) {
		for (RecordedRequest r : requests) {
			if (path(r).equals(path)) {
				return r;
			}
		}
		return null;
	}

	/** The form fields of a request (query string and url-encoded body; multipart text parts by name). */
	protected static Map<String, String> form(RecordedRequest r) {
		Map<String, String> m = new LinkedHashMap<>();
		String q = r.getRequestUrl().encodedQuery();
		parse(q, m);
		String type = r.getHeader("Content-Type");
		String body = r.getBody().clone().readUtf8();
		if (type != null && type.startsWith("multipart/")) {
			for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
				int n = part.indexOf("name=\"");
				int sep = part.indexOf("\r\n\r\n");
				if (n >= 0 && sep > n && !part.contains("filename=")) {
					m.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(sep + 4).replaceAll("\r\n$", ""));
				}
			}
		} else {
			parse(body, m);
		}
		return m;
	}

	private static void parse(String s, Map<String, String> m) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			try {
				m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new AssertionError(e);
			}
		}
	}

	private String path(RecordedRequest r) {
		String p = r.getRequestUrl().encodedPath();
		return p.startsWith("/uin/") ? p.substring(5) : p.substring(1);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The next activity the app started (null if none), as the system would have been asked to. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void click(Activity a, int id) {
		View v = a.findViewById(id);
		if (v == null) {
			throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
		}
		v.performClick();
		idle();
	}
}
