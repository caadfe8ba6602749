/*
 * Opens the smart list with type 0 and checks the request it sends. The second login value, u1,
 * goes as userName, while currentUserName stays the phone number ME, and companyId is 0 because no
 * organisation is set. The test also checks that the two cards are listed after a leading row.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** The smart card lists (recently added, viewed in the last 30 days, ungrouped) from the group screen. */
public class ChooseCardListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String CARDS = "[{\"id\":\"c1\",\"realName\":\"王五\",\"userName\":\"" + ME + "\"},"
			+ "{\"id\":\"c3\",\"realName\":\"张三\",\"userName\":\"13900000003\"}]";

	@Test
	public void theViewedLastMonthListAsksByUserId() {
		login(ME, "u1");
		answer("user/getCardListOnType.do", ok(null, CARDS));
		ChooseCardListActivity a = open(ChooseCardListActivity.class, intent(ChooseCardListActivity.class)
				.putExtra("type", "0").putExtra("title", "近30天看过的名片"));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Three rows: one leading row plus the two cards in the reply, so 张三 ends up at position
		// 2.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		Map<String, String> asked = form(request("user/getCardListOnType.do"));
		assertEquals("0", asked.get("type"));
		assertEquals("u1", asked.get("userName"));
		assertEquals(ME, asked.get("currentUserName"));
		assertEquals("0", asked.get("companyId"));
		assertEquals("张三", ((TextView) row(lv, 2, R.id.tv_name)).getText().toString());
	}
}
