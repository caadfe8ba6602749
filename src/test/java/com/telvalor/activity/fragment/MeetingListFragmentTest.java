/*
 * Opens the main screen on its meetings tab. It checks that the channel types are asked for with
 * parentType U会, and that the channel whose meetings arrived asked for page 1 with the expected
 * userName. It also checks that the meeting's row shows its name and a free price, and that a tap
 * opens the meeting's detail. The helper shown finds that channel, because several channel pages
 * load together and only the answered one has rows.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.main.MainActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class MeetingListFragmentTest extends FragmentTestBase {

	@Test
	public void theUMeetingTabListsAChannelsMeetingsAndATapOpensOne() {
		answer("uinMeetings/searchMeetingsTypeAndLabel.shtml", ok(null, "[{\"meetingTypeName\":\"会议\"}]"));
		answer("uinMeetings/searchMeetings.shtml", ok(null, "[{\"id\":\"m1\",\"meetingName\":\"季度例会\",\"meetingCharge\":\"0\","
				+ "\"isOnline\":\"0\",\"isJoin\":0,\"joinCount\":3,\"browseCount\":9}]"));
		MainActivity a = openMain();
		later(600);
		assertEquals("U会", form(request("uinMeetings/searchMeetingsTypeAndLabel.shtml")).get("parentType"));
		request("uinMeetings/searchMeetings.shtml");
		// the channel pages load together; the one whose answer arrived shows the meetings
		waitFor(() -> shown(a) != null);
		MeetingListFragment f = shown(a);
		String channel = f.getArguments().getString("title");
		// Several channel pages send requests at once, and the last request naming the shown
		// channel decides. The channel is sent as meetingType for the 会议 type and as meetingLable
		// otherwise.
		boolean asked = false;
		for (RecordedRequest r : requests) {
			Map<String, String> sent = form(r);
			if (channel.equals(sent.get("会议".equals(channel) ? "meetingType" : "meetingLable"))) {
				asked = "1".equals(sent.get("page")) && "13800000000".equals(sent.get("userName"));
			}
		}
		assertTrue("the list asked for channel " + channel, asked);
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		assertEquals("季度例会", ((TextView) row(lv, 0).findViewById(R.id.tv_title)).getText().toString());
		// A meetingCharge of 0 is shown as 免费.
		assertEquals("免费", ((TextView) row(lv, 0).findViewById(R.id.tv_price)).getText().toString());

		tap(lv, 0, 0);
		Intent next = nextStarted();
		assertEquals(MeetingDetailedActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("m1", next.getStringExtra("meetid"));
	}

	/**
	 * Returns the first channel fragment whose view exists and whose list has rows, or null while
	 * none has shown its meetings yet; the test waits for it to turn non-null.
	 */
	private static MeetingListFragment shown(MainActivity a) {
		for (MeetingListFragment f : findAll(a, MeetingListFragment.class)) {
			if (f.getView() != null && rows(f.getView().findViewById(R.id.lv)) > 0) {
				return f;
			}
		}
		return null;
	}
}
