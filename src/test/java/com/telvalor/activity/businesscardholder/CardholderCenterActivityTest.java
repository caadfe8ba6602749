package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CardholderCenterActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String CARDS = "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"13900000001\"},"
			+ "{\"id\":\"c2\",\"realName\":\"李四\",\"userName\":\"" + ME + "\"},"
			+ "{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"13900000003\"}]";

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

	private static String name(RecyclerView lv, int position) {
		return ((TextView) row(lv, position, R.id.tv_name)).getText().toString();
	}

	@Test
	public void showsMyCardsSortedByPinyinAndSearchesByName() {
		CardholderCenterActivity a = openWithCards();
		Map<String, String> sent = form(request("user/getBusinessCardStoreList.do"));
		assertEquals(ME, sent.get("currentUserName"));
		assertEquals(ME, sent.get("userName"));
		assertEquals("0", sent.get("companyId"));
		assertEquals("", sent.get("realName"));

		RecyclerView lv = a.findViewById(R.id.lv);
		assertEquals("名片（3张）", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		assertEquals("李四", name(lv, 1));
		assertEquals("王五", name(lv, 2));
		assertEquals("张三", name(lv, 3));
		lv.scrollToPosition(0);
		later();
		assertEquals("默认名片", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"1\"}]"));
		((EditText) a.findViewById(R.id.search_view)).setText("张");
		waitFor(() -> "张".equals(form(last("user/getBusinessCardStoreList.do")).get("realName")));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
	}

	@Test
	public void swipeDeletesMyOwnCard() {
		CardholderCenterActivity a = openWithCards();
		answer("user/deleteBusinessCard.do", ok(null, "[]").replace("成功", "删除成功"));
		RecyclerView lv = a.findViewById(R.id.lv);
		swipeLeft(lv, 1);
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertEquals("c2", form(request("user/deleteBusinessCard.do")).get("cardId"));
		waitFor(() -> "删除成功".equals(toast()));
		assertEquals(3, lv.getAdapter().getItemCount());
		assertEquals("王五", name(lv, 1));
	}

	@Test
	public void anotherOnesCardInAnOrganisationWhereIAmNoAdminCannotBeDeleted() {
		MyApplication.getInstance().getSP().edit().putString(ME + "_current_company_id", "7")
				.putString(ME + "_current_company_role", "3").commit();
		CardholderCenterActivity a = openWithCards();
		RecyclerView lv = a.findViewById(R.id.lv);
		Dialog before = dialog();
		swipeLeft(lv, 2);
		tap(lv, 2, R.id.tv_item_bgaswipe_delete);

		assertEquals("你没有权限删除", toast());
		assertEquals(before, dialog());
		assertEquals("7", form(request("user/getBusinessCardStoreList.do")).get("companyId"));
		assertNull(last("user/deleteBusinessCard.do"));
	}
}
