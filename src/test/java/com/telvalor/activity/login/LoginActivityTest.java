/*
 * Covers the login screen's paths: password login, a refused login, checks on empty fields, login
 * by SMS code, the QQ button with no QQ app present, and the sign-up of a new QQ user who binds a
 * phone. Each test registers server replies, fills in the fields and taps. It then reads the form
 * the app posted and the state left behind: the token and signature in the app's shared
 * preferences, and the next screen started. The tests that log in successfully each end by
 * checking that MainActivity was started.
 */
package com.telvalor.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class LoginActivityTest extends AppTestBase {

	/**
	 * A successful login reply with result "000"; its token and the user's userSig are the values
	 * the tests expect to find in shared preferences.
	 */
	private static final String USER = "{\"result\":\"000\",\"resultInfo\":\"\",\"token\":\"t-42\","
			+ "\"user\":{\"userName\":\"13800000000\",\"userSig\":\"sig-1\"}}";

	/**
	 * Fills in both fields; empty strings are passed to exercise the screen's own input checks.
	 */
	private static void type(LoginActivity a, String user, String pwd) {
		((EditText) a.findViewById(R.id.et_userName)).setText(user);
		((EditText) a.findViewById(R.id.et_password)).setText(pwd);
	}

	@Test
	public void passwordLoginSavesTheTokenAndOpensTheMainScreen() {
		answer("mobile/login.shtml", USER);
		LoginActivity a = open(LoginActivity.class);
		type(a, "13800000000", "secret");
		click(a, R.id.sb_login);

		// Password login is posted as a form with userName and pwd.
		Map<String, String> sent = form(request("mobile/login.shtml"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("secret", sent.get("pwd"));
		waitFor(() -> "登录成功".equals(toast()));
		// Both the token and the signature from the reply are stored under the keys MyApplication
		// names.
		assertEquals("t-42", MyApplication.getInstance().getSP().getString(MyApplication.token, ""));
		assertEquals("sig-1", MyApplication.getInstance().getSP().getString(MyApplication.appSign, ""));
		Intent next = nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// the next login screen is prefilled from the history
		LoginActivity again = open(LoginActivity.class);
		assertEquals("13800000000", ((TextView) again.findViewById(R.id.et_userName)).getText().toString());
	}

	@Test
	public void aRefusedLoginShowsTheServersMessageAndStays() {
		answer("mobile/login.shtml", fail("001", "密码错误"));
		LoginActivity a = open(LoginActivity.class);
		type(a, "13800000000", "bad");
		click(a, R.id.sb_login);
		waitFor(() -> "密码错误".equals(toast()));
		assertFalse(a.isFinishing());
		// After a refusal nothing is stored, so the token key still reads as the empty default.
		assertEquals("", MyApplication.getInstance().getSP().getString(MyApplication.token, ""));
	}

	@Test
	public void emptyFieldsAreAskedForBeforeAnyRequest() {
		LoginActivity a = open(LoginActivity.class);
		type(a, "", "");
		click(a, R.id.sb_login);
		// The phone is checked before the password, and neither check reaches the server, so
		// requests stays empty.
		assertEquals("请输入手机号", toast());
		type(a, "13800000000", "");
		click(a, R.id.sb_login);
		assertEquals("请输入密码", toast());
		assertEquals(0, requests.size());
	}

	@Test
	public void smsCodeLoginSendsTheCodeThenLogsIn() {
		answer(MyURL.getLoginvercode, "{\"result\":\"000\",\"resultInfo\":\"验证码已发送\"}");
		answer(MyURL.KLoginByVerCode, USER);
		LoginActivity a = open(LoginActivity.class);
		// Switches the screen to code mode; the password field then takes the SMS code, as the
		// captchaCode below shows.
		click(a, R.id.tv_codeLogin);
		type(a, "1380000", "");
		click(a, R.id.tv_sendCode);
		// A seven-digit number is refused with a toast.
		assertEquals("手机号不正确", toast());

		type(a, "13800000000", "");
		click(a, R.id.tv_sendCode);
		assertEquals("13800000000", form(request(MyURL.getLoginvercode)).get("mobileNo"));
		TextView send = a.findViewById(R.id.tv_sendCode);
		// Once the code has been sent, the send button shows a countdown beginning with 剩余.
		waitFor(() -> send.getText().toString().startsWith("剩余"));

		((EditText) a.findViewById(R.id.et_password)).setText("123456");
		click(a, R.id.sb_login);
		// In code mode the form posts mobileNo and captchaCode instead of userName and pwd.
		Map<String, String> sent = form(request(MyURL.KLoginByVerCode));
		assertEquals("13800000000", sent.get("mobileNo"));
		assertEquals("123456", sent.get("captchaCode"));
		waitFor(() -> "登录成功".equals(toast()));
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void qqLoginWithoutTheQqAppFailsTheAuthorisationAndSendsNothing() {
		LoginActivity a = open(LoginActivity.class);
		// Under Robolectric no QQ app is installed, so authorisation fails with a toast and
		// nothing is posted.
		click(a, R.id.share_qq_btn);
		assertEquals("授权失败", toast());
		assertEquals(0, requests.size());
	}

	@Test
	public void aNewQqUserBindsAPhoneAndIsLoggedIn() {
		answer(MyURL.kGetCaptchaURL, ok("null", "[]"));
		answer("mobile/authReg.shtml", USER);
		// The third-party identity arrives as extras; uid is posted as auid, while openId, type
		// and nickName keep their own names.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthRegisterActivity.class).putExtra("uid", "u-1")
				.putExtra("openId", "o-1").putExtra("type", "QQ").putExtra("nickName", "小明").putExtra("gender", "男")
				.putExtra("icon", "http://img/1.png");
		AuthRegisterActivity a = open(AuthRegisterActivity.class, i);
		((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
		click(a, R.id.tv_sendCode);
		// The code request goes to the captcha URL with the typed phone number.
		assertEquals("13800000000", form(request(MyURL.kGetCaptchaURL)).get("mobileNo"));
		waitFor(() -> "验证码已发送".equals(toast()));
		((EditText) a.findViewById(R.id.et_code)).setText("654321");
		click(a, R.id.sb_next);

		Map<String, String> sent = form(request("mobile/authReg.shtml"));
		assertEquals("13800000000", sent.get("mobileNo"));
		assertEquals("654321", sent.get("captchaCode"));
		assertEquals("u-1", sent.get("auid"));
		assertEquals("o-1", sent.get("openId"));
		assertEquals("QQ", sent.get("type"));
		assertEquals("小明", sent.get("nickName"));
		waitFor(() -> "登录成功".equals(toast()));
		// The bind reply is the same login reply, so the token is stored just as after a password
		// login.
		assertEquals("t-42", MyApplication.getInstance().getSP().getString(MyApplication.token, ""));
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
