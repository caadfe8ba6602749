/*
 * Sets and resets the payment password. A first password (none stored) hides the old-password row
 * and goes out as payPwd with userName. On success it closes this screen and the PayActivity
 * beneath it. A reset shows the row, refuses blank or unequal new passwords before any request,
 * and keeps the screen open on a server error.
 */
package com.yc.everydaymeeting.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telvalor.gridpasswordview.GridPasswordView;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;

import java.util.Map;

public class PaySecretSetActivityTest extends AppTestBase {

	/**
	 * Fills the old, new and repeat grids in that order and presses commit, so each call is one
	 * full submission.
	 */
	private static void enter(PaySecretSetActivity a, String old, String first, String again) {
		((GridPasswordView) a.findViewById(R.id.gpv_normal_old)).setPassword(old);
		((GridPasswordView) a.findViewById(R.id.gpv_normal)).setPassword(first);
		((GridPasswordView) a.findViewById(R.id.gpv_normal1)).setPassword(again);
		click(a, R.id.commitBtn);
	}

	@Test
	public void aFirstPasswordIsSetAndTheTopUpScreenCloses() {
		login("13800000000");
		answer(MyURL.kPayPwdSet, "{\"result\":\"000\",\"resultInfo\":\"设置成功\"}");
		// PayActivity is opened first so that its closing on success can be checked.
		PayActivity topUp = open(PayActivity.class);
		PaySecretSetActivity a = open(PaySecretSetActivity.class);
		assertEquals(View.GONE, a.findViewById(R.id.old_layout).getVisibility());
		enter(a, "", "123456", "123456");
		Map<String, String> sent = form(request(MyURL.kPayPwdSet));
		assertEquals("123456", sent.get("payPwd"));
		assertEquals("13800000000", sent.get("userName"));
		waitFor(() -> "设置成功".equals(toast()));
		assertTrue(a.isFinishing());
		assertTrue(topUp.isFinishing());
	}

	@Test
	public void aResetAsksForTheOldPasswordAndBothNewOnesMustMatch() {
		SysUserModel user = login("13800000000");
		// A stored payPwd makes the screen treat this as a reset. The user is written back and the
		// cached login cleared so that the screen reads the stored password.
		user.setPayPwd("654321");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		PaySecretSetActivity a = open(PaySecretSetActivity.class);
		assertEquals(View.VISIBLE, a.findViewById(R.id.old_layout).getVisibility());
		// The local checks run in order: empty new password, then empty repeat, then mismatch.
		enter(a, "654321", "", "");
		assertEquals("请输入密码", toast());
		enter(a, "654321", "111111", "");
		assertEquals("请再次输入密码", toast());
		enter(a, "654321", "111111", "222222");
		assertEquals("两次密码不一致", toast());
		assertEquals(0, requests.size());

		answer(MyURL.kPayPwdSet, "{\"result\":\"001\",\"resultInfo\":\"原密码错误\"}");
		// 000000 differs from the stored 654321, yet the request still goes out, because only the
		// server compares the old password.
		enter(a, "000000", "111111", "111111");
		assertEquals("000000", form(request(MyURL.kPayPwdSet)).get("oldpayPwd"));
		waitFor(() -> "原密码错误".equals(toast()));
		assertFalse(a.isFinishing());
	}
}
