/*
 * Checks that the flow detail screen, opened with type true and flow id "f1", asks
 * flow/searchFlowInfo.do for that id. It then fills each field from the returned model, showing
 * lists as counts and the isSystem value as a visibility label.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ControlCenterLDetailedActivityTest extends ControlTestBase {

	/**
	 * Reads the current text of the TextView with this id. A view that is missing or not a
	 * TextView fails the test with an exception.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aSharedFlowTemplateIsShownInFull() {
		login("13800000000");
		// The ok envelope carries the flow as its model and an empty list.
		answer("flow/searchFlowInfo.do", ok("{\"id\":\"f1\",\"flowName\":\"采购流程\",\"flowType\":\"行政\",\"flowDesc\":\"三步\",\"isSystem\":0,"
				+ "\"flowInList\":[{\"id\":\"f0\",\"flowName\":\"立项\"}],"
				+ "\"ownerUserList\":[{\"mobile\":\"13900000001\"},{\"mobile\":\"13900000002\"}],"
				+ "\"adminUserList\":[{\"mobile\":\"13900000003\"}],"
				+ "\"flowControlList\":[{\"type\":\"0\",\"matterOrControlId\":\"m1\"},{\"type\":\"1\",\"matterOrControlId\":\"k1\"}]}", "[]"));
		ControlCenterLDetailedActivity a = open(ControlCenterLDetailedActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterLDetailedActivity.class).putExtra("type", true).putExtra("id", "f1"));
		assertEquals("f1", form(request("flow/searchFlowInfo.do")).get("id"));
		// Waits for the title field because the model arrives asynchronously after the screen
		// opens.
		waitFor(() -> "采购流程".equals(text(a, R.id.titleEt)));
		assertEquals("流程详情", a.getToolbarTitle().getText().toString());
		assertEquals("行政", text(a, R.id.typeTv));
		assertEquals("三步", text(a, R.id.detailEt));
		assertEquals("立项", text(a, R.id.rukouTv));
		// Two owner entries are shown as the count "2名人员", not as names.
		assertEquals("2名人员", text(a, R.id.ownerTv));
		assertEquals("1名人员", text(a, R.id.adminTv));
		// Both flowControlList entries are counted, the type 0 and the type 1, giving 2.
		assertEquals("2", text(a, R.id.shixiangMgr));
		// isSystem 0 is shown as 完全公开.
		assertEquals("完全公开", text(a, R.id.isPublicTv));
	}
}
