/*
 * Tests the resume list. The shared open helper logs in 13800000000, queues one resume, checks
 * that the list request carries that userName and waits for the row. Each test then taps the row's
 * swipe action to ask for access.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class AddResumeListActivityTest extends ControlTestBase {

	private AddResumeListActivity open() {
		login("13800000000");
		answer("user/getMyResumeList.do", ok(null, "[{\"id\":\"u7\",\"nickName\":\"王五\",\"gender\":\"男\",\"age\":\"28\",\"workYear\":\"5\"}]"));
		AddResumeListActivity a = open(AddResumeListActivity.class);
		assertEquals("13800000000", form(request("user/getMyResumeList.do")).get("userName"));
		waitShown(() -> text(a.findViewById(R.id.lv), "王五") != null);
		return a;
	}

	@Test
	public void askingToSeeAResumeSendsTheRequest() {
		AddResumeListActivity a = open();
		answer("user/applySecretInfo.do", done(""));
		tapRow((RecyclerView) a.findViewById(R.id.lv), 0, R.id.tv_item_bgaswipe_delete, false);
		Map<String, String> sent = form(request("user/applySecretInfo.do"));
		assertEquals("u7", sent.get("userId"));
		// The request names the resume's user id u7 with a fixed remark, and success shows a fixed
		// toast.
		assertEquals("申请查看简历", sent.get("remark"));
		waitFor(() -> "申请访问已发送".equals(toast()));
	}

	@Test
	public void aRefusedRequestShowsTheServersReason() {
		AddResumeListActivity a = open();
		// A 201 reply makes the toast show the server's message instead.
		answer("user/applySecretInfo.do", fail("201", "已经申请过了"));
		tapRow((RecyclerView) a.findViewById(R.id.lv), 0, R.id.tv_item_bgaswipe_delete, false);
		waitFor(() -> "已经申请过了".equals(toast()));
	}
}
