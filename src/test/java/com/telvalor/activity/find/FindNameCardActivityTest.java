/*
 * Tests the stored business-card finder. A typed name is sent with the user's phone number and
 * company id, the matching card is listed, and tapping its row opens the card editor with that
 * card. A second test opens the field filter and checks that the trade and speciality lists follow
 * the nested category tree.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindNameCardActivityTest extends SocialTestBase {

	@Test
	public void aStoredCardFoundByNameOpensInTheCardEditor() {
		me("13800000001", "u-1");
		// Places the user in company c-1, because that company id must travel with the search.
		inCompany("13800000001", "c-1", "1");
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c-2\",\"sort\":\"Z\",\"realName\":\"赵六\",\"companyName\":\"乙公司\",\"userName\":\"13900000009\"}]"));
		FindNameCardActivity a = open(FindNameCardActivity.class);
		((EditText) a.findViewById(R.id.query)).setText("赵");
		later(600);
		Map<String, String> asked = sentWith("user/getBusinessCardStoreList.do", "realName", "赵");
		assertEquals("13800000001", asked.get("currentUserName"));
		assertEquals("c-1", asked.get("companyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("赵六"));

		// Tapping row 0's layout must start the editor with the card object as "entity", id c-2.
		tap(list, 0, R.id.list_itease_layout);
		Intent edit = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("c-2", ((UinUserBusinessCard) edit.getSerializableExtra("entity")).getId());
	}

	@Test
	public void theLastTradeOfAFieldListsItsOwnSpecialities() {
		me("13800000001", "u-1");
		answer("category/list.do", ok(null, "[{\"name\":\"IT\",\"children\":[{\"name\":\"软件\",\"children\":[{\"name\":\"游戏\"}]},"
				+ "{\"name\":\"硬件\",\"children\":[{\"name\":\"芯片\"}]}]}]"));
		FindNameCardActivity a = open(FindNameCardActivity.class);
		request("category/list.do");
		// Picking the field IT fills the trades list. Index 1 holds its first child 软件, so the
		// list carries one entry ahead of the children.
		filter(a.getWindow().getDecorView(), "行业", "IT");
		ListView trades = a.findViewById(R.id.listView2);
		assertEquals("软件", trades.getAdapter().getItem(1));
		// Clicks the last trade, 硬件. performItemClick needs the child view, whose index is the
		// adapter position minus the first visible position.
		int last = trades.getAdapter().getCount() - 1;
		trades.performItemClick(trades.getChildAt(last - trades.getFirstVisiblePosition()), last, trades.getItemIdAtPosition(last));
		ListView specialities = a.findViewById(R.id.listView3);
		// The specialities must belong to 硬件, so its first child 芯片 sits at index 1, not 游戏 from
		// 软件.
		assertEquals("芯片", specialities.getAdapter().getItem(1));
	}
}
