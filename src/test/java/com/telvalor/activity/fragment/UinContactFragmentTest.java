/*
 * Checks picking one new handler for a received matter from the user's circle friends. The picker
 * is opened with isSingle single, type 3 and the matter id. Its list first shows an address book
 * menu, then the friends fetched for the user, in pinyin order. Two picks leave a single member.
 * Saving finishes the activity with result code 2 and that one user under memberlist.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class UinContactFragmentTest extends FragmentTestBase {

	@Test
	public void oneCircleFriendIsPickedAsTheMattersNewHandlerAndASecondPickReplacesHim() {
		answer("circle/myFiendList.shtml", ok(null, "[{\"id\":\"u7\",\"userName\":\"13900000001\",\"nickName\":\"李四\"},"
				+ "{\"id\":\"u8\",\"userName\":\"13900000002\",\"nickName\":\"张三\"}]"));
		signIn();
		// as a received matter is handed on to someone else
		UinContactActivity a = open(UinContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), UinContactActivity.class)
				.putExtra("isSingle", "single").putExtra("type", 3).putExtra("matterId", "m1"));
		UinContactFragment f = find(a, UinContactFragment.class);
		RecyclerView lv = f.getView().findViewById(R.id.recyclerView);
		// the list's first row is the address book menu
		press(text(row(lv, 0), "我的圈友"));
		assertEquals("u1", form(request("circle/myFiendList.shtml")).get("userId"));
		// Two friends come back, and because the menu holds row 0, they sit at rows 1 and 2.
		waitFor(() -> rows(lv) == 2);
		// in pinyin order
		assertEquals("李四", ((TextView) row(lv, 1).findViewById(R.id.name)).getText().toString());

		// Row 1 is u7 and row 2 is u8 by the order asserted above, so after both taps only u8
		// should remain.
		row(lv, 1).findViewById(R.id.list_itease_layout).performClick();
		idle();
		row(lv, 2).findViewById(R.id.list_itease_layout).performClick();
		idle();
		// a second pick replaces the first
		assertEquals(1, a.getMemberList().size());

		// The toolbar's save item hands the picks back to the caller.
		a.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);
		assertTrue(a.isFinishing());
		assertEquals(2, shadowOf(a).getResultCode());
		List<UserModel> picked = (List<UserModel>) shadowOf(a).getResultIntent().getSerializableExtra("memberlist");
		assertEquals(1, picked.size());
		// u8 with its own userName shows that the later pick is returned, not the first.
		assertEquals("u8", picked.get(0).getId());
		assertEquals("13900000002", picked.get(0).getUserName());
	}
}
