/*
 * Drives MoreAppActivity under Robolectric. The screen opens with a center name and company id,
 * and the menu list request is checked to carry both. A tap on the second row's add button must
 * then post the save request, show the reply's message as a toast, send the center-change
 * broadcast and finish the screen. Both replies are registered before the activity opens, so its
 * first request already has an answer.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MoreAppActivityTest extends ControlTestBase {

	@Test
	public void aFunctionIsAddedToTheCenterMenuAndTheCenterReloads() {
		login("13800000000");
		company("13800000000", "c1", "1");
		// Two functions are offered and the test adds the second. Row 1 (云盘, id 22) is therefore
		// the one whose id must reach the save request.
		answer("flow/getMobileMenuListWithOutUser.do", ok(null, "[{\"id\":\"21\",\"name\":\"考勤\",\"remark\":\"打卡\"},"
				+ "{\"id\":\"22\",\"name\":\"云盘\",\"remark\":\"文件\"}]"));
		answer("flow/saveMobileMenu.do", done("添加成功"));
		MoreAppActivity a = open(MoreAppActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class)
				.putExtra("name", "指挥中心").putExtra("id", "c1"));
		// The extras map to form fields: the name extra is sent as type and the id extra as
		// companyId.
		Map<String, String> asked = form(request("flow/getMobileMenuListWithOutUser.do"));
		assertEquals("指挥中心", asked.get("type"));
		assertEquals("c1", asked.get("companyId"));
		RecyclerView list = a.findViewById(R.id.recyclerView);
		waitShown(() -> text(list, "云盘") != null);

		// The add button inside row 1 is tapped, not the row itself.
		tapRow(list, 1, R.id.addBtn, false);
		Map<String, String> saved = form(request("flow/saveMobileMenu.do"));
		assertEquals("22", saved.get("id"));
		assertEquals("c1", saved.get("companyId"));
		// The toast text is the save reply's message, so it only appears once that reply is
		// handled. The broadcast and the finish are checked only after that point.
		waitFor(() -> "添加成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CENTER_CHANGECOMPANY));
		assertTrue(a.isFinishing());
	}
}
