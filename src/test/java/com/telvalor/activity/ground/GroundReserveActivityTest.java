package com.telvalor.activity.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import org.junit.Test;

public class GroundReserveActivityTest extends CompanySliceBase {

	/** A room let by the day, as FindGroundActivity's "预订" hands it on. */
	private GroundReserveActivity openRoom() {
		login("13800000001", "u-1");
		UinMeetingRoom room = new UinMeetingRoom();
		room.setRoomId("7");
		room.setRoomName("大会议室");
		room.setRoomCost("200");
		room.setContainPeople("30");
		room.setDayMonthYear("2");
		room.setRoomPic("");
		GroundReserveActivity a = open(GroundReserveActivity.class, intent(GroundReserveActivity.class).putExtra("entity", room));
		click(a, R.id.iv_chooseTime);
		result(a, 1600, new Intent().putExtra("time", "2027-01-05,2027-01-06"));
		type(a, R.id.xet_userName, "张三");
		type(a, R.id.xet_companyName, "远航公司");
		type(a, R.id.xet_userPhone, "13900000009");
		type(a, R.id.xet_userRemark, "需要投影");
		return a;
	}

	@Test
	public void twoDaysAreBookedAndPaidWithThePayPassword() {
		answer("roomReservationController/insertRoomReservationInfo", fail("000", "预订成功"));
		GroundReserveActivity a = openRoom();
		assertEquals("01月05日至01月06日", text(a, R.id.xet_userTime));
		assertEquals("￥400", text(a, R.id.tv_money));
		type(a, R.id.xet_userNum, "30");
		click(a, R.id.tv_submit);
		pay("123456");

		JSONObject sent = JSON.parseObject(request("roomReservationController/insertRoomReservationInfo").getBody().readUtf8());
		assertEquals(7, sent.getIntValue("roomId"));
		assertEquals("[\"2027-01-05\",\"2027-01-06\"]", sent.getJSONArray("dayList").toJSONString());
		assertEquals("30", sent.getString("peopleNum"));
		assertEquals("13900000009", sent.getString("phoneNum"));
		assertEquals("张三", sent.getString("nickName"));
		assertEquals("远航公司", sent.getString("companyName"));
		assertEquals("需要投影", sent.getString("remark"));
		assertEquals("123456", sent.getString("password"));
		assertEquals("13800000001", sent.getString("username"));
		waitFor(() -> "预订成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aPartyLargerThanTheRoomIsRefused() {
		GroundReserveActivity a = openRoom();
		type(a, R.id.xet_userNum, "31");
		click(a, R.id.tv_submit);
		assertEquals("最高容纳人数为：30", toast());
		idle();
		assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("insertRoomReservationInfo")));
	}
}
