/*
 * For room r4 in day mode, the usage screen asks getRoomOrderListByDate for today's slots and
 * shows a used slot as the booker's nickname followed by 已预约. usage builds the intent for this
 * screen, which GroundCommentFragmentTest also uses.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class GroundUseFragmentTest extends FragmentTestBase {

	/** The usage screen as a venue row's 使用情况 opens it: BaseTabActivity type 21 with the room. */
	static Intent usage() {
		// Room r4 with dayMonthYear "日"; the list request is expected to send both values back.
		UinMeetingRoom room = new UinMeetingRoom();
		room.setRoomId("r4");
		room.setRoomName("大会议室");
		room.setDayMonthYear("日");
		return new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 21).putExtra("entity", room);
	}

	@Test
	public void aVenuesBookedSlotsOfTheDayAreShown() {
		answer("meetingSite/getRoomOrderListByDate.do", ok(null, "[{\"dateString\":\"09:00-10:00\",\"isUsed\":1,\"nickName\":\"小王\"}]"));
		signIn();
		BaseTabActivity a = open(BaseTabActivity.class, usage());
		Map<String, String> sent = form(request("meetingSite/getRoomOrderListByDate.do"));
		assertEquals("r4", sent.get("roomId"));
		assertEquals("日", sent.get("dayMonthYear"));
		// The date is sent as today in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.get("dateString"));
		RecyclerView slots = find(a, GroundUseFragment.class).getView().findViewById(R.id.dataLV);
		waitFor(() -> rows(slots) == 1);
		// The slot has isUsed 1 and nickName 小王, so its text combines the name with 已预约.
		assertEquals("小王已预约", ((TextView) row(slots, 0).findViewById(R.id.contentTv)).getText().toString());
	}
}
