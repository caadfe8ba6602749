/*
 * Tests the friends and phone-book screen. The friend list is fetched for the signed-in user and
 * sorted by pinyin, and a row's message button opens a chat. A stub contacts provider supplies two
 * numbers: choosing the phone book from the title dialog uploads them and lists the server's
 * matches. The search control then narrows the list to registered people, who can be added in a
 * single request. The last test checks that typing a query, or clearing it, keeps that narrowed
 * list.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.im.ui.ChatActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FindMyBookActivityTest extends SocialTestBase {

	/** The phone's address book: two people. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores the Uri, selection and sort and returns the same two rows for any query.
		 * MatrixCursor.addRow rejects a row whose length differs from the column count, so the
		 * caller's projection must have exactly two columns; the first gets the name and the
		 * second the number.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(projection);
			// Numbers are written with dashes and spaces so the test can check they are sent as
			// bare digits, for example 139-0000-0003 becoming 13900000003.
			c.addRow(new Object[]{"王五", "139-0000-0003"});
			c.addRow(new Object[]{"赵六", "139 0000 0004"});
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void myFriendsAreListedByPinyinAndOneTapOpensTheChat() {
		me("13800000001", "u-1");
		answer("circle/myFiendList.shtml", ok(null, "[{\"id\":\"u-3\",\"userName\":\"13900000003\",\"nickName\":\"张三\"},"
				+ "{\"id\":\"u-2\",\"userName\":\"13900000002\",\"nickName\":\"李四\"}]"));
		FindMyBookActivity a = open(FindMyBookActivity.class);
		// The friend list must be requested with the user's id as userId.
		assertEquals("u-1", form(request("circle/myFiendList.shtml")).get("userId"));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		String rows = rows(list);
		// 李四 (Li) must sort before 张三 (Zhang) even though the reply lists 张三 first; the row text
		// serves as the failure message.
		assertTrue(rows, rows.indexOf("李四") < rows.indexOf("张三"));

		// Row 0 is therefore 李四, so the chat must open with that friend's phone number 13900000002
		// as identify.
		tap(list, 0, R.id.message);
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000002", chat.getStringExtra("identify"));
	}

	@Test
	public void thePhoneBookIsSentForMatchingAndRegisteredPeopleAreAddedInOneGo() {
		me("13800000001", "u-1");
		// Registers the stub under the contacts authority and grants both contact permissions, so
		// reading the phone book goes through the stub.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
		answer("user/getMobileBook.shtml", ok(null, "[{\"mobile\":\"13900000003\",\"nickName\":\"王五\",\"isReg\":\"1\",\"isFriend\":0},"
				+ "{\"mobile\":\"13900000005\",\"nickName\":\"钱七\",\"isReg\":\"1\",\"isFriend\":0},"
				+ "{\"mobile\":\"13900000004\",\"nickName\":\"赵六\",\"isReg\":\"0\",\"isFriend\":0}]"));
		FindMyBookActivity a = open(FindMyBookActivity.class);
		click(a, R.id.toolbar_title);
		clickInDialog("手机通讯录");

		// The upload carries the user's phone number and a JSON array mobileBook in provider
		// order, with the dashed and spaced numbers reduced to digits.
		Map<String, String> sent = form(request("user/getMobileBook.shtml"));
		assertEquals("13800000001", sent.get("userName"));
		JSONArray book = JSON.parseArray(sent.get("mobileBook"));
		assertEquals("13900000003", book.getJSONObject(0).getString("mobile"));
		assertEquals("13900000004", book.getJSONObject(1).getString("mobile"));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		// Only 13900000004 has isReg "0", and its row shows the number with the unregistered
		// marker.
		assertTrue(rows(list).contains("手机号：13900000004（未注册）"));

		// Opening the search control and picking entry 1 drops the unregistered row, taking the
		// count from 3 to 2. The save action must then be visible.
		click(a, R.id.root_search);
		pick(1);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		Toolbar toolbar = a.findViewById(R.id.toolbar);
		assertTrue(toolbar.getMenu().findItem(R.id.action_save).isVisible());
		toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
		// One add-friends request sends both registered numbers comma-joined, 13900000005 then
		// 13900000003, together with the user's id.
		sent = form(request("circle/addFriends.shtml"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("13900000005,13900000003", sent.get("friendUserName"));
		waitFor(() -> "添加好友申请已发送".equals(toast()));
	}

	@Test
	public void aSearchInThePhoneBookKeepsToTheRegisteredPeopleChosen() {
		me("13800000001", "u-1");
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
		answer("user/getMobileBook.shtml", ok(null, "[{\"mobile\":\"13900000003\",\"nickName\":\"王五\",\"isReg\":\"1\",\"isFriend\":0},"
				+ "{\"mobile\":\"13900000004\",\"nickName\":\"赵六\",\"isReg\":\"0\",\"isFriend\":0}]"));
		FindMyBookActivity a = open(FindMyBookActivity.class);
		click(a, R.id.toolbar_title);
		clickInDialog("手机通讯录");
		request("user/getMobileBook.shtml");
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		// Two matches come back, only one registered; after entry 1 of the search control is
		// picked, only 13900000003 remains.
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		click(a, R.id.root_search);
		pick(1);
		waitFor(() -> list.getAdapter().getItemCount() == 1);

		android.widget.EditText query = a.findViewById(R.id.query);
		// The query "139" matches both stored numbers, yet the count stays at 1. Clearing the
		// query must not bring the unregistered row back either.
		query.setText("139");
		idle();
		assertEquals(1, list.getAdapter().getItemCount());
		assertTrue(rows(list).contains("13900000003"));
		query.setText("");
		idle();
		assertEquals(1, list.getAdapter().getItemCount());
	}
}
