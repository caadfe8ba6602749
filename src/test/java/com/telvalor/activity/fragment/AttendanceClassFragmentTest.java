/*
 * Checks that deleting a shift type from the attendance admin's 班次类型 tab sends the shift's id,
 * shows the success toast and leaves the reloaded list empty.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class AttendanceClassFragmentTest extends FragmentTestBase {

	@Test
	public void aDeletedShiftTypeLeavesTheList() {
		answer("commandCheckWork/getCheckClassList.do", ok(null, "[{\"id\":\"k1\",\"className\":\"早班\",\"classType\":\"固定\","
				+ "\"startTime\":\"09:00\",\"endTime\":\"18:00\",\"createUser\":{\"userName\":\"13800000000\"}}]"));
		answer("commandCheckWork/deleteCheckClass.do", ok(null, "[]"));
		signIn();
		inCompany("c1", "1");
		BaseTabActivity a = openType(BaseTabActivity.class, 10);
		later(600);
		RecyclerView lv = tab(a, AttendanceClassFragment.class, "班次类型").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);

		// The list stub is swapped for an empty array before the delete, so the reload that
		// follows returns no rows; with the old stub, the reload would bring k1 back and the final
		// wait could not succeed.
		answer("commandCheckWork/getCheckClassList.do", ok(null, "[]"));
		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("k1", form(request("commandCheckWork/deleteCheckClass.do")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// the shift list hears of the delete and reloads without it
		later(600);
		waitFor(() -> rows(lv) == 0);
	}
}
