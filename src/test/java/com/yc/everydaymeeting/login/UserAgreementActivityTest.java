/*
 * Checks that UserAgreementActivity chooses its text from the int extra "content". The same intent
 * is opened twice, first with 0 and then with 1, and each time only the start of the protocol_tv
 * text is compared with the expected heading.
 */
package com.yc.everydaymeeting.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserAgreementActivityTest extends AppTestBase {

	@Test
	public void contentZeroShowsTheCopyrightTextAndOneThePrivacyText() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class).putExtra("content", 0);
		UserAgreementActivity a = open(UserAgreementActivity.class, i);
		assertTrue(((TextView) a.findViewById(R.id.protocol_tv)).getText().toString().startsWith("用户协议"));

		// putExtra replaces the earlier value under the same key, so reusing i changes only which
		// text is chosen.
		i.putExtra("content", 1);
		a = open(UserAgreementActivity.class, i);
		assertTrue(((TextView) a.findViewById(R.id.protocol_tv)).getText().toString().startsWith("隐私政策"));
	}
}
