/*
 * Walks the card exchange by feeding results back into the screen with Robolectric's
 * receiveResult. Contacts picked come back with request code 2 and open the card list in select
 * mode for the user's own cards, with their mobiles joined; the chosen card comes back with code
 * 1003 and triggers exchangeBusinessCard.do with those numbers, the card id and the user's name.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.ListTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** Exchanging business cards with phone contacts. */
public class CardContactActivityTest extends ListTestBase {

	@Test
	public void pickedContactsGetMyChosenCardAsAnExchangeRequest() {
		login("13800000000");
		CardContactActivity a = open(CardContactActivity.class);
		clickText(a.getWindow().getDecorView(), "通讯录");
		Intent contacts = nextStarted();
		assertEquals(UinContactActivity.class.getName(), contacts.getComponent().getClassName());

		// Only mobile and nick name are set; the mobiles, in pick order, become the comma-joined
		// "userNames" extra.
		ArrayList<UserModel> picked = new ArrayList<>();
		for (String mobile : new String[] {"13900000001", "13700000002"}) {
			UserModel u = new UserModel();
			u.setMobile(mobile);
			u.setNickName("友" + mobile);
			picked.add(u);
		}
		// Request code 2 with the list under "memberlist" is the contact result this screen acts
		// on.
		shadowOf(a).receiveResult(contacts, 2, new Intent().putExtra("memberlist", picked));
		Intent cards = nextStarted();
		assertEquals(NameCardListActivity.class.getName(), cards.getComponent().getClassName());
		assertTrue(cards.getBooleanExtra("isSelect", false));
		assertTrue(cards.getBooleanExtra("isMine", false));
		assertEquals("13900000001,13700000002", cards.getStringExtra("userNames"));

		// Code 1003 carries the chosen card id "d1" and the same names; the request is read right
		// after it.
		shadowOf(a).receiveResult(cards, 1003, new Intent().putExtra("cardId", "d1").putExtra("userNames", "13900000001,13700000002"));
		Map<String, String> sent = form(request("user/exchangeBusinessCard.do"));
		assertEquals("13900000001,13700000002", sent.get("friendUserName"));
		assertEquals("d1", sent.get("cardId"));
		assertEquals("13800000000", sent.get("userName"));
		// The toast is awaited rather than read at once, since it appears only once the server
		// answers.
		waitFor(() -> "交换名片申请已发送".equals(toast()));
	}
}
