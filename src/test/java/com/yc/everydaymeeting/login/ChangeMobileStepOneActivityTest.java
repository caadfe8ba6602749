/*
 * Walks the three steps of changing the signed-in user's mobile number. Step one shows the current
 * number, step two checks a new one, and step three sends an SMS code and binds the number, after
 * which the steps close.
 */
package com.yc.everydaymeeting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ChangeMobileStepOneActivityTest extends AppTestBase {

	@Before
	public void signIn() {
		// Stores a user named u13800000000 with mobile 13800000000 and clears the user held by
		// LoginInformation; the final bind request is expected to carry that user name.
		SysUserModel user = login("u13800000000");
		user.setMobileNo("13800000000");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
	}

	@Test
	public void aNewNumberIsCheckedCodedAndBoundThenTheStepsClose() {
		answer("mobile/checkMobileNoIsExist.do", ok("null", "[]"));
		answer(MyURL.kGetCaptchaURL, ok("null", "[]"));
		answer("mobile/resetMobileNo.do", "{\"result\":\"000\",\"resultInfo\":\"更换成功\"}");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeMobileStepOneActivity.class).putExtra("phone", "13800000000");
		ChangeMobileStepOneActivity one = open(ChangeMobileStepOneActivity.class, i);
		assertEquals("13800000000", ((TextView) one.findViewById(R.id.phoneTv)).getText().toString());
		click(one, R.id.commitBtn);
		ChangeMobileStepTwoActivity two = open(ChangeMobileStepTwoActivity.class, nextStarted());
		// The commit on step one opens step two, whose commit stays disabled until a number is
		// typed; the checked number is passed on to step three as the "mobile" extra.
		assertFalse(two.findViewById(R.id.commitBtn).isEnabled());
		((EditText) two.findViewById(R.id.phoneTv)).setText("13900000000");
		click(two, R.id.commitBtn);
		assertEquals("13900000000", form(request("mobile/checkMobileNoIsExist.do")).get("mobileNo"));
		waitFor(two::isFinishing);

		Intent next = nextStarted();
		assertEquals("13900000000", next.getStringExtra("mobile"));
		ChangeMobileStepThreeActivity three = open(ChangeMobileStepThreeActivity.class, next);
		// Step three asks for a code for the new number as soon as it opens.
		assertEquals("13900000000", form(request(MyURL.kGetCaptchaURL)).get("mobileNo"));
		((EditText) three.findViewById(R.id.phoneTv)).setText("1357");
		// Clears the record so that the count of 1 below means the commit sends only the bind
		// request.
		requests.clear();
		click(three, R.id.commitBtn);
		Map<String, String> sent = form(request("mobile/resetMobileNo.do"));
		assertEquals("13900000000", sent.get("mobileNo"));
		assertEquals("u13800000000", sent.get("userName"));
		assertEquals("1357", sent.get("captchaCode"));
		waitFor(() -> "更换成功".equals(toast()));
		assertTrue(three.isFinishing());
		// A successful bind closes step one as well as step three.
		assertTrue(one.isFinishing());
		assertEquals(1, requests.size());
	}
}
