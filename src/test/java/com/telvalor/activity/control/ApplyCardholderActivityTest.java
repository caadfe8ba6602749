/*
 * Follows one card-holder application from list to answer. The applicant row's add button starts
 * the card list for a result in select mode, with the applicant attached. The card id that comes
 * back is then posted together with the applicant's ids.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

public class ApplyCardholderActivityTest extends ControlTestBase {

	@Test
	public void anApplicantIsAnsweredWithAPickedCard() {
		login("13800000000");
		answer("user/getApplyCardholder.do", ok(null, "[{\"id\":\"u7\",\"userName\":\"13900000007\",\"nickName\":\"王五\",\"mobileNo\":\"13900000007\"}]"));
		ApplyCardholderActivity a = open(ApplyCardholderActivity.class);
		assertEquals("13800000000", form(request("user/getApplyCardholder.do")).get("userName"));
		RecyclerView lv = (RecyclerView) a.findViewById(R.id.lv);
		waitShown(() -> text(lv, "王五") != null);

		tapRow(lv, 0, R.id.addBtn, false);
		ShadowActivity.IntentForResult cards = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(NameCardListActivity.class.getName(), cards.intent.getComponent().getClassName());
		assertTrue(cards.intent.getBooleanExtra("isSelect", false));
		UserModel applicant = (UserModel) cards.intent.getSerializableExtra("e");
		assertEquals("u7", applicant.getId());

		answer("user/ApplyCardholder.do", done("已发送"));
		// The picker's answer is simulated with result code 1003 and an intent that carries cardId
		// card9 and the same applicant under e.
		shadowOf(a).receiveResult(cards.intent, 1003, new Intent().putExtra("cardId", "card9").putExtra("e", applicant));
		Map<String, String> sent = form(request("user/ApplyCardholder.do"));
		assertEquals("u7", sent.get("id"));
		assertEquals("card9", sent.get("cardId"));
		// mUser carries the applicant's userName and userName carries the logged-in number, so
		// both sides appear in one request.
		assertEquals("13900000007", sent.get("mUser"));
		assertEquals("13800000000", sent.get("userName"));
		waitFor(() -> "已发送".equals(toast()));
	}
}
