/*
 * Checks the subject detail screen for id 1: its card counts, and changing its status through the
 * dialog.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ObjectDetailActivityTest extends SliceTestBase {

	@Test
	public void aSubjectShowsItsLinkedCountsAndMovesToANewStatus() {
		signIn();
		// flowStatusJson is a JSON string nested inside the JSON, listing the statuses 洽谈 and 签约
		// that the status dialog is expected to offer; isEnd holds the current status name.
		answer("schedule/getObjectInfo.do", ok("{\"id\":1,\"objectTitle\":\"华东贸易公司\",\"isEnd\":\"洽谈\",\"targetNum\":2,"
				+ "\"matterNum\":3,\"controlNum\":0,\"isPublic\":\"1\",\"uinFlowObject\":{\"id\":7,\"name\":\"客户\","
				+ "\"flowStatusJson\":\"[{\\\"name\\\":\\\"洽谈\\\"},{\\\"name\\\":\\\"签约\\\"}]\"}}", "[]"));
		answer("schedule/setObjectStatus.do", ok("null", "[]"));
		ObjectDetailActivity a = open(ObjectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ObjectDetailActivity.class).putExtra("id", "1"));
		// The id extra goes out as objectId.
		assertEquals("1", form(request("schedule/getObjectInfo.do")).get("objectId"));
		TextView goals = a.findViewById(R.id.targetCardViewTv);
		// The counts appear in the card titles, from targetNum 2 and matterNum 3.
		waitFor(() -> "目标（2）".contentEquals(goals.getText()));
		assertEquals("事项（3）", ((TextView) a.findViewById(R.id.matterCardViewTv)).getText().toString());

		click(a, R.id.object_status_tv);
		tapInDialog("签约");
		Map<String, String> sent = form(request("schedule/setObjectStatus.do"));
		// The chosen status name itself is sent as isEnd, together with the subject's id.
		assertEquals("签约", sent.get("isEnd"));
		assertEquals("1", sent.get("id"));
		TextView status = a.findViewById(R.id.object_status_tv);
		waitFor(() -> "签约".contentEquals(status.getText()));
	}
}
