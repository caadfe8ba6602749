/*
 * Exercises the two toolbar actions of the personal code screen. Copy puts the url from the intent
 * on the clipboard and toasts it, and the code action writes an image file whose path the toast
 * reports.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class UserBarCodeNewActivityTest extends SocialTestBase {

	@Test
	public void myCodeLinkIsCopiedAndItsImageSaved() {
		me("13800000001", "u-1");
		// External storage is marked mounted before the activity opens, so the image save in the
		// second half has storage to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String url = MyURL.kBaseURL + "share/sharePerInfo.shtml?userId=u-1&userName=13800000001";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBarCodeNewActivity.class)
				.putExtra("barcode", "").putExtra("url", url).putExtra("title", "测试用户").putExtra("logo", "");
		UserBarCodeNewActivity a = open(UserBarCodeNewActivity.class, intent);
		Toolbar toolbar = a.findViewById(R.id.toolbar);

		toolbar.getMenu().performIdentifierAction(R.id.copy, 0);
		idle();
		ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功：" + url, toast());

		toolbar.getMenu().performIdentifierAction(R.id.action_code, 0);
		idle();
		// The saved path is everything after the fixed toast prefix; that file must exist with a
		// non-zero length.
		String saved = toast().substring("成功创建打印图片,保存于：".length());
		assertTrue(saved, new File(saved).length() > 0);
	}
}
