/*
 * Tests the circle member list, which is built from the member JSON passed in the model extra,
 * with groupRole deciding what a long press may do. open() waits for all three members to be
 * bound; hold() calls the long-click listener directly and then idles, so any toast or dialog is
 * in place afterwards. Removals go through a confirm dialog and a kick request, after which the
 * tests check both the visible list and the list that comes back when a search is cleared.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** A circle's members: sorted, searched, opened, removed by a manager, contacts invited. */
public class QuanMemberActivityTest extends ListTestBase {

	/**
	 * Zhang San has groupRole 2 and the other two have 0; the role 2 member is the one a manager
	 * may not remove.
	 */
	private static final String MEMBERS = "[{\"id\":\"1\",\"nickName\":\"张三\",\"mobile\":\"13900000001\",\"groupRole\":2},"
			+ "{\"id\":\"2\",\"nickName\":\"李四\",\"mobile\":\"13900000002\",\"groupRole\":0},"
			+ "{\"id\":\"3\",\"nickName\":\"王五\",\"mobile\":\"13900000003\",\"groupRole\":0}]";

	@Before
	public void signIn() {
		login("13800000000", "u-1");
	}

	/**
	 * role is an int here, unlike the string role of the notice screen.
	 */
	private QuanMemberActivity open(int role) {
		QuanMemberActivity a = open(QuanMemberActivity.class, intent(QuanMemberActivity.class)
				.putExtra("groupId", "g-1").putExtra("groupRole", role).putExtra("model", MEMBERS));
		ListView list = a.findViewById(R.id.country_lvcountry);
		waitFor(() -> {
			later();
			return list.getAdapter().getCount() == 3 && shows(list, "王五");
		});
		return a;
	}

	/**
	 * Reads the bound model rather than the row view, so order checks do not depend on which rows
	 * are laid out.
	 */
	private static String name(ListView list, int i) {
		return ((UserModel) list.getAdapter().getItem(i)).getNickName();
	}

	private static void hold(ListView list, int i) {
		// The index is passed as both position and id.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, i);
		idle();
	}

	@Test
	public void membersAreSortedByPinyinSearchedAndOpened() {
		QuanMemberActivity a = open(1);
		ListView list = a.findViewById(R.id.country_lvcountry);
		// Order follows the pinyin of the nickname: Li, Wang, Zhang.
		assertEquals("李四", name(list, 0));
		assertEquals("王五", name(list, 1));
		assertEquals("张三", name(list, 2));
		((EditText) a.findViewById(R.id.query)).setText("w");
		later();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("王五", name(list, 0));
		((EditText) a.findViewById(R.id.query)).setText("");
		later();
		// After clearing, row 1 is Wang Wu again; his mobile, not his id "3", is sent as the id
		// extra.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent profile = nextStarted();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("13900000003", profile.getStringExtra("id"));
	}

	@Test
	public void aManagerRemovesAPlainMemberButNotTheOwner() {
		QuanMemberActivity a = open(1);
		ListView list = a.findViewById(R.id.country_lvcountry);
		// Row 2 is Zhang San with role 2, so a toast appears and no dialog.
		hold(list, 2);
		assertEquals("无法删除管理员或者群主", toast());
		// Row 0 is Li Si; the kick sends his mobile as userName.
		hold(list, 0);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Map<String, String> kick = form(request("circle/kickOutCircle.do"));
		assertEquals("g-1", kick.get("groupId"));
		assertEquals("13900000002", kick.get("userName"));
		assertEquals("删除成功", toast());
		// The removed member leaves the adapter at once and the rest keep their order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("王五", name(list, 0));
		assertEquals("张三", name(list, 1));
	}

	@Test
	public void aMemberRemovedFromASearchLeavesTheOthers() {
		QuanMemberActivity a = open(1);
		ListView list = a.findViewById(R.id.country_lvcountry);
		((EditText) a.findViewById(R.id.query)).setText("w");
		later();
		// Removing the only match leaves the filtered view empty; clearing the search then shows
		// the other two, so the removal reaches the full list as well.
		hold(list, 0);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("13900000003", form(request("circle/kickOutCircle.do")).get("userName"));
		later();
		assertEquals(0, list.getAdapter().getCount());
		((EditText) a.findViewById(R.id.query)).setText("");
		later();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("李四", name(list, 0));
		assertEquals("张三", name(list, 1));
	}

	@Test
	public void aPlainMemberMayRemoveNobody() {
		QuanMemberActivity a = open(0);
		hold((ListView) a.findViewById(R.id.country_lvcountry), 0);
		assertEquals("权限不足！", toast());
		// No request at all is made, not even a load, because the members come from the extra.
		assertTrue(requests.isEmpty());
	}

	@Test
	public void pickedContactsAreInvited() {
		QuanMemberActivity a = open(1);
		menu(a, R.id.action_save);
		Intent pick = nextStarted();
		assertEquals(UinContactActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals(1, pick.getIntExtra("type", 0));
		ArrayList<UserModel> picked = new ArrayList<>();
		// The id "7 7" is sent as "77", so spaces inside ids are removed before the ids are joined
		// with commas.
		for (String id : new String[] {"7 7", "8"}) {
			UserModel u = new UserModel();
			u.setId(id);
			picked.add(u);
		}
		shadowOf(a).receiveResult(pick, 2, new Intent().putExtra("memberlist", picked));
		Map<String, String> sent = form(request("circle/circleAddUser.shtml"));
		assertEquals("77,8", sent.get("userIds"));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("邀请成功", toast());
	}
}
