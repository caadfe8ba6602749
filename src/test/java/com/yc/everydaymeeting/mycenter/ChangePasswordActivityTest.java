/*
 * Fills the three password fields of ChangePasswordActivity and taps change, checking the form
 * sent to mobile/alterPwd.shtml and what follows success and refusal. The length and matching
 * checks run before any request is made. On success the user is sent back to LoginActivity; on a
 * server refusal the screen stays open.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.telvalor.activity.login.LoginActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class ChangePasswordActivityTest extends AppTestBase {

	/**
	 * Sets old, new and confirm in that order and then taps, so each call is one submit attempt.
	 */
	private static void fill(Activity a, String old, String pwd, String again) {
		((EditText) a.findViewById(R.id.setting_selfinfo_oldpassword_edittext)).setText(old);
		((EditText) a.findViewById(R.id.setting_selfinfo_newpassword_edittext)).setText(pwd);
		((EditText) a.findViewById(R.id.setting_selfinfo_confirmpassword_edittext)).setText(again);
		click(a, R.id.setting_selfinfo_changepassword);
	}

	@Test
	public void theNewPasswordIsSentAndTheUserLogsInAgain() {
		login("13800000000");
		answer("mobile/alterPwd.shtml", ok("null", "[]"));
		ChangePasswordActivity a = open(ChangePasswordActivity.class);
		fill(a, "oldpass", "newpass1", "newpass1");
		Map<String, String> sent = form(request("mobile/alterPwd.shtml"));
		assertEquals("13800000000", sent.get("mobileNo"));
		assertEquals("oldpass", sent.get("oldPwd"));
		assertEquals("newpass1", sent.get("pwd"));
		assertEquals("newpass1", sent.get("pwdNew"));
		String done = a.getString(R.string.setting_selfinfo_changepassword_success);
		waitFor(() -> done.equals(toast()));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void shortOrUnequalPasswordsAndARefusalKeepTheScreen() {
		login("13800000000");
		ChangePasswordActivity a = open(ChangePasswordActivity.class);
		// The five-character old password 12345 alone triggers password_invalid, even though the
		// new passwords match.
		fill(a, "12345", "newpass1", "newpass1");
		assertEquals(a.getString(R.string.password_invalid), toast());
		fill(a, "oldpass", "newpass1", "newpass2");
		assertEquals(a.getString(R.string.password_different), toast());
		// Neither rejected attempt reached the server.
		assertEquals(0, requests.size());

		// A 001 result makes the server refuse; the toast checked is the app's changepassword_fail
		// string.
		answer("mobile/alterPwd.shtml", fail("001", "原密码错误"));
		fill(a, "oldpass", "newpass1", "newpass1");
		String failed = a.getString(R.string.setting_selfinfo_changepassword_fail);
		waitFor(() -> failed.equals(toast()));
		assertFalse(a.isFinishing());
	}
}
