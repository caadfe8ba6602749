/*
 * Tests copying business cards into organisations. openCopy logs in as a member of company "7" and
 * stubs two cards plus the given reply for the joined-organisations list. It opens in selection
 * mode and waits for three items and that list's request. The success test ticks one card, checks
 * an organisation and 私人, and verifies the copy request. The failure test shows that a failed
 * organisation load blocks the copy dialog.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Copying cards into my organisations (or "私人"). */
public class SelectCardToCompanyActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	private SelectCardToCompanyActivity openCopy(String companies) {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"" + ME + "\"},"
				+ "{\"id\":\"c2\",\"realName\":\"李四\",\"userName\":\"1\"}]"));
		answer("user/myJoinCompanys.do", companies);
		SelectCardToCompanyActivity a = open(SelectCardToCompanyActivity.class, intent(SelectCardToCompanyActivity.class).putExtra("isSelected", true));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Two cards give three items in the list.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		request("user/myJoinCompanys.do");
		later();
		return a;
	}

	@Test
	public void tickedCardsAreCopiedIntoTheChosenOrganisations() {
		SelectCardToCompanyActivity a = openCopy(ok(null, "[{\"companyId\":\"15\",\"companyName\":\"甲公司\"},{\"companyId\":\"16\",\"companyName\":\"乙公司\"}]"));
		Map<String, String> asked = form(request("user/myJoinCompanys.do"));
		// The organisation list is asked for with page "-1", the user's id as both userId and
		// dutyId, and type "0".
		assertEquals("-1", asked.get("page"));
		assertEquals("u1", asked.get("userId"));
		assertEquals("u1", asked.get("dutyId"));
		assertEquals("0", asked.get("type"));

		RecyclerView lv = a.findViewById(R.id.lv);
		// Row 2 holds card c1 here, as the sent cardIds confirm.
		tap(lv, 2, R.id.list_itease_layout);
		answer("uinCardCompanyRef/addCardToCompany.do", ok(null, "[]").replace("成功", "复制成功"));
		click(a, R.id.addBtn);
		checkBox("甲公司").setChecked(true);
		// 私人 is offered next to the joined organisations and is checked along with 甲公司.
		checkBox("私人").setChecked(true);
		clickText(dialog().getWindow().getDecorView(), "确定");

		Map<String, String> sent = form(request("uinCardCompanyRef/addCardToCompany.do"));
		assertEquals("c1", sent.get("cardIds"));
		// The checked organisation's id 15 comes first, and 私人 is sent as company id "0" after it.
		assertEquals("15,0", sent.get("companyIds"));
		// companyId carries the current company "7", separate from the targets listed in
		// companyIds.
		assertEquals("7", sent.get("companyId"));
		assertEquals(ME, sent.get("userName"));
		waitFor(() -> "复制成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutTheOrganisationListNothingCanBeCopied() {
		// The organisation list request fails, so no targets are loaded.
		SelectCardToCompanyActivity a = openCopy(fail("500", "服务器错误"));
		RecyclerView lv = a.findViewById(R.id.lv);
		tap(lv, 1, R.id.list_itease_layout);
		click(a, R.id.addBtn);
		// With no organisation list, pressing add is refused with a toast instead of opening the
		// dialog.
		assertEquals("无法获取组织列表", toast());
	}
}
