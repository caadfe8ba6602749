/*
 * Robolectric tests for the card holder screen, run against a mock web server. Each test logs in
 * and gives a canned reply for the card store list, through openWithCards or by hand. It then acts
 * on rows, header entries, menus and dialogs, and checks the form fields sent and the intents
 * started. Position 0 of the list is the default-card row. The store cards follow it in pinyin
 * order of realName, so with CARDS the rows read 李四, 王五, 张三 at positions 1 to 3. Started intents
 * are taken in order through nextStarted, so a test must take each one before it expects the next.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.telvalor.activity.contact.BusinessCardDetailsActivity;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import me.zhouzhuo810.cameracardcrop.CropActivity;
import okhttp3.mockwebserver.RecordedRequest;

public class CardholderCenterActivityTest extends ListTestBase {

	/**
	 * Phone number of the logged-in user. The second card in CARDS carries it as userName, which
	 * makes that card the only one this user owns.
	 */
	private static final String ME = "13800000000";
	/**
	 * Three store cards given out of pinyin order (王, 李, 张), so the tests can see the screen sort
	 * them. Only c2 belongs to ME.
	 */
	private static final String CARDS = "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"13900000001\"},"
			+ "{\"id\":\"c2\",\"realName\":\"李四\",\"userName\":\"" + ME + "\"},"
			+ "{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"13900000003\"}]";

	/**
	 * Logs in, serves CARDS plus a default card named 默认名片 for the list request, and opens the
	 * screen. It waits until the adapter holds four rows: the default card at position 0 and the
	 * three store cards after it.
	 */
	private CardholderCenterActivity openWithCards() {
		login(ME);
		answer("user/getBusinessCardStoreList.do", ok("{\"id\":\"d1\",\"realName\":\"默认名片\"}", CARDS));
		CardholderCenterActivity a = open(CardholderCenterActivity.class);
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 4);
		later();
		return a;
	}

	/**
	 * Reads the name shown in the row at position. Callers pass 1 and up for store cards, since 0
	 * is the default-card row.
	 */
	private static String name(RecyclerView lv, int position) {
		return ((TextView) row(lv, position, R.id.tv_name)).getText().toString();
	}

	@Test
	public void showsMyCardsSortedByPinyinAndSearchesByName() {
		CardholderCenterActivity a = openWithCards();
		// The first list request asks for the user's whole store. Both user fields carry ME,
		// companyId is 0 because no organisation was chosen, and realName is empty, so there is no
		// search filter.
		Map<String, String> sent = form(request("user/getBusinessCardStoreList.do"));
		assertEquals(ME, sent.get("currentUserName"));
		assertEquals(ME, sent.get("userName"));
		assertEquals("0", sent.get("companyId"));
		assertEquals("", sent.get("realName"));

		RecyclerView lv = a.findViewById(R.id.lv);
		// The count header counts only the three store cards, not the default card.
		assertEquals("名片（3张）", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		assertEquals("李四", name(lv, 1));
		assertEquals("王五", name(lv, 2));
		assertEquals("张三", name(lv, 3));
		// Brings the header row back into view so that findViewById on the activity finds its
		// tv_name, which holds the default card's name.
		lv.scrollToPosition(0);
		later();
		assertEquals("默认名片", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

		// A new reply with one card and no default. Typing 张 must send realName 张 and leave two
		// rows: the default-card row plus the one match.
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"1\"}]"));
		((EditText) a.findViewById(R.id.search_view)).setText("张");
		waitFor(() -> "张".equals(form(last("user/getBusinessCardStoreList.do")).get("realName")));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
	}

	@Test
	public void aRowOpensItsCardAndTheMapGetsEveryCard() {
		CardholderCenterActivity a = openWithCards();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Position 3 is 张三 after sorting, so the opened details carry c3 as entity.
		tap(lv, 3, R.id.list_itease_layout);
		Intent card = nextStarted();
		assertEquals(BusinessCardDetailsActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("c3", ((UinUserBusinessCard) card.getSerializableExtra("entity")).getId());

		lv.scrollToPosition(0);
		later();
		// The location entry hands BaiduMapActivity the three store cards in the list's sorted
		// order, so the first is 李四 with id c2. The default card is not among them.
		click(a, R.id.locationTv);
		Intent map = nextStarted();
		assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
		java.util.List<CardholderCenterActivity.BaiduOptions> shown = map.getParcelableArrayListExtra("list");
		assertEquals(3, shown.size());
		assertEquals("李四", shown.get(0).getName());
		assertEquals("c2", shown.get(0).getId());
	}

	@Test
	public void theHeaderAndMenuLeadToContactsGroupsCheckingApplicationsAndFinding() {
		CardholderCenterActivity a = openWithCards();
		// Header entries action0 to action3 pair by index with the screen each must open.
		int[] entries = {R.id.action0, R.id.action1, R.id.action2, R.id.action3};
		Class<?>[] screens = {CardContactActivity.class, CardGroupActivity.class, com.telvalor.activity.control.CheckCardActivity.class,
				com.telvalor.activity.control.ApplyCardholderActivity.class};
		for (int i = 0; i < entries.length; i++) {
			click(a, entries[i]);
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
		// The save menu item opens the card finder with isMine set to true.
		menu(a, R.id.action_save);
		Intent find = nextStarted();
		assertEquals(com.telvalor.activity.find.FindNameCardActivity.class.getName(), find.getComponent().getClassName());
		assertTrue(find.getBooleanExtra("isMine", false));
	}

	@Test
	public void swipeDeletesMyOwnCard() {
		CardholderCenterActivity a = openWithCards();
		// The ok reply's 成功 text is rewritten to 删除成功, and the toast awaited below is that text.
		// So the toast shows the message that came back from the server.
		answer("user/deleteBusinessCard.do", ok(null, "[]").replace("成功", "删除成功"));
		RecyclerView lv = a.findViewById(R.id.lv);
		// Row 1 is 李四, c2, whose userName is ME. Deleting it needs only the confirmation dialog.
		swipeLeft(lv, 1);
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The delete request names the card by cardId. Afterwards the list drops to three rows and
		// 王五 moves up to position 1.
		assertEquals("c2", form(request("user/deleteBusinessCard.do")).get("cardId"));
		waitFor(() -> "删除成功".equals(toast()));
		assertEquals(3, lv.getAdapter().getItemCount());
		assertEquals("王五", name(lv, 1));
	}

	@Test
	public void anotherOnesCardInAnOrganisationWhereIAmNoAdminCannotBeDeleted() {
		// Stores organisation 7 and role 3 for ME before opening. The list request then carries
		// companyId 7, and with this role another person's card cannot be removed.
		MyApplication.getInstance().getSP().edit().putString(ME + "_current_company_id", "7")
				.putString(ME + "_current_company_role", "3").commit();
		CardholderCenterActivity a = openWithCards();
		RecyclerView lv = a.findViewById(R.id.lv);
		// The dialog current before the swipe. After the refused delete the same one must still be
		// current, which proves no confirmation dialog was opened.
		Dialog before = dialog();
		// Row 2 is 王五, whose userName is not ME.
		swipeLeft(lv, 2);
		tap(lv, 2, R.id.tv_item_bgaswipe_delete);

		assertEquals("你没有权限删除", toast());
		assertEquals(before, dialog());
		assertEquals("7", form(request("user/getBusinessCardStoreList.do")).get("companyId"));
		// No delete request is recorded at all.
		assertNull(last("user/deleteBusinessCard.do"));
	}

	@Test
	public void aPhotographedCardIsReadByTheServerAndOpensInTheEditor() throws Exception {
		CardholderCenterActivity a = openWithCards();
		answer("card/uploadAliCard.do", ok("{\"id\":\"n9\",\"realName\":\"赵六\",\"companyName\":\"某公司\"}", "[]"));
		// The floating button opens CropActivity with an aspect of 855 by 541 for the card photo.
		click(a, R.id.fab);
		Intent crop = nextStarted();
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(855, crop.getIntExtra("ratio_width", 0));
		assertEquals(541, crop.getIntExtra("ratio_height", 0));

		// A small temporary file whose path comes back from the crop as IMAGE_PATH. Receiving that
		// result starts the upload.
		File photo = File.createTempFile("card", ".jpg");
		Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
		RecordedRequest upload = request("card/uploadAliCard.do");
		assertEquals(ME, form(upload).get("userName"));
		// The multipart body must hold the file under the field icon with its own file name.
		// clone() reads a copy of the okio buffer, so the recorded body is not consumed.
		assertTrue(upload.getBody().clone().readUtf8().contains("name=\"icon\"; filename=\"" + photo.getName() + "\""));

		// The editor starts only after the upload reply is handled, so the test waits for an
		// intent before taking it. Its entity is built from the reply's card, n9 赵六.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent editor = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), editor.getComponent().getClassName());
		UinUserBusinessCard card = (UinUserBusinessCard) editor.getSerializableExtra("entity");
		assertEquals("n9", card.getId());
		assertEquals("赵六", card.getRealName());
	}

	@Test
	public void theAddMenuReadsACardFromTheAlbumOrCreatesOneByHand() throws Exception {
		CardholderCenterActivity a = openWithCards();
		answer("card/uploadAliCard.do", ok("{\"id\":\"n9\",\"realName\":\"赵六\"}", "[]"));
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		menu(a, R.id.action_add);
		// The album choice starts an ACTION_PICK intent. Returning a file Uri from it uploads that
		// image just as the cropped photo was uploaded.
		clickText(dialog().getWindow().getDecorView(), "从相册选择");
		Intent pick = nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File photo = File.createTempFile("card", ".jpg");
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(ME, form(request("card/uploadAliCard.do")).get("userName"));
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent editor = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), editor.getComponent().getClassName());
		// Unlike the photo path, this editor gets only the uploaded card's id, as cardId, together
		// with isCreate.
		assertEquals("n9", editor.getStringExtra("cardId"));
		assertTrue(editor.getBooleanExtra("isCreate", false));

		menu(a, R.id.action_add);
		// 创建模式 opens the editor with no cardId but still with isCreate, so saving creates a new
		// card.
		clickText(dialog().getWindow().getDecorView(), "创建模式");
		later();
		editor = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), editor.getComponent().getClassName());
		assertNull(editor.getStringExtra("cardId"));
		assertTrue(editor.getBooleanExtra("isCreate", false));

		EditNameCardActivity card = open(EditNameCardActivity.class, editor);
		((EditText) card.findViewById(R.id.tv_name)).setText("钱七");
		((EditText) card.findViewById(R.id.tv_ora)).setText("丙公司");
		((EditText) card.findViewById(R.id.tv_job)).setText("顾问");
		// Clicks phone_Et before the first row of phoneListView is edited. The number typed into
		// that row is sent as mobileNo.
		click(card, R.id.phone_Et);
		android.widget.ListView phones = card.findViewById(R.id.phoneListView);
		((EditText) phones.getAdapter().getView(0, null, phones).findViewById(R.id.tv_phone)).setText("13700000007");
		answer("user/saveOrUpdateCard.do", ok("{\"id\":\"n7\"}", "[]"));
		click(card, R.id.saveBtn);
		Map<String, String> sent = form(request("user/saveOrUpdateCard.do"));
		// A new card is saved with no id field. isMine and companyId go as 0, and userName goes as
		// ME.
		assertFalse(sent.containsKey("id"));
		assertEquals("钱七", sent.get("realName"));
		assertEquals("丙公司", sent.get("companyName"));
		assertEquals("顾问", sent.get("positionName"));
		assertEquals("13700000007", sent.get("mobileNo"));
		assertEquals("0", sent.get("isMine"));
		assertEquals("0", sent.get("companyId"));
		assertEquals(ME, sent.get("userName"));
	}

	@Test
	public void theManageSheetKeepsTheSortChoiceAndLeadsToGroupingAndCopying() {
		CardholderCenterActivity a = openWithCards();
		click(a, R.id.mgrTv);
		View sheet = dialog().getWindow().getDecorView();
		// Choosing selec1 stores the sort choice under namecard_sort_id as the view id followed by
		// namecard; an id of 5 would be stored as 5namecard. It also reloads the list, which is
		// why the test waits for a second list request.
		sheet.findViewById(R.id.selec1).performClick();
		idle();
		assertEquals(R.id.selec1 + "namecard", MyApplication.getInstance().getSP().getString("namecard_sort_id", ""));
		waitFor(() -> requests.stream().filter(r -> r.getPath().endsWith("user/getBusinessCardStoreList.do")).count() == 2);

		click(a, R.id.mgrTv);
		sheet = dialog().getWindow().getDecorView();
		// On reopening, the sheet marks the stored choice by giving selec1 a background.
		assertNotNull(sheet.findViewById(R.id.selec1).getBackground());
		clickText(sheet, "添加到分组");
		Intent group = nextStarted();
		assertEquals(SelectCardGroupListActivity.class.getName(), group.getComponent().getClassName());
		click(a, R.id.mgrTv);
		clickText(dialog().getWindow().getDecorView(), "名片复制");
		assertEquals(SelectCardToCompanyActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void sendingOrCallingACardWithoutANumberSaysSo() {
		CardholderCenterActivity a = openWithCards();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Row 2 is 王五, whose card has no mobileNo. The first entry of the row's action grid
		// reports the missing number in a toast.
		row(lv, 2, R.id.bmb3).performClick();
		idle();
		grid(dialog().getWindow().getDecorView()).getChildAt(0).performClick();
		idle();
		assertEquals("联系电话不存在", toast());
	}

	@Test
	public void aCardSavedToContactsKeepsEachOfItsNumbers() {
		login(ME);
		// A single card whose mobileNo holds two numbers separated by a comma. The list still has
		// two rows, with the default-card row at 0 even though the reply has no default card.
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"13900000001\",\"mobileNo\":\"13900000001,13900000002\"}]"));
		CardholderCenterActivity a = open(CardholderCenterActivity.class);
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		later();
		// Drains any intents started while opening, so the next nextStarted returns the one caused
		// by the row menu.
		while (nextStarted() != null) {
		}
		row(lv, 1, R.id.bmb3).performClick();
		idle();
		// The fourth grid entry saves the card to contacts. The first number goes in PHONE and the
		// second in SECONDARY_PHONE.
		grid(dialog().getWindow().getDecorView()).getChildAt(3).performClick();
		idle();
		Intent contact = nextStarted();
		assertEquals(Intent.ACTION_INSERT, contact.getAction());
		assertEquals("13900000001", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		assertEquals("13900000002", contact.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
	}

	/**
	 * Depth-first search of the view tree for the first GridLayout, returning null when there is
	 * none. It is used to find the action grid inside the row-menu dialog.
	 */
	private static GridLayout grid(View v) {
		if (v instanceof GridLayout) {
			return (GridLayout) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				GridLayout found = grid(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
