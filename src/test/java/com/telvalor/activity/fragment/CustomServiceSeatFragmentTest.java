/*
 * A member (role "3") who swipes to delete a phone seat in the 坐席管理 tab gets a no-permission
 * toast, and no dialog opens.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomServiceSeatFragmentTest extends FragmentTestBase {

	@Test
	public void onlyAnAdminMayDeleteAPhoneSeat() {
		answer("service/getServiceSeatList.do", ok(null, "[{\"id\":\"t2\",\"seatName\":\"前台\",\"seatMobile\":\"4000000000\",\"teamList\":[],\"userList\":[]}]"));
		signIn();
		inCompany("c1", "3");
		BaseTabActivity a = openType(BaseTabActivity.class, 11);
		later(600);
		RecyclerView lv = tab(a, CustomServiceSeatFragment.class, "坐席管理").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		// Runs the pending main-thread work so that the toast has been posted before it is read.
		idle();
		assertEquals("你没有权限删除", toast());
		// With no dialog at all, the refusal comes before any confirmation step.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
