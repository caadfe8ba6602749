package com.telvalor.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class LoginActivityTest extends AppTestBase {

	@Test
	public void passwordLoginSavesTheTokenAndOpensTheMainScreen() {
		answer("mobile/login.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"token\":\"t-42\","
				+ "\"user\":{\"userName\":\"13800000000\",\"userSig\":\"sig-1\"}}");
		LoginActivity a = open(LoginActivity.class);
		((EditText) a.findViewById(R.id.et_userName)).setText("13800000000");
		((EditText) a.findViewById(R.id.et_password)).setText("secret");
		click(a, R.id.sb_login);

		Map<String, String> sent = form(request("mobile/login.shtml"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("secret", sent.get("pwd"));
		waitFor(() -> "登录成功".equals(toast()));
		assertEquals("t-42", MyApplication.getInstance().getSP().getString(MyApplication.token, ""));
		Intent next = nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
