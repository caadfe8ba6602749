/*
 * Follows the card holder's share paths from a stubbed card list whose first ok argument is the
 * default card. With a default card, "二维码" opens the QR page, where the link is copied to the
 * clipboard and a picture file is saved; without one, a toast sends the user to their own card
 * list; and a row's share button forwards that card in the app.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Sharing a business card: the card holder's share board, and the QR page it leads to. */
public class CardBarCodeTwoActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	/**
	 * Stubs the list, opens the holder screen and waits until the recycler adapter reports two
	 * items, which holds whether a default card is given or "null".
	 */
	private CardholderCenterActivity holder(String defaultCard) {
		login(ME);
		answer("user/getBusinessCardStoreList.do", ok(defaultCard,
				"[{\"id\":\"c2\",\"realName\":\"李四\",\"userName\":\"13900000002\",\"companyName\":\"乙公司\"}]"));
		CardholderCenterActivity a = open(CardholderCenterActivity.class);
		later();
		waitFor(() -> ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.lv)).getAdapter().getItemCount() == 2);
		later();
		return a;
	}

	@Test
	public void myDefaultCardGoesToAQrPageWhoseLinkAndPictureCanBeTaken() {
		CardholderCenterActivity a = holder("{\"id\":\"d1\",\"realName\":\"王五\",\"userName\":\"" + ME + "\",\"mobileNo\":\"13800000000\"}");
		click(a, R.id.sendmp);
		choose("二维码");
		Intent qr = nextStarted();
		assertEquals(CardBarCodeTwoActivity.class.getName(), qr.getComponent().getClassName());
		assertEquals("d1", ((UinUserBusinessCard) qr.getSerializableExtra("entity")).getId());

		CardBarCodeTwoActivity page = open(CardBarCodeTwoActivity.class, qr);
		later();
		// The copied link is absolute: the base URL followed by the same relative share path the
		// forward uses.
		String link = MyURL.kBaseURL + "share/shareCard.shtml?id=d1";
		click(page, R.id.linkLayout);
		ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功：" + link, toast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(page, R.id.picLayout);
		// The toast carries the saved path after its fixed prefix; the path must lie under SDPATH,
		// contain the real name followed by an underscore, and name a non-empty file.
		String saved = toast().replace("成功创建打印图片,保存于：", "");
		assertTrue(saved, saved.startsWith(MyURL.SDPATH) && saved.contains("王五_") && new File(saved).length() > 0);
	}

	@Test
	public void withoutADefaultCardIAmSentToPickOne() {
		// "null" as the default model leaves no default card, so the share button cannot proceed.
		CardholderCenterActivity a = holder("null");
		click(a, R.id.sendmp);
		assertEquals("请先设置默认名片", toast());
		Intent pick = nextStarted();
		assertEquals(NameCardListActivity.class.getName(), pick.getComponent().getClassName());
		assertTrue(pick.getBooleanExtra("isMine", false));
	}

	@Test
	public void aRowsCardIsForwardedInTheAppWithItsWebLink() {
		CardholderCenterActivity a = holder("null");
		// Row 1 holds the stored card c2; its forwarded URL carries "&isApp=0", which the QR
		// page's share URL does not.
		tap(a.findViewById(R.id.lv), 1, R.id.sendmp);
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		assertEquals("c2", shared.getId());
		assertEquals("share/shareCard.shtml?id=c2&isApp=0", shared.getUrl());
	}
}
