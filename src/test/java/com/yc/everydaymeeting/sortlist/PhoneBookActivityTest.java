/*
 * Serves a company phone book with 张三 registered (isReg "1") and 李四 not registered (isReg "0"). 添加
 * on 张三 must send that number as friendUserName to addFriend. 邀请 on 李四 must send that number as
 * mobile to inviteReg.
 */
package com.yc.everydaymeeting.sortlist;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** The organisation's phone book: registered contacts are added as friends, the others invited. */
public class PhoneBookActivityTest extends ListTestBase {

	@Test
	public void addingAndInvitingSendTheContactsNumbers() {
		login("13800000000", "u-1");
		inCompany("13800000000", "55", "1");
		answer("user/getCompanyMobileBook.shtml", ok(null, "[{\"nickName\":\"张三\",\"mobileName\":\"张三\",\"mobile\":\"13900000001\",\"isReg\":\"1\"},"
				+ "{\"nickName\":\"李四\",\"mobileName\":\"李四\",\"mobile\":\"13900000002\",\"isReg\":\"0\"}]"));
		PhoneBookActivity a = open(PhoneBookActivity.class, intent(PhoneBookActivity.class).putExtra("type", 1));
		ListView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> {
			later();
			return shows(list, "张三") && shows(list, "李四");
		});
		// The button labels hold four spaces between their characters, and the text must match
		// them exactly.
		clickText(list, "添    加");
		assertEquals("13900000001", form(request("circle/addFriend.shtml")).get("friendUserName"));
		later();
		clickText(list, "邀    请");
		assertEquals("13900000002", form(request("circle/inviteReg.do")).get("mobile"));
	}
}
