/*
 * Drives AboutActivity against the mock server: version checks, the company, FAQ and policy links,
 * the hotline and the hidden debug switch. Most tests first store the debug flag and the server
 * address in shared preferences through openOnThisServer, because the screen reads them when it
 * opens. The tap-count test starts without them and turns debug on itself. Web pages open after a
 * delay, so nextAfterDelay advances the main looper before reading the started intent, while the
 * policy and call intents are read at once.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.PolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AboutActivityTest extends AppTestBase {

	/** The screen in debug mode, pointed at the local server (outside debug it resets the server address). */
	private AboutActivity openOnThisServer() {
		// commit() writes synchronously, so both values are in place before open() creates the
		// activity.
		MyApplication.getInstance().getSP().edit().putBoolean("isAppDebug", true).putString("isAppDebugSetting", MyURL.kBaseURL).commit();
		return open(AboutActivity.class);
	}

	private Intent nextAfterDelay() {
		// the screen starts web pages 200 ms after the tap
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
		return nextStarted();
	}

	@Test
	public void checkingForUpdatesSaysUpToDateOrOffersTheNewVersion() {
		AboutActivity a = openOnThisServer();
		String version = ((TextView) a.findViewById(R.id.about_ufu_version)).getText().toString();
		assertTrue(version, version.contains("Debug.V"));
		// The reply echoes the app's own version name, which the screen reports as up to date; the
		// second reply below sends 9.9.9 to make an update available.
		answer("about/checkVersion.shtml", ok("{\"versionName\":\"" + com.yc.everydaymeeting.utils.MyUtil.getVersionName(a) + "\"}", "[]"));
		click(a, R.id.checkVersionLayout);
		Map<String, String> sent = form(request("about/checkVersion.shtml"));
		assertEquals("android", sent.get("deviceType"));
		waitFor(() -> "已是最新版本".equals(toast()));

		answer("about/checkVersion.shtml", ok("{\"versionName\":\"9.9.9\",\"content\":\"修复问题\"}", "[]"));
		click(a, R.id.checkVersionLayout);
		// A newer version both opens a dialog and sets the isNewVersion preference; waitFor polls
		// because the reply is handled asynchronously.
		waitFor(() -> MyApplication.getInstance().getSP().getBoolean("isNewVersion", false) && ShadowDialog.getLatestDialog() != null);
	}

	@Test
	public void helpPagesAndTheHotline() {
		AboutActivity a = openOnThisServer();
		click(a, R.id.aboutUinTv);
		assertEquals("about/aboutCompany.shtml", nextAfterDelay().getStringExtra("url"));
		click(a, R.id.helpLayout);
		Intent help = nextAfterDelay();
		assertEquals("about/faq.shtml", help.getStringExtra("url"));
		// The FAQ page is checked to open in H5WebActivity, compared by its class name string.
		assertEquals("com.telvalor.activity.goal.H5WebActivity", help.getComponent().getClassName());
		click(a, R.id.layout_ys);
		// The privacy policy opens without the 200 ms delay, so nextStarted is read directly, with
		// type 1 as its extra.
		Intent policy = nextStarted();
		assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
		assertEquals(1, policy.getIntExtra("type", 0));

		// The permission is granted first, so the tap starts ACTION_CALL with the hotline number
		// instead of asking for it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(a, R.id.layout_yikefuphone);
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://400-0000-000", call.getDataString());
	}

	@Test
	public void tenTapsOnTheLogoOpenTheServerSettingThatPointsTheApp() {
		// Opened without openOnThisServer, so debug is off and the debug layout starts hidden.
		AboutActivity a = open(AboutActivity.class);
		assertEquals(View.GONE, a.findViewById(R.id.debugLayout).getVisibility());
		String local = server.url("/uin/").toString();
		// ten taps in a row, each within 500 ms of the last (the count starts again after a pause)
		String before = null;
		// The loop stops once the debug-enabled toast appears and keeps the previous toast in
		// before, so the last countdown message can be checked; the cap of 60 taps ends the loop
		// if the toast never comes.
		for (int i = 0; i < 60 && !"你已开启了debug模式".equals(toast()); i++) {
			before = toast();
			click(a, R.id.login_logo);
		}
		assertEquals("再点1次开启debug模式", before);
		assertEquals("你已开启了debug模式", toast());
		assertTrue(MyApplication.getInstance().getSP().getBoolean("isAppDebug", false));
		assertEquals(View.VISIBLE, a.findViewById(R.id.debugLayout).getVisibility());
		((EditText) a.findViewById(R.id.debugIpSettingEdit)).setText(local.replace(":" + server.getPort(), ":8080"));
		assertEquals(local.replace(":" + server.getPort(), ":8060"), MyURL.kRestURL);
		((EditText) a.findViewById(R.id.debugIpSettingEdit)).setText(local);
		assertEquals(local, MyURL.kBaseURL);
		assertEquals(local, MyApplication.getInstance().getSP().getString("isAppDebugSetting", ""));
		// A reply whose model is null must be handled without finishing the screen.
		answer("about/checkVersion.shtml", ok("null", "[]"));
		click(a, R.id.checkVersionLayout);
		request("about/checkVersion.shtml");
		assertFalse(a.isFinishing());
	}
}
