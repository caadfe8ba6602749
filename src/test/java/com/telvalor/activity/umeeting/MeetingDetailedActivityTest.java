/*
 * Covers the meeting detail screen opened by its "meetid" extra. A free meeting's enrol button
 * sends the auth request and then the join request, and the info is loaded again afterwards. A
 * viewer entering the live stream gets a play address derived from the push address. Comments
 * arrive in pages: each "load more" tap asks for the next page, and a like resets paging to the
 * first page. Every test starts from the same info request.
 */
package com.telvalor.activity.umeeting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalor.activity.goal.SliceTestBase;
import com.telvalor.activity.live.LiveActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class MeetingDetailedActivityTest extends SliceTestBase {

	@Test
	public void aFreeMeetingIsJoinedFromItsPage() {
		signIn();
		answer("uinMeetings/searchMeetingInfo.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"uinMeeting\":{\"id\":\"5\","
				+ "\"meetingName\":\"年度总结会\",\"meetingModel\":\"0\",\"meetingCharge\":\"0\",\"isJoin\":0,\"joinCount\":3,"
				+ "\"meetingStarttime\":\"2026-12-20 09:00\",\"meetingEndtime\":\"2026-12-20 11:00\",\"userName\":\"13900000000\"}}");
		answer("uinMeetings/meetingsAuth.do", "{\"result\":\"000\",\"resultInfo\":\"报名成功\"}");
		answer("schedule/joinMeeting.shtml", "{\"result\":\"000\",\"resultInfo\":\"\"}");
		// as a U会 row of the schedule opens it
		MeetingDetailedActivity a = open(MeetingDetailedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MeetingDetailedActivity.class).putExtra("meetid", "5"));
		// The extra "meetid" is sent to the server as "meetingId".
		assertEquals("5", form(request("uinMeetings/searchMeetingInfo.shtml")).get("meetingId"));
		TextView count = a.findViewById(R.id.meeting_num);
		waitFor(() -> "已报名3人".contentEquals(count.getText()));

		// The opening info request is cleared, so the later request() for the info path can only
		// match a reload after joining.
		requests.clear();
		click(a, R.id.enroll);
		Map<String, String> auth = form(request("uinMeetings/meetingsAuth.do"));
		// The auth request sends the user's id ("101"), while the join request below sends the
		// user name as userId.
		assertEquals("101", auth.get("userId"));
		assertEquals("5", auth.get("meetingId"));
		assertEquals("0", auth.get("type"));
		waitFor(() -> "报名成功".equals(toast()));
		Map<String, String> join = form(request("schedule/joinMeeting.shtml"));
		assertEquals("13800000000", join.get("userId"));
		assertEquals("5", join.get("meetingId"));
		// After joining, the screen asks for the meeting info again.
		request("uinMeetings/searchMeetingInfo.shtml");
	}

	@Test
	public void aViewerEnteringTheLiveWatchesThePlayAddressNotThePushAddress() {
		signIn();
		answer("uinMeetings/searchMeetingInfo.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"uinMeeting\":{\"id\":\"5\","
				+ "\"meetingName\":\"年度总结会\",\"isJoin\":1,\"userId\":\"13900000000\",\"tximGroupId\":\"g-5\","
				+ "\"livePushUrl\":\"rtmp://7.livepush.myqcloud.com/live/7_5?txSecret=s&txTime=t\"}}");
		MeetingDetailedActivity a = open(MeetingDetailedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MeetingDetailedActivity.class).putExtra("meetid", "5"));
		TextView live = a.findViewById(R.id.meetingLiveAddressTv);
		waitFor(() -> "进入直播".contentEquals(live.getText()));

		click(a, R.id.meetingLiveAddressTv);
		Intent watch = nextStarted();
		assertEquals(LiveActivity.class.getName(), watch.getComponent().getClassName());
		assertEquals("http://7.liveplay.myqcloud.com/live/7_5.flv", watch.getStringExtra("rtmpUrl"));
	}

	/** A page of ten comments of a meeting that has 25 in all. */
	private static String tenComments() {
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append("{\"id\":\"c").append(k).append("\",\"content\":\"好\",\"favourCount\":0,")
					.append("\"commentTime\":\"2026-12-20 09:00:00\",\"user\":{\"nickName\":\"张三\"}}");
		}
		// With 10 of 25 comments per page, pages 2 and 3 remain, so both "load more" taps below
		// have something to fetch.
		return "{\"result\":\"000\",\"resultInfo\":\"\",\"list\":" + ten + "],\"total\":25}";
	}

	/**
	 * Opens the meeting as a joined viewer and checks that the comments' first request asks for
	 * page 1. Callers continue from that state.
	 */
	private MeetingDetailedActivity meetingWithComments() {
		signIn();
		answer("uinMeetings/searchMeetingInfo.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"uinMeeting\":{\"id\":\"5\","
				+ "\"meetingName\":\"年度总结会\",\"isJoin\":1,\"userName\":\"13900000000\"}}");
		answer("uinMeetings/commentMeetingList.do", tenComments());
		MeetingDetailedActivity a = open(MeetingDetailedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MeetingDetailedActivity.class).putExtra("meetid", "5"));
		assertEquals("1", form(request("uinMeetings/commentMeetingList.do")).get("page"));
		return a;
	}

	@Test
	public void eachTapOnLoadMoreFetchesTheNextPageOfComments() {
		MeetingDetailedActivity a = meetingWithComments();
		requests.clear();
		click(a, R.id.loadMoreTv);
		settle();
		// lastPage reads the page of the latest comment request, so each tap is checked against
		// the page after the one before.
		assertEquals("2", lastPage("uinMeetings/commentMeetingList.do"));
		click(a, R.id.loadMoreTv);
		settle();
		assertEquals("3", lastPage("uinMeetings/commentMeetingList.do"));
	}

	@Test
	public void aLikeAfterMoreCommentsReloadsTheFirstPage() {
		MeetingDetailedActivity a = meetingWithComments();
		answer("uinMeetings/updateFavourCount.do", "{\"result\":\"000\",\"resultInfo\":\"\"}");
		click(a, R.id.loadMoreTv);
		settle();
		click(a, R.id.loadMoreTv);
		settle();
		requests.clear();
		ListView comments = a.findViewById(R.id.pinglunListView);
		// The row view comes from the adapter, and its like button is clicked directly.
		comments.getAdapter().getView(0, null, comments).findViewById(R.id.likeBtn).performClick();
		assertEquals("c1", form(request("uinMeetings/updateFavourCount.do")).get("id"));
		settle();
		// The like follows page 3, yet the reload starts over at page 1.
		assertEquals("1", lastPage("uinMeetings/commentMeetingList.do"));
	}
}
