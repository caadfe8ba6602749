/*
 * Checks paging of the tool list for id c1: a first page of exactly ten tools is answered, and
 * asking for more must send page 2.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ControlCenterITActivityTest extends SliceTestBase {

	@Test
	public void theEndOfAFullPageOfToolsAsksForTheNextPage() {
		signIn();
		// Builds ten tools, m1 to m10, named 工具1 to 工具10, all of type 服务中心.
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append("{\"id\":\"m" + k + "\",\"name\":\"工具" + k + "\",\"type\":\"服务中心\"}");
		}
		answer("flow/getChooseMobileMenuList.do", ok(null, ten + "]"));
		countRequests();
		ControlCenterITActivity a = open(ControlCenterITActivity.class, new Intent(RuntimeEnvironment.getApplication(), ControlCenterITActivity.class).putExtra("id", "c1"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.lv), 10);
		// onLoadMoreRequested is called directly instead of scrolling to the end of the list.
		a.onLoadMoreRequested();
		quiet();
		assertEquals("2", lastPage("flow/getChooseMobileMenuList.do"));
	}
}
