/*
 * Drives the venue-finding screen and checks both the requests it sends and the screens it opens.
 * The helper `shown` signs in, stubs the room search and the approval-type list, opens the screen
 * and returns once the single stubbed room "大会议室" is listed, so every test starts from that state.
 * The tests cover three flows: a name search that leads to booking, handing a chosen venue back to
 * a meeting being created, and a search retyped while an earlier reply is still pending, where
 * only the newest query's first page may remain.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.ground.GroundReserveActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FindGroundActivityTest extends SocialTestBase {

	/**
	 * One-room reply. Tests make other rooms from it by replacing the name, which works because
	 * "大会议室" occurs exactly once in the string.
	 */
	private static final String ROOMS = "{\"result\":\"000\",\"businessList\":[{\"roomId\":\"r-1\",\"roomName\":\"大会议室\",\"roomPic\":\"\","
			+ "\"roomAddress\":\"中山路1号\",\"roomCost\":\"200\",\"containPeople\":\"30\",\"dayMonthYear\":\"2\"}]}";

	/**
	 * Returns only once the row text contains the room name, so callers can tap row 0 at once.
	 */
	private FindGroundActivity shown(Intent intent) {
		me("13800000001", "u-1");
		answer("meetingSite/searchBusinessRooms.shtml", ROOMS);
		answer("schedule/getApproveTypeList.do", ok(null, "[{\"typeName\":\"会议室\"}]"));
		countRequests();
		FindGroundActivity a = open(FindGroundActivity.class, intent);
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("大会议室"));
		return a;
	}

	@Test
	public void aVenueSearchedByNameIsBookedOnTheReservationScreen() {
		FindGroundActivity a = shown(new Intent(RuntimeEnvironment.getApplication(), FindGroundActivity.class));
		// the user types once the first loads are answered (each answer moves the screen's page on)
		quiet();
		((EditText) a.findViewById(R.id.query)).setText("大会");
		later(600);
		// The typed name must go out with ispublic "0" and page "1", since a new query restarts
		// paging from the first page.
		Map<String, String> asked = sentWith("meetingSite/searchBusinessRooms.shtml", "roomName", "大会");
		assertEquals("0", asked.get("ispublic"));
		assertEquals("1", asked.get("page"));

		// The booking button on row 0 must start the reservation screen with the room object
		// itself as the "entity" extra, checked here by its roomId r-1.
		tap((RecyclerView) a.findViewById(R.id.lv), 0, R.id.yudingBtn);
		Intent book = nextStarted();
		assertEquals(GroundReserveActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("r-1", ((UinMeetingRoom) book.getSerializableExtra("entity")).getRoomId());
	}

	@Test
	public void chosenForANewMeetingTheVenueIsHandedBack() {
		// With isCreateMeeting set, the same button must not open the reservation screen. Instead
		// the screen finishes with result code 9002 and returns the room's id, name and address as
		// string extras.
		FindGroundActivity a = shown(new Intent(RuntimeEnvironment.getApplication(), FindGroundActivity.class).putExtra("isCreateMeeting", true));
		tap((RecyclerView) a.findViewById(R.id.lv), 0, R.id.yudingBtn);
		assertTrue(a.isFinishing());
		assertEquals(9002, shadowOf(a).getResultCode());
		Intent room = shadowOf(a).getResultIntent();
		assertEquals("r-1", room.getStringExtra("id"));
		assertEquals("大会议室", room.getStringExtra("content"));
		assertEquals("中山路1号", room.getStringExtra("address"));
	}

	@Test
	public void aVenueNameTypedWhileTheLastSearchIsAnsweredShowsItsOwnFirstPage() {
		FindGroundActivity a = shown(new Intent(RuntimeEnvironment.getApplication(), FindGroundActivity.class));
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);
		EditText query = a.findViewById(R.id.query);

		// the first search is on its way on a slow network when the next letter is typed
		answer("meetingSite/searchBusinessRooms.shtml", ROOMS.replace("大会议室", "小会议室"));
		answerDelay = 300;
		// "会" is sent while replies are delayed by 300, and "会议" is typed while that reply is
		// still pending. The list must then show 小会议室 from the replaced reply.
		query.setText("会");
		later(600);
		query.setText("会议");
		waitFor(() -> rows(list).contains("小会议室"));
		answerDelay = 0;

		// The stub now returns 中会议室. After the request record is cleared, the search for "会议" must
		// go out as page 1, and the list must hold only the new room, with no leftover 小会议室.
		answer("meetingSite/searchBusinessRooms.shtml", ROOMS.replace("大会议室", "中会议室"));
		requests.clear();
		later(600);
		assertEquals("1", sentWith("meetingSite/searchBusinessRooms.shtml", "roomName", "会议").get("page"));
		waitFor(() -> rows(list).contains("中会议室") && !rows(list).contains("小会议室"));
	}
}
