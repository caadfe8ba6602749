/*
 * Checks the web reader screen. Opening a publication appends the signed-in user's id, name,
 * company and a token to its url. Sharing from the more menu can start a repost whose record is
 * built from the passed share entity. An external url with two %s slots is filled with the stored
 * user name and an empty password.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class X5WebViewActivityTest extends SocialTestBase {

	@Test
	public void aPublicationIsReadSignedInAndRepostedToMyRecords() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		ShareEntity article = new ShareEntity();
		article.setId("p-1");
		article.setObjectId("a-1");
		article.setObjectType("文章");
		article.setTitle("好文章");
		article.setContent("<p>正文</p>");
		article.setType(ShareEntity.Type_Publish);
		article.setUrl("shares/sharePublish.shtml?id=a-1");
		X5WebViewActivity a = open(X5WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
				.putExtra("url", "shares/sharePublish.shtml?id=a-1&classify=文章").putExtra("shareEntity", article));
		String page = shadowOf(find(a.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
		// The token's value is not fixed, so only the part up to it and the closing isApp=1 are
		// checked.
		assertTrue(page, page.startsWith(MyURL.kBaseURL + "shares/sharePublish.shtml?id=a-1&classify=文章&userId=u-1&userName=13800000001&companyId=c-1&token="));
		assertTrue(page, page.endsWith("&isApp=1"));

		a.findViewById(R.id.iv_more).performClick();
		frame();
		ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
		// The share entry is found by its label, so the clicks do not depend on the menu's order.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			if ("分享".equals(String.valueOf(menu.getAdapter().getItem(i)))) {
				menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
			}
		}
		idle();
		// Item 2 of the share dialog leads to the repost; the record under "zhuanEntity" copies
		// objectId, type and title from the entity, and its content has the HTML tags removed.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		idle();
		Intent repost = nextStarted();
		assertEquals(CreateCircleActivity.class.getName(), repost.getComponent().getClassName());
		assertEquals("10", repost.getStringExtra("type"));
		UinCommandStarDetail record = (UinCommandStarDetail) repost.getSerializableExtra("zhuanEntity");
		assertEquals("a-1", record.getObjectId());
		assertEquals("文章", record.getObjectType());
		assertEquals("正文", record.getContent());
		assertEquals("好文章", record.getTitle());
	}

	@Test
	public void aWebAddressAskingForMyAccountGetsMyUserNameButNotMyPassword() {
		SysUserModel user = me("13800000001", "u-1");
		user.setPwd("abc12345");
		// The user is saved with a password as JSON under "user" in shared preferences, and the
		// in-memory user is cleared, so the screen has to use the stored copy.
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		X5WebViewActivity a = open(X5WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
				.putExtra("url", "http://crm.example/login?userno=%s&pwd=%s&isApp=1").putExtra("title", "优因CRM"));
		// The first %s becomes the user name and the second an empty string, so the stored
		// password is left out of the url.
		assertEquals("http://crm.example/login?userno=13800000001&pwd=&isApp=1",
				shadowOf(find(a.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
	}
}
