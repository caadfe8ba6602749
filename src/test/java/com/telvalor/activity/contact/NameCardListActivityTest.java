/*
 * Covers business cards across NameCardListActivity, EditNameCardActivity and UserInfoActivity.
 * Photographing a card starts CropActivity for a result, and the test answers with the path of a
 * small temp file as IMAGE_PATH. The list then uploads the photo, closes, and opens the editor
 * with the card id the server returned. Swapping cards is a pick-for-result round trip: the
 * profile starts the list, the chosen card finishes it with result 1003, and the profile forwards
 * that card's id. openCards waits 500 ms so the list's delayed load has gone out; menu presses a
 * toolbar item and idles.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import me.zhouzhuo810.cameracardcrop.CropActivity;

public class NameCardListActivityTest extends SocialTestBase {

	/**
	 * c-1's userName matches the signed-in user and c-2's does not, which decides the delete
	 * permission checked below. One reply serves both the own and the stored card lists.
	 */
	private static final String CARDS = ok(null, "[{\"id\":\"c-1\",\"sort\":\"W\",\"realName\":\"王五\",\"companyName\":\"甲公司\",\"userName\":\"13800000001\"},"
			+ "{\"id\":\"c-2\",\"sort\":\"Z\",\"realName\":\"赵六\",\"companyName\":\"乙公司\",\"userName\":\"13900000009\"}]");

	private static void menu(Activity a, int id) {
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
		idle();
	}

	private NameCardListActivity openCards(Intent intent) {
		NameCardListActivity a = open(NameCardListActivity.class, intent);
		later(500);
		return a;
	}

	@Test
	public void aPhotographedPaperCardIsReadByTheServerAndSavedAsMine() throws Exception {
		me("13800000001", "u-1");
		answer("card/uploadAliCard.do", ok("{\"id\":\"c-7\"}", "[]"));
		NameCardListActivity list = openCards(new Intent(RuntimeEnvironment.getApplication(), NameCardListActivity.class).putExtra("isMine", true));
		menu(list, R.id.action_add);
		clickInDialog("拍照");
		Intent crop = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		File photo = File.createTempFile("card", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The file only needs to exist with some content; the test checks the upload by its
			// form, not the bytes.
			out.write(new byte[]{1, 2, 3});
		}
		shadowOf(list).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
		assertEquals("13800000001", form(request("card/uploadAliCard.do")).get("userName"));
		// After a successful upload the list closes itself and starts the editor for the new card.
		waitFor(list::isFinishing);
		Intent edit = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("c-7", edit.getStringExtra("cardId"));

		answer("user/selectBusinessCardInfo.do", ok("{\"id\":\"c-7\",\"realName\":\"王五\",\"companyName\":\"甲公司\","
				+ "\"mobileNo\":\"13900000003\",\"userName\":\"13800000001\"}", "[]"));
		EditNameCardActivity card = open(EditNameCardActivity.class, edit);
		assertEquals("c-7", form(request("user/selectBusinessCardInfo.do")).get("cardId"));
		EditText name = card.findViewById(R.id.tv_name);
		waitFor(() -> "王五".equals(name.getText().toString()));
		((EditText) card.findViewById(R.id.tv_job)).setText("经理");
		// Opening the phone list shows the loaded number at position 0 and an entry row at
		// position 1, which gets the second number.
		click(card, R.id.phone_Et);
		ListView phones = card.findViewById(R.id.phoneListView);
		((EditText) phones.getAdapter().getView(1, null, phones).findViewById(R.id.tv_phone)).setText("010-1234");
		// Saving finishes the editor at once; the save request is checked afterwards.
		click(card, R.id.saveBtn);
		// the result the caller gets is the one set when the screen finishes, before the server answers
		assertEquals(200, shadowOf(card).getResultCode());

		Map<String, String> sent = form(request("user/saveOrUpdateCard.do"));
		assertEquals("c-7", sent.get("id"));
		assertEquals("王五", sent.get("realName"));
		assertEquals("经理", sent.get("positionName"));
		assertEquals("甲公司", sent.get("companyName"));
		// Phone numbers are joined with commas in list order.
		assertEquals("13900000003,010-1234", sent.get("mobileNo"));
		assertEquals("1", sent.get("isMine"));
		// A card saved from the own-cards flow is sent with isMine "1" and with no companyId key
		// at all.
		assertFalse(sent.containsKey("companyId"));
	}

	@Test
	public void swappingCardsSendsTheCardIPickFromMine() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", "{\"result\":\"000\",\"user\":{\"id\":\"u-2\",\"userName\":\"13900000002\",\"nickName\":\"李四\",\"isFriend\":1}}");
		answer("user/getBusinessCardList.do", CARDS);
		answer("user/exchangeBusinessCard.do", okInfo("ok"));
		UserInfoActivity profile = openThenAnswer(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
				.putExtra("id", "13900000002").putExtra("from", 1));
		waitFor(() -> "李四".equals(((TextView) profile.findViewById(R.id.userNameTv)).getText().toString()));
		menu(profile, R.id.changeCardBtn);
		// The picker intent started by the profile is reused to open the list, so the list runs in
		// pick mode.
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;

		NameCardListActivity cards = openCards(pick);
		Map<String, String> asked = form(request("user/getBusinessCardList.do"));
		assertEquals("13800000001", asked.get("currentUserName"));
		// In pick mode the list loads the signed-in user's own cards, named by currentUserName
		// with isMine "1".
		assertEquals("1", asked.get("isMine"));
		RecyclerView lv = cards.findViewById(R.id.lv);
		waitFor(() -> rows(lv).contains("赵六"));
		// The count in the header covers only the two cards, though the adapter has another
		// position.
		assertEquals("名片(2)", ((TextView) cards.findViewById(R.id.numTv)).getText().toString());
		// Position 1 is the first card, c-1, as the sent cardId confirms.
		tap(lv, 1, R.id.list_itease_layout);
		assertTrue(cards.isFinishing());
		assertEquals(1003, shadowOf(cards).getResultCode());

		// The list's result code and intent are handed back to the profile by hand, which then
		// sends the exchange request for the picked card.
		shadowOf(profile).receiveResult(pick, 1003, shadowOf(cards).getResultIntent());
		Map<String, String> sent = form(request("user/exchangeBusinessCard.do"));
		assertEquals("13900000002", sent.get("friendUserName"));
		assertEquals("c-1", sent.get("cardId"));
		waitFor(() -> "交换名片申请已发送".equals(toast()));
	}

	@Test
	public void myCardIsMadeDefaultAndAStoredCardOnlyItsOwnerMayDelete() {
		me("13800000001", "u-1");
		inCompany("13800000001", "co-1", "3");
		answer("user/getBusinessCardList.do", CARDS);
		answer("user/getBusinessCardStoreList.do", CARDS);
		answer("user/setDefault.do", okInfo("设置成功"));
		answer("user/deleteBusinessCard.do", okInfo("删除成功"));
		NameCardListActivity mine = openCards(new Intent(RuntimeEnvironment.getApplication(), NameCardListActivity.class).putExtra("isMine", true));
		RecyclerView lv = mine.findViewById(R.id.lv);
		// Two cards plus one other adapter position give three items.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		tap(lv, 1, R.id.tv_item_bgaswipe_default);
		Map<String, String> sent = form(request("user/setDefault.do"));
		assertEquals("c-1", sent.get("id"));
		assertEquals("13800000001", sent.get("userName"));
		waitFor(() -> "设置成功".equals(toast()));

		NameCardListActivity stored = openCards(new Intent(RuntimeEnvironment.getApplication(), NameCardListActivity.class));
		// The stored-cards list is scoped by the company joined through inCompany.
		assertEquals("co-1", form(request("user/getBusinessCardStoreList.do")).get("companyId"));
		RecyclerView list = stored.findViewById(R.id.lv);
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		// Position 2 is c-2, owned by another user, so deleting it only raises a no-permission
		// prompt.
		tap(list, 2, R.id.tv_item_bgaswipe_delete);
		assertEquals("你没有权限删除", toast());
		// Position 1 is c-1, owned by the signed-in user, so deleting it asks for confirmation and
		// then sends its id.
		tap(list, 1, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("c-1", form(request("user/deleteBusinessCard.do")).get("cardId"));
		waitFor(() -> "删除成功".equals(toast()));
		assertFalse(rows(list).contains("王五"));
	}

	/**
	 * Checks that a card photographed again in the editor keeps only the numbers read from the new
	 * photo: the upload reply's number replaces the loaded one rather than being added beside it.
	 */
	@Test
	public void aCardPhotographedAgainInTheEditorKeepsOnlyTheNumbersReadFromIt() throws Exception {
		me("13800000001", "u-1");
		answer("user/selectBusinessCardInfo.do", ok("{\"id\":\"c-7\",\"realName\":\"王五\",\"mobileNo\":\"13900000003\",\"userName\":\"13800000001\"}", "[]"));
		answer("card/uploadAliCard.do", ok("{\"id\":\"c-7\",\"realName\":\"王五\",\"mobileNo\":\"13900000004\",\"userName\":\"13800000001\"}", "[]"));
		EditNameCardActivity card = open(EditNameCardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditNameCardActivity.class).putExtra("cardId", "c-7"));
		EditText name = card.findViewById(R.id.tv_name);
		waitFor(() -> "王五".equals(name.getText().toString()));
		click(card, R.id.iv_user);
		Intent crop = shadowOf(card).getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		File photo = File.createTempFile("card", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[]{1, 2, 3});
		}
		shadowOf(card).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
		// The upload request is fetched to make sure the photo was read before saving.
		request("card/uploadAliCard.do");
		click(card, R.id.saveBtn);
		assertEquals("13900000004", form(request("user/saveOrUpdateCard.do")).get("mobileNo"));
	}
}
