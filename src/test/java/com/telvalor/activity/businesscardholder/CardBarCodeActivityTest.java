/*
 * Opens the card QR page with a card in the "entity" extra and presses share under two storage
 * states. With storage mounted the board's "U会" choice forwards a ShareEntity holding the card's
 * id, its real name as title and a relative share URL; with storage removed the page only shows a
 * toast that the file could not be made.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The card's QR page: its share button. */
public class CardBarCodeActivityTest extends ListTestBase {

	@Test
	public void theShareButtonOpensTheBoardAndForwardsTheCardInTheApp() {
		login("13800000000");
		UinUserBusinessCard card = new UinUserBusinessCard();
		card.setId("d1");
		card.setRealName("王五");
		card.setCompanyName("甲公司");
		CardBarCodeActivity page = open(CardBarCodeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CardBarCodeActivity.class).putExtra("entity", card));
		later();
		// Storage state is set after opening and before the click, so only the share step sees it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(page, R.id.shareLayout);
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		assertEquals("d1", shared.getId());
		assertEquals("王五", shared.getTitle());
		// The forwarded URL has no host, unlike the copied link on the QR page in
		// CardBarCodeTwoActivityTest, which is prefixed with MyURL.kBaseURL.
		assertEquals("share/shareCard.shtml?id=d1", shared.getUrl());
	}

	@Test
	public void withoutStorageTheShareButtonSaysTheCardPictureCouldNotBeMade() {
		login("13800000000");
		UinUserBusinessCard card = new UinUserBusinessCard();
		card.setId("d1");
		card.setRealName("王五");
		CardBarCodeActivity page = open(CardBarCodeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CardBarCodeActivity.class).putExtra("entity", card));
		later();
		// With storage removed the share press stops at the file step, so no board choice follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(page, R.id.shareLayout);
		assertEquals("创建文件失败!", toast());
	}
}
