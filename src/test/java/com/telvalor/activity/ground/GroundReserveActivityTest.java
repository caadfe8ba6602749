/*
 * Drives the room-booking screen under Robolectric against a scripted server. openRoom logs in and
 * hands the screen a room as its "entity" extra. It then feeds back a two-day pick from the time
 * picker and fills the contact fields, and each test submits the form, checks a refusal, or picks
 * a phone. Server replies are queued with answer() before the screen acts, and request() then
 * returns the recorded call so its JSON or form body can be checked. Opening with a "reservation"
 * extra as well switches the screen to an existing booking, whose submit button cancels it.
 */
package com.telvalor.activity.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		// Logging in comes first because the submitted body carries the logged-in user name,
		// checked later as "username".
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
		// The time picker's result is faked directly with request code 1600 and a comma-separated
		// pair of days. The screen shows them as one month/day range and charges the room cost
		// once per day, so 200 × 2 gives the ￥400 asserted below.
		result(a, 1600, new Intent().putExtra("time", "2027-01-05,2027-01-06"));
		type(a, R.id.xet_userName, "张三");
		type(a, R.id.xet_companyName, "远航公司");
		type(a, R.id.xet_userPhone, "13900000009");
		type(a, R.id.xet_userRemark, "需要投影");
		return a;
	}

	@Test
	public void twoDaysAreBookedAndPaidWithThePayPassword() {
		// The reply is queued before the screen opens so it is ready when the submit goes out. It
		// is built with fail() but carries code "000", and the test expects the screen to show its
		// message and finish.
		answer("roomReservationController/insertRoomReservationInfo", fail("000", "预订成功"));
		GroundReserveActivity a = openRoom();
		assertEquals("01月05日至01月06日", text(a, R.id.xet_userTime));
		assertEquals("￥400", text(a, R.id.tv_money));
		// Thirty matches the room's capacity exactly, so the size check lets it through; the next
		// test shows that 31 is refused.
		type(a, R.id.xet_userNum, "30");
		click(a, R.id.tv_submit);
		// pay() enters the six-digit pay password, which reaches the request body as "password".
		pay("123456");

		// The booking goes out as a JSON body rather than a form, so it is parsed with fastjson.
		// roomId arrives as a number although the room held it as a string, and the chosen days
		// arrive as an array.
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
		// The reply is handled asynchronously, so the toast is polled for, and the screen is
		// finishing once it shows.
		waitFor(() -> "预订成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aPartyLargerThanTheRoomIsRefused() {
		GroundReserveActivity a = openRoom();
		type(a, R.id.xet_userNum, "31");
		click(a, R.id.tv_submit);
		// The capacity check runs before any network call, and the toast names the limit taken
		// from the room's capacity of 30.
		assertEquals("最高容纳人数为：30", toast());
		// idle() drains pending work first, so a late insert request would still be in requests
		// when the check runs.
		idle();
		assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("insertRoomReservationInfo")));
	}

	@Test
	public void theContactPhoneIsPickedFromThePhoneBook() {
		// Contacts permissions are granted before the phone-book picker opens.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS);
		answer("user/getMobileBook.shtml", ok(null, "[{\"mobile\":\"13900000003\",\"nickName\":\"王五\",\"isReg\":\"1\",\"isFriend\":0}]"));
		GroundReserveActivity a = openRoom();
		click(a, R.id.iv_choosePhone);
		// The phone is picked in a second activity started for result. The test opens that
		// activity itself from the captured intent and later hands its result back by hand.
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(PhoneContactsActivity.class.getName(), started.getComponent().getClassName());
		PhoneContactsActivity book = open(PhoneContactsActivity.class, started);
		// The phone-book request is a form post keyed by the logged-in user name.
		assertEquals("13800000001", form(request("user/getMobileBook.shtml")).get("userName"));
		android.support.v7.widget.RecyclerView list = book.findViewById(R.id.lv);
		// The adapter fills after the reply arrives, so the test polls until the single contact
		// row exists.
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
		tap(list, 0, R.id.list_itease_layout);
		assertTrue(book.isFinishing());
		// Handing the book's result code and intent back to the booking screen is what fills the
		// contact phone field.
		shadowOf(a).receiveResult(started, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
		assertEquals("13900000003", text(a, R.id.xet_userPhone));
	}

	@Test
	public void theVenueOwnerCancelsSomeoneElsesBooking() {
		// With a "reservation" extra, the screen shows an existing booking made by a different
		// user than the one logged in, and its submit button reads as a cancel button.
		login("13800000001", "u-1");
		answer("roomReservationController/deleteRoomReservation", fail("000", "ok"));
		UinMeetingRoom room = new UinMeetingRoom();
		room.setRoomId("7");
		room.setRoomName("大会议室");
		room.setRoomPic("");
		com.telvalor.bean.RoomReservation booking = new com.telvalor.bean.RoomReservation();
		booking.setId(31);
		booking.setRoomId(7);
		booking.setUsername("13900000002");
		booking.setPeopleNum("12");
		booking.setStartDate("2027-01-05 09:00");
		booking.setEndDate("2027-01-05 11:00");
		GroundReserveActivity a = open(GroundReserveActivity.class, intent(GroundReserveActivity.class).putExtra("entity", room).putExtra("reservation", booking));
		assertEquals("取消预订", text(a, R.id.tv_submit));
		click(a, R.id.tv_submit);
		java.util.Map<String, String> sent = form(request("roomReservationController/deleteRoomReservation"));
		assertEquals("31", sent.get("id"));
		assertEquals("7", sent.get("roomId"));
		// The expected toast differs from the "ok" message queued above.
		waitFor(() -> "删除成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aBookingShowsTheBookersNamePhoneAndCompany() {
		login("13800000001", "u-1");
		UinMeetingRoom room = new UinMeetingRoom();
		room.setRoomId("7");
		room.setRoomName("大会议室");
		room.setRoomPic("");
		com.telvalor.bean.RoomReservation booking = new com.telvalor.bean.RoomReservation();
		booking.setId(31);
		booking.setRoomId(7);
		booking.setUsername("13900000002");
		booking.setNickName("李四");
		booking.setPhoneNum("13900000002");
		booking.setCompanyName("远航公司");
		booking.setStartDate("2027-01-05 09:00");
		booking.setEndDate("2027-01-05 11:00");
		GroundReserveActivity a = open(GroundReserveActivity.class, intent(GroundReserveActivity.class).putExtra("entity", room).putExtra("reservation", booking));
		// Opening an existing booking copies the booker's name, phone and company into the form
		// fields.
		assertEquals("李四", text(a, R.id.xet_userName));
		assertEquals("13900000002", text(a, R.id.xet_userPhone));
		assertEquals("远航公司", text(a, R.id.xet_companyName));
	}
}
