/*
 * Checks the circle list opened with id 0. After a delay it posts the user id to
 * circle/myCircleList.shtml and shows the returned circles; it opens a circle's detail with its id
 * and messaging group id, and deletes one after confirmation through circle/deleteCircle.do. The
 * list also reloads on the createQuanzi broadcast. The same endpoint is reused to load a circle's
 * children with parentId and to search typed text with groupName.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class MyQuanziAcitivityTest extends CompanySliceBase {

	@Test
	public void myCirclesAreListedOpenedAndDeleted() {
		login("13800000001", "u1");
		answer("circle/myCircleList.shtml", ok(null, "[{\"id\":\"21\",\"groupName\":\"读书会\",\"tximGroupId\":\"tim21\",\"userList\":[]},"
				+ "{\"id\":\"22\",\"groupName\":\"跑步群\",\"tximGroupId\":\"tim22\",\"userList\":[]}]"));
		MyQuanziAcitivity a = open(MyQuanziAcitivity.class, intent(MyQuanziAcitivity.class).putExtra("id", "0"));
		// The first load is delayed, so later(500) runs before its request is looked up.
		later(500);
		assertEquals("u1", form(request("circle/myCircleList.shtml")).get("userId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		assertNotNull(withText(row(list, 0), "读书会"));

		tap(list, 0, R.id.list_itease_layout);
		Intent detail = nextStarted();
		assertEquals("21", detail.getStringExtra("groupId"));
		assertEquals("tim21", detail.getStringExtra("timGroupId"));

		// Row 1 is deleted, so the id sent is 22 and one row remains.
		tap(list, 1, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		assertEquals("22", form(request("circle/deleteCircle.do")).get("groupId"));
		waitFor(() -> count(list) == 1);
		later(10);
		assertEquals("删除成功", toast());
	}

	@Test
	public void aCircleJustCreatedIsListedWithoutReopening() {
		login("13800000001", "u1");
		answer("circle/myCircleList.shtml", ok(null, "[]"));
		MyQuanziAcitivity a = open(MyQuanziAcitivity.class, intent(MyQuanziAcitivity.class).putExtra("id", "0"));
		later(500);
		request("circle/myCircleList.shtml");
		RecyclerView list = a.findViewById(R.id.lv);
		assertEquals(0, count(list));
		// The queued reply is replaced before the broadcast, so the reload it triggers returns the
		// new circle.
		answer("circle/myCircleList.shtml", ok(null, "[{\"id\":\"21\",\"groupName\":\"读书会\",\"userList\":[]}]"));
		// what CreateGroupActivity sends once the circle is saved
		a.sendBroadcast(new Intent("com.umeetingfragment.createQuanzi"));
		later(500);
		waitFor(() -> count(list) == 1);
		assertNotNull(withText(row(list, 0), "读书会"));
	}

	@Test
	public void aChildCircleAndATypedNameAreAskedFor() {
		login("13800000001", "u1");
		answer("circle/myCircleList.shtml", ok(null, "[{\"id\":\"21\",\"groupName\":\"读书会\",\"userList\":[]}]"));
		MyQuanziAcitivity a = open(MyQuanziAcitivity.class, intent(MyQuanziAcitivity.class).putExtra("id", "0"));
		later(500);
		request("circle/myCircleList.shtml");
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);

		// Clearing requests makes the next lookup find the child load rather than the first load.
		requests.clear();
		tap(list, 0, R.id.isNextTv);
		assertEquals("21", form(request("circle/myCircleList.shtml")).get("parentId"));

		requests.clear();
		// Typing into query triggers a reload after a pause, which later(500) covers.
		a.query.setText("读书");
		later(500);
		assertEquals("读书", form(request("circle/myCircleList.shtml")).get("groupName"));
	}
}
