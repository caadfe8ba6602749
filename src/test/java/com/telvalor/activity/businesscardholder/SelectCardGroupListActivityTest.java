/*
 * Tests the picker that adds business cards to card groups. openPicker logs in without a company
 * and stubs three cards, the first owned by the user, plus two groups. It opens the picker in
 * selection mode and waits for four list items and the group load. One test ticks two cards and a
 * group and checks the add request. The other checks the two refusals and that nothing is sent.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Adding cards to groups: tick cards, then the groups they go to. */
public class SelectCardGroupListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	private SelectCardGroupListActivity openPicker() {
		login(ME, "u1");
		// Only the first card's userName matches the logged-in user; the others carry "1".
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"" + ME + "\"},"
				+ "{\"id\":\"c2\",\"realName\":\"李四\",\"userName\":\"1\"},{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"1\"}]"));
		answer("uinCardCompanyRef/countGroup.do", ok(null, "[{\"id\":\"g1\",\"name\":\"客户\",\"countSize\":1},{\"id\":\"g2\",\"name\":\"同事\",\"countSize\":0}]"));
		SelectCardGroupListActivity a = open(SelectCardGroupListActivity.class, intent(SelectCardGroupListActivity.class).putExtra("isSelected", true));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Three cards yield four items; rows 1 and 3 turn out to be cards c2 and c3, as the sent
		// ids show.
		waitFor(() -> lv.getAdapter().getItemCount() == 4);
		request("uinCardCompanyRef/countGroup.do");
		later();
		return a;
	}

	@Test
	public void tickedCardsAreAddedToTheChosenGroups() {
		SelectCardGroupListActivity a = openPicker();
		RecyclerView lv = a.findViewById(R.id.lv);
		tap(lv, 1, R.id.list_itease_layout);
		tap(lv, 3, R.id.list_itease_layout);
		// A ticked row shows its selected-background image.
		assertEquals(View.VISIBLE, row(lv, 3, R.id.iv_bg_selected).getVisibility());
		answer("uinCardCompanyRef/addCardToGroup.do", ok(null, "[]").replace("成功", "添加成功"));
		click(a, R.id.addBtn);
		// The dialog lists groups as checkboxes by name; checking 同事 selects group g2.
		checkBox("同事").setChecked(true);
		clickText(dialog().getWindow().getDecorView(), "确定");

		Map<String, String> sent = form(request("uinCardCompanyRef/addCardToGroup.do"));
		// Ticked card ids are sent joined by commas.
		assertEquals("c2,c3", sent.get("cardIds"));
		assertEquals("g2", sent.get("groupIds"));
		// No company was joined, so companyId is "0".
		assertEquals("0", sent.get("companyId"));
		assertEquals(ME, sent.get("userName"));
		waitFor(() -> "添加成功".equals(toast()));
		// The screen finishes after a successful add.
		assertTrue(a.isFinishing());
	}

	@Test
	public void cardsAndAGroupMustBeChosen() {
		SelectCardGroupListActivity a = openPicker();
		RecyclerView lv = a.findViewById(R.id.lv);
		click(a, R.id.addBtn);
		// With nothing ticked the add button refuses before any dialog opens.
		assertEquals("请选择要分组的名片", toast());

		// Row 1 is tapped twice, which unticks it, so only row 2 stays ticked and the card check
		// passes.
		tap(lv, 2, R.id.list_itease_layout);
		tap(lv, 1, R.id.list_itease_layout);
		tap(lv, 1, R.id.list_itease_layout);
		click(a, R.id.addBtn);
		clickText(dialog().getWindow().getDecorView(), "确定");
		// With cards ticked but no group checked, 确定 is refused with its own message.
		assertEquals("请选择分组", toast());
		// Neither refusal sends the add request.
		assertNull(last("uinCardCompanyRef/addCardToGroup.do"));
	}
}
