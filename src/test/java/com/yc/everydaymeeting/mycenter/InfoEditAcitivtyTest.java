/*
 * Exercises the profile screen InfoEditAcitivty for a logged-in user built from ME. signIn caches
 * that user without department and position and sets ME as the reply to the department lookup, so
 * the first test can see those two fields arrive from the server. The other tests edit the
 * nickname through CreateUInfoActivity and save it, send the email check, copy the invite code,
 * and log out after confirming.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.yc.everydaymeeting.UiTaps;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.activity.login.LoginActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class InfoEditAcitivtyTest extends AppTestBase {

	/**
	 * Profile shared by signIn and the department lookup; recommandCode INV-8 is the invite code
	 * the copy test expects on the clipboard.
	 */
	private static final String ME = "{\"id\":\"u-1\",\"userName\":\"13800000000\",\"nickName\":\"老王\",\"gender\":\"M\","
			+ "\"mobileNo\":\"13800000000\",\"sign\":\"你好\",\"recommandCode\":\"INV-8\",\"depName\":\"研发部\",\"positionName\":\"工程师\"}";

	@Before
	public void signIn() {
		SysUserModel user = JSON.parseObject(ME, SysUserModel.class);
		// Cleared so that depName and positionName shown later can only come from the
		// getCurrentPositionWithDep reply.
		user.setDepName(null);
		user.setPositionName(null);
		login("13800000000");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		com.yc.everydaymeeting.login.LoginInformation.getInstance().setUser(null);
		answer("mobile/getCurrentPositionWithDep.do", ok(ME, "[]"));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theProfileLoadsDepartmentAndPosition() {
		InfoEditAcitivty a = open(InfoEditAcitivty.class);
		Map<String, String> sent = form(request("mobile/getCurrentPositionWithDep.do"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("0", sent.get("companyId"));
		assertEquals("老王", text(a, R.id.info_edit_nickname));
		// phone_txt masks the middle four digits: 13800000000 is shown as 138****0000.
		assertEquals("138****0000", text(a, R.id.phone_txt));
		waitFor(() -> "研发部".equals(text(a, R.id.depNameStv)) && "工程师".equals(text(a, R.id.positionNameStv)));
	}

	@Test
	public void anEditedNicknameIsSavedAndTheUserCachedAgain() {
		// The save reply carries the changed user, which the test later expects in the cached
		// "user" preference.
		answer(MyURL.kInitMyInfoURL, "{\"result\":\"000\",\"user\":{\"id\":\"u-1\",\"userName\":\"13800000000\",\"nickName\":\"小王\"}}");
		InfoEditAcitivty a = open(InfoEditAcitivty.class);
		click(a, R.id.my_nickname);
		// The nickname is edited in CreateUInfoActivity, started for a result and given the
		// current nickname as content.
		Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CreateUInfoActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("老王", edit.getStringExtra("content"));
		// Result code 4002 with the new content is fed back as if CreateUInfoActivity had returned
		// it.
		shadowOf(a).receiveResult(edit, 4002, new Intent().putExtra("content", "小王"));
		UiTaps.menu(a, R.id.action_save);

		// The save form sends the unchanged gender and sign together with the new nickname.
		Map<String, String> sent = form(request(MyURL.kInitMyInfoURL));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("小王", sent.get("nickName"));
		assertEquals("M", sent.get("gender"));
		assertEquals("你好", sent.get("sign"));
		waitFor(() -> "修改成功".equals(toast()));
		assertEquals("小王", JSON.parseObject(MyApplication.getInstance().getSP().getString("user", ""), SysUserModel.class).getNickName());
	}

	@Test
	public void aSavedProfileIsKeptInTheLocalUserStore() {
		answer(MyURL.kInitMyInfoURL, "{\"result\":\"000\",\"user\":{\"id\":\"u-1\",\"userName\":\"13800000000\",\"nickName\":\"小王\"}}");
		InfoEditAcitivty a = open(InfoEditAcitivty.class);
		click(a, R.id.my_nickname);
		Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(edit, 4002, new Intent().putExtra("content", "小王"));
		UiTaps.menu(a, R.id.action_save);
		request(MyURL.kInitMyInfoURL);
		waitFor(() -> "修改成功".equals(toast()));
		// Unlike the previous test, this checks the local user table, queried by user name.
		com.dallavex.bean.UserInfo stored = com.dallavex.bean.UserDao.queryUser("13800000000");
		assertEquals("u-1", stored.getId());
		assertEquals("小王", stored.getNickName());
	}

	@Test
	public void theEmailCheckAndTheInviteCodeCopy() {
		answer("mail/sendMail", ok("null", "[]"));
		InfoEditAcitivty a = open(InfoEditAcitivty.class);
		click(a, R.id.mail_v_tv);
		// The email check is sent as a GET request.
		assertEquals("GET", request("mail/sendMail").getMethod());
		waitFor(() -> "邮件已发送,点击邮件链接完成验证".equals(toast()));
		click(a, R.id.tv_yaoqingma);
		assertEquals("邀请码已复制到剪切板", toast());
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("INV-8", clip.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void confirmedLogoutEndsTheSessionAndOpensLogin() {
		answer("mobile/loginOut.do", ok("null", "[]"));
		InfoEditAcitivty a = open(InfoEditAcitivty.class);
		click(a, R.id.logoutBtn);
		// The logout confirmation is a support AlertDialog; only its positive button sends the
		// request.
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("13800000000", form(request("mobile/loginOut.do")).get("userName"));
		waitFor(a::isFinishing);
		Intent next = nextStarted();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// After logout, DemoHelper no longer reports a logged-in user.
		assertTrue(!com.yc.everydaymeeting.DemoHelper.getInstance().isLoggedIn());
	}
}
