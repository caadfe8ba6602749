package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** The cards of one group (from the group screen) and the smart lists (recent, viewed, ungrouped). */
public class CardGroupListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String CARDS = "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"" + ME + "\"},"
			+ "{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"13900000003\"}]";

	@Test
	public void aGroupsCardsAreListedAndOneIsTakenOutOfTheGroup() {
		login(ME, "u1");
		inCompany(ME, "7", "3");
		answer("uinUserBusinessCard/getCardsList.do", ok(null, CARDS));
		CardGroupListActivity a = open(CardGroupListActivity.class, intent(CardGroupListActivity.class)
				.putExtra("id", "g1").putExtra("title", "客户"));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		Map<String, String> asked = form(request("uinUserBusinessCard/getCardsList.do"));
		assertEquals("g1", asked.get("userCompanyRefId"));
		assertEquals("7", asked.get("companyId"));
		assertEquals(ME, asked.get("userName"));

		answer("uinUserBusinessCard/getCardsList.do", ok(null, CARDS.substring(0, CARDS.indexOf("},") + 1) + "]"));
		answer("uinUserBusinessCard/removeCardRef.do", ok(null, "[]").replace("成功", "已移出"));
		swipeLeft(lv, 2);
		tap(lv, 2, R.id.tv_item_bgaswipe_delete);
		assertEquals("你没有权限删除", toast());
		swipeLeft(lv, 1);
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Map<String, String> removed = form(request("uinUserBusinessCard/removeCardRef.do"));
		assertEquals("c1", removed.get("userId"));
		assertEquals("g1", removed.get("userCompanyRefId"));
		assertEquals("7", removed.get("companyId"));
		waitFor(() -> "已移出".equals(toast()));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		assertEquals("王五", ((TextView) row(lv, 1, R.id.tv_name)).getText().toString());
	}

	@Test
	public void theViewedLastMonthListAsksByUserId() {
		login(ME, "u1");
		answer("user/getCardListOnType.do", ok(null, CARDS));
		ChooseCardListActivity a = open(ChooseCardListActivity.class, intent(ChooseCardListActivity.class)
				.putExtra("type", "0").putExtra("title", "近30天看过的名片"));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		Map<String, String> asked = form(request("user/getCardListOnType.do"));
		assertEquals("0", asked.get("type"));
		assertEquals("u1", asked.get("userName"));
		assertEquals(ME, asked.get("currentUserName"));
		assertEquals("0", asked.get("companyId"));
		assertEquals("张三", ((TextView) row(lv, 2, R.id.tv_name)).getText().toString());
	}
}
