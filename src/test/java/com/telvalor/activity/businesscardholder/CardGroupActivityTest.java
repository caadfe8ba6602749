/*
 * Tests the card group screen against stubbed countGroup.do answers, each group shown as a text
 * child of myGroupLayout labelled with its name and count in full-width brackets. The scope sent
 * is the user (id u1, type "user") unless a company is selected (id "7", type "company"). Adding
 * and renaming go through saveUinCardCompanyRef.do, deleting through delUinCardCompanyRef.do, and
 * taps open a group's card list or one of three smart lists with a type code.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Card groups: the group screen (list, add, rename, delete, smart lists). */
public class CardGroupActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	/**
	 * One group with 12 cards and one empty, so both the label format and a zero count show, as in
	 * "客户（12）".
	 */
	private static final String GROUPS = "[{\"id\":\"g1\",\"name\":\"客户\",\"countSize\":12},{\"id\":\"g2\",\"name\":\"同事\",\"countSize\":0}]";

	/**
	 * Waits for two children because the layout fills only after the answer arrives.
	 */
	private CardGroupActivity openGroups() {
		answer("uinCardCompanyRef/countGroup.do", ok(null, GROUPS));
		CardGroupActivity a = open(CardGroupActivity.class);
		LinearLayout groups = a.findViewById(R.id.myGroupLayout);
		waitFor(() -> groups.getChildCount() == 2);
		return a;
	}

	private static View group(CardGroupActivity a, int i) {
		return ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildAt(i);
	}

	@Test
	public void myGroupsAreShownWithTheirCountsAndANewOneIsSaved() {
		login(ME, "u1");
		CardGroupActivity a = openGroups();
		Map<String, String> asked = form(request("uinCardCompanyRef/countGroup.do"));
		assertEquals("GET", request("uinCardCompanyRef/countGroup.do").getMethod());
		assertEquals("u1", asked.get("id"));
		assertEquals("user", asked.get("type"));
		assertEquals("客户（12）", ((TextView) group(a, 0)).getText().toString());

		// The save answer's message becomes "保存成功" for the toast, and countGroup is stubbed again
		// with a third group so the refresh after saving shows three rows.
		answer("uinCardCompanyRef/saveUinCardCompanyRef.do", ok(null, "[]").replace("成功", "保存成功"));
		answer("uinCardCompanyRef/countGroup.do", ok(null, GROUPS.replace("]", ",{\"id\":\"g3\",\"name\":\"朋友\",\"countSize\":0}]")));
		click(a, R.id.addGroupBtn);
		type("朋友", "保存");
		Map<String, String> saved = form(request("uinCardCompanyRef/saveUinCardCompanyRef.do"));
		assertEquals("朋友", saved.get("name"));
		assertEquals("user", saved.get("type"));
		// With no company selected the save sends companyId "0" alongside the user id.
		assertEquals("0", saved.get("companyId"));
		assertEquals("u1", saved.get("userId"));
		waitFor(() -> "保存成功".equals(toast()));
		waitFor(() -> ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildCount() == 3);
		assertEquals("朋友（0）", ((TextView) group(a, 2)).getText().toString());
	}

	@Test
	public void anOrganisationsGroupsAreRenamedAndDeletedFromTheLongPressMenu() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		CardGroupActivity a = openGroups();
		Map<String, String> asked = form(request("uinCardCompanyRef/countGroup.do"));
		assertEquals("7", asked.get("id"));
		assertEquals("company", asked.get("type"));

		// The long press opens the menu; idling lets it show before an entry is chosen.
		group(a, 1).performLongClick();
		idle();
		choose("编辑分组");
		type("老同事", "确定");
		Map<String, String> renamed = form(request("uinCardCompanyRef/saveUinCardCompanyRef.do"));
		assertEquals("老同事", renamed.get("name"));
		// Renaming reuses the save request but adds the group's id, here "g2" for row 1.
		assertEquals("g2", renamed.get("id"));

		group(a, 0).performLongClick();
		idle();
		choose("删除分组");
		assertEquals("g1", form(request("uinCardCompanyRef/delUinCardCompanyRef.do")).get("id"));
	}

	@Test
	public void aGroupAndTheSmartListsOpenTheirCardLists() {
		login(ME, "u1");
		CardGroupActivity a = openGroups();
		group(a, 0).performClick();
		Intent list = nextStarted();
		assertEquals(CardGroupListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("g1", list.getStringExtra("id"));
		assertEquals("客户", list.getStringExtra("title"));

		// Each smart list's title paired with the type code its list receives: "最近新增" 1,
		// "近30天看过的名片" 0, "未分组" 2.
		String[][] smart = {{"最近新增", "1"}, {"近30天看过的名片", "0"}, {"未分组", "2"}};
		for (String[] s : smart) {
			clickText(a.getWindow().getDecorView(), s[0]);
			Intent choose = nextStarted();
			assertEquals(ChooseCardListActivity.class.getName(), choose.getComponent().getClassName());
			assertEquals(s[1], choose.getStringExtra("type"));
			assertEquals(s[0], choose.getStringExtra("title"));
		}
	}
}
