/*
 * Tests the forgotten-password flow and its refusals. ForgetActivity sends an SMS code for a
 * number and checks the code, then RestPwdActivity sets the new password.
 */
package com.yc.everydaymeeting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;

import java.util.Map;

public class ForgetActivityTest extends AppTestBase {

	/**
	 * Types into the EditText with this id.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void anSmsCodeLetsTheUserSetANewPassword() {
		answer(MyURL.kGetCaptchaURL, ok("null", "[]"));
		answer(MyURL.kCheckMobileURL, ok("null", "[]"));
		answer(MyURL.kResetPwdURL, ok("null", "[]"));
		ForgetActivity forget = open(ForgetActivity.class);
		type(forget, R.id.formobile, "13800000000");
		click(forget, R.id.forcodebtn);
		// The code request sends the number typed; the check then sends it with the code, and on
		// success starts RestPwdActivity carrying the number as "mobile".
		assertEquals("13800000000", form(request(MyURL.kGetCaptchaURL)).get("mobileNo"));
		waitFor(() -> "验证码已发送".equals(toast()));
		type(forget, R.id.forcode, "246810");
		click(forget, R.id.checkmobile);
		Map<String, String> check = form(request(MyURL.kCheckMobileURL));
		assertEquals("13800000000", check.get("mobileNo"));
		assertEquals("246810", check.get("captchaCode"));
		waitFor(() -> "验证成功".equals(toast()));
		Intent next = nextStarted();
		assertEquals(RestPwdActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800000000", next.getStringExtra("mobile"));

		RestPwdActivity reset = open(RestPwdActivity.class, next);
		type(reset, R.id.resetpwd, "newpass");
		type(reset, R.id.resetpwd2, "newpass");
		click(reset, R.id.resetpwdbtn);
		// The reset sends the number from the extra and the password twice, as pwd and pwdNew, and
		// the screen finishes on success.
		Map<String, String> sent = form(request(MyURL.kResetPwdURL));
		assertEquals("13800000000", sent.get("mobileNo"));
		assertEquals("newpass", sent.get("pwd"));
		assertEquals("newpass", sent.get("pwdNew"));
		waitFor(() -> "修改密码成功！".equals(toast()));
		assertTrue(reset.isFinishing());
	}

	@Test
	public void aWrongCodeOrUnequalPasswordsAreRefused() {
		ForgetActivity forget = open(ForgetActivity.class);
		// With no number typed, the code button only shows a toast.
		click(forget, R.id.forcodebtn);
		assertEquals("请输入11位手机号", toast());

		// A failed check with result 001 shows the server's message and keeps the screen open.
		answer(MyURL.kCheckMobileURL, fail("001", "验证码错误"));
		type(forget, R.id.formobile, "13800000000");
		type(forget, R.id.forcode, "000000");
		click(forget, R.id.checkmobile);
		waitFor(() -> "验证码错误".equals(toast()));
		assertFalse(forget.isFinishing());

		// Opened with no extras; unequal passwords are refused on the screen with a toast.
		RestPwdActivity reset = open(RestPwdActivity.class);
		type(reset, R.id.resetpwd, "newpass");
		type(reset, R.id.resetpwd2, "other");
		click(reset, R.id.resetpwdbtn);
		assertEquals("密码必须保持一致", toast());
	}
}
