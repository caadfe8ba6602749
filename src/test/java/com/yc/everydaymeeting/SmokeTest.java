package com.yc.everydaymeeting;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void appName() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("每日会议", app.getString(R.string.app_name));
		assertEquals(BR._all, 0);
	}
}
