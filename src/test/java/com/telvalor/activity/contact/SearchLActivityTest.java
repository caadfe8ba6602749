/*
 * Checks that the flow search list redraws a row's like icon from fresh data. The list request is
 * answered once with the flow liked and the row is awaited; the answer is then switched to not
 * liked and the list reloaded through onRefresh before the first row's icon is read.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class SearchLActivityTest extends SocialTestBase {

	/**
	 * Builds a one-flow list reply whose isFavour field is the given string; the test swaps
	 * between "1" and "0".
	 */
	private static String flow(String isFavour) {
		return ok(null, "[{\"id\":\"f-1\",\"flowName\":\"报销流程\",\"isFavour\":\"" + isFavour + "\",\"isSystem\":0,\"isCharge\":\"0\"}]");
	}

	@Test
	public void aFlowNoLongerLikedShowsTheUnlikeIconWhenTheListReloads() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("flow/searchImportFlowList.do", flow("1"));
		countRequests();
		SearchLActivity a = open(SearchLActivity.class);
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("报销流程"));

		// the like was taken back on the flow's page; the list is pulled down again
		answer("flow/searchImportFlowList.do", flow("0"));
		a.onRefresh();
		quiet();
		frame();
		TextView likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dianzanNT);
		// The check reads which drawable resource the row's left compound drawable was created
		// from.
		assertEquals(R.drawable.toolbar_icon_unlike, shadowOf(likes.getCompoundDrawables()[0]).getCreatedFromResId());
	}
}
