package com.yc.everydaymeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric the way a phone does: MyApplication, then the launcher intent, then each screen
 * the app starts in turn. It prints the texts the resumed screen shows and saves a PNG of it under target/start/.
 * First run: Splash -> policy screen (shown), then agree -> guide -> main tabs. Next run: Splash -> main tabs (shown).
 * It starts the app's server (the replacement in stubs/localserver) on this machine first; the app's own server
 * setting (isAppDebug / isAppDebugSetting) points the app at it, or at -Dserver when that is given.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	private final File out = new File("target/start");

	@Test
	public void start() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.getSP().edit().putBoolean("isAppDebug", true)
				.putString("isAppDebugSetting", server()).commit();
		out.mkdirs();
		// the user grants what the app asks for, as on a phone
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);

		System.out.println("== First run");
		Activity shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		show(shown, "first-run");
		shown.findViewById(R.id.sb_confirm).performClick();
		shown = follow(shown);
		android.support.v4.view.ViewPager guide = shown.findViewById(R.id.guide_viewpager);
		guide.setCurrentItem(guide.getAdapter().getCount() - 1);
		shown.findViewById(R.id.guide_start_btn).performClick();
		shown = follow(shown);
		show(shown, "first-run-after-guide");

		System.out.println("== Next run");
		shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		show(shown, "next-run");
	}

	/** The address of the app's server: -Dserver, else the local server started on a free port. */
	static String server() throws java.io.IOException {
		String given = System.getProperty("server");
		return given != null && !given.isEmpty() ? given : localserver.LocalServer.start(0);
	}

	/** Starts the activity the intent names, then each one it starts, as the system would; returns the last. */
	private Activity launch(Intent intent) throws Exception {
		Activity a = start(intent);
		return follow(a);
	}

	private Activity follow(Activity current) throws Exception {
		idle();
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				System.out.println("(system screen: " + next.getAction() + ")");
				continue;
			}
			current = start(next);
			idle();
		}
		return current;
	}

	@SuppressWarnings("unchecked")
	private Activity start(Intent intent) throws Exception {
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("-> " + c.getSimpleName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
		return controller.get();
	}

	private void idle() {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void show(Activity a, String name) throws Exception {
		System.out.println("Screen " + a.getClass().getName() + ":");
		View root = a.getWindow().getDecorView();
		texts(root, "  ");
		int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(out, name + ".png");
		try (OutputStream o = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("  saved " + png.getPath());
	}

	private void texts(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				System.out.println(indent + t.toString().trim().replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), indent);
			}
		}
	}
}
