/*
 * Opens ChooseMemberActivity with a JSON member list in the model extra and checks the search box
 * against it. The first test types z, taps the single match, and expects result code 1001 with the
 * nickname and the unchanged start extra. The second long-presses a member, confirms removal, and
 * types a search before the kick-out reply is handled, checking that the filtered list still shows
 * the remaining match.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** The @ picker of a group chat: a searched member's nickname goes back to the chat. */
public class ChooseMemberActivityTest extends ListTestBase {

	@Test
	public void aSearchedMemberIsReturnedWithTheAtPosition() {
		login("13800000000", "u-1");
		// Of the two members, typing z leaves only 张三.
		String members = "[{\"id\":\"1\",\"nickName\":\"张三\",\"mobile\":\"13900000001\",\"sortLetters\":\"Z\"},"
				+ "{\"id\":\"2\",\"nickName\":\"李四\",\"mobile\":\"13900000002\",\"sortLetters\":\"L\"}]";
		ChooseMemberActivity a = open(ChooseMemberActivity.class, intent(ChooseMemberActivity.class)
				.putExtra("model", members).putExtra("groupRole", 1).putExtra("groupId", "g-1").putExtra("start", 3));
		ListView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> {
			later();
			return list.getAdapter().getCount() == 2 && shows(list, "张三");
		});
		((EditText) a.findViewById(R.id.query)).setText("z");
		later();
		assertEquals(1, list.getAdapter().getCount());
		// Position 0 of the filtered list is the only match.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(a.isFinishing());
		assertEquals(1001, shadowOf(a).getResultCode());
		Intent back = shadowOf(a).getResultIntent();
		assertEquals("张三", back.getStringExtra("nickName"));
		assertEquals(3, back.getIntExtra("start", 0));
	}

	@Test
	public void aMemberRemovedWhileTheListIsSearchedLeavesTheOthersListed() {
		login("13800000000", "u-1");
		answer("circle/kickOutCircle.do", ok(null, "[]"));
		String members = "[{\"id\":\"1\",\"nickName\":\"张三\",\"mobile\":\"13900000001\",\"groupRole\":0},"
				+ "{\"id\":\"2\",\"nickName\":\"李四\",\"mobile\":\"13900000002\",\"groupRole\":0}]";
		ChooseMemberActivity a = open(ChooseMemberActivity.class, intent(ChooseMemberActivity.class)
				.putExtra("model", members).putExtra("groupRole", 1).putExtra("groupId", "g-1"));
		ListView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> {
			later();
			return list.getAdapter().getCount() == 2 && shows(list, "李四");
		});
		// The first row is 李四, whose mobile 13900000002 is sent as userName in the kick-out
		// request.
		list.getChildAt(0).performLongClick();
		idle();
		choose("确定");
		// the user searches for 张三 before the server answers
		((EditText) a.findViewById(R.id.query)).setText("z");
		assertEquals("13900000002", form(request("circle/kickOutCircle.do")).get("userName"));
		// After the reply, the filtered view still holds exactly 张三: removing 李四 must neither undo
		// the search nor drop the match.
		later();
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(shows(list, "张三"));
	}
}
