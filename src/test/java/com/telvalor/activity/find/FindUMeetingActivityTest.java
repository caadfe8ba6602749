package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindUMeetingActivityTest extends SocialTestBase {

	@Test
	public void aFreeMeetingIsJoinedAPaidOneIsBoughtAndAJoinedOneRefused() {
		me("13800000001", "u-1");
		answer("uinMeetings/searchMeetings.shtml", ok(null, "[{\"id\":\"m-1\",\"meetingName\":\"免费沙龙\",\"meetingCharge\":\"0\",\"isJoin\":0},"
				+ "{\"id\":\"m-2\",\"meetingName\":\"收费论坛\",\"meetingCharge\":\"50\",\"isJoin\":0},"
				+ "{\"id\":\"m-3\",\"meetingName\":\"已报名会\",\"meetingCharge\":\"0\",\"isJoin\":1}]"));
		answer("schedule/joinMeeting.shtml", okInfo("报名成功"));
		FindUMeetingActivity a = open(FindUMeetingActivity.class);
		later(500);
		Map<String, String> asked = form(request("uinMeetings/searchMeetings.shtml"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("免费沙龙"));

		tap(list, 0, R.id.join_meeting);
		Map<String, String> sent = form(request("schedule/joinMeeting.shtml"));
		assertEquals("13800000001", sent.get("userId"));
		assertEquals("m-1", sent.get("meetingId"));
		waitFor(() -> ((UinMeetingsEntity) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0)).getIsJoin() == 1);

		tap(list, 1, R.id.join_meeting);
		Intent buy = nextStarted();
		assertEquals(BuyMeetingActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("m-2", ((UinMeetingsEntity) buy.getSerializableExtra("entity")).getId());

		tap(list, 2, R.id.join_meeting);
		assertEquals("已经报过名啦", toast());
	}
}
