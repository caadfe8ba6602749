/*
 * Tests the clock-in screen and its monthly statistics fragment. The shift helper answers the
 * group info with a given earliest clock-in time and opens the screen for group g3 and today. It
 * then checks the group request and waits for the shift's name, and clockIn also waits for the
 * no-location toast. The tests cover a full punch: location, camera photo, upload, then the sign
 * request. They also cover refusing a punch without a location or before the earliest time, and a
 * tap on the internal application before the group info arrives. The last test covers the month's
 * counts with the normal-days list.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.telvalor.activity.schedule.SignInActivity;
import com.yc.everydaymeeting.PhoneLocation;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * PhoneLocation is installed as a Robolectric shadow, so the screen's location lookups go through
 * it; a test either sets a fix or leaves none.
 */
@Config(shadows = PhoneLocation.class)
public class PersonalAttendanceFragmentTest extends FragmentTestBase {

	/**
	 * Today's date as yyyy-MM-dd, computed once per test instance; it is passed as the day in the
	 * screen's intent and is expected in the group request.
	 */
	private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** The clock-in screen as the day agenda opens it for an attendance item (group id, title, day), without a location fix. */
	private PersonalAttendanceFragment clockIn(String onTime) {
		PersonalAttendanceFragment f = shift(onTime);
		// the location is asked once the group is known; the stand-in has no location service and reports no fix
		waitFor(() -> "当前无法定位,请检查网络/GPS".equals(toast()));
		return f;
	}

	/** The clock-in screen, once it shows the group's shift. */
	private PersonalAttendanceFragment shift(String onTime) {
		// The reply sets the shift's earliest clock-in time to onTime and its off time to 23:59.
		// The tests pass 00:00 to allow clocking in, or a time just ahead to have it refused.
		answer("commandCheckWork/getCheckGroupInfo.do", ok("{\"companyName\":\"优因科技\",\"mapCoordinate\":\"116.40,39.90\",\"scope\":\"3000\",\"signList\":[],"
				+ "\"workClass\":{\"className\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"18:00\",\"onTime\":\"" + onTime + "\",\"offTime\":\"23:59\"}}", "[]"));
		signIn();
		inCompany("c1", "3");
		SignInActivity a = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
				.putExtra("id", "g3").putExtra("title", "上班打卡").putExtra("time", today));
		Map<String, String> sent = form(request("commandCheckWork/getCheckGroupInfo.do"));
		assertEquals("g3", sent.get("groupId"));
		assertEquals(today, sent.get("day"));
		assertEquals("c1", sent.get("companyId"));
		PersonalAttendanceFragment f = find(a, PersonalAttendanceFragment.class);
		waitFor(() -> "班次类型：早班".equals(((TextView) f.getView().findViewById(R.id.contentTv)).getText().toString()));
		return f;
	}

	@Test
	public void clockingInSendsThePlaceAndThePhoto() throws Exception {
		// Sets a location fix before the screen asks for one, so the punch below is not held back
		// waiting for a location.
		PhoneLocation.at(39.9, 116.4, "北京市");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
			PersonalAttendanceFragment f = shift("00:00");
			TextView place = f.getView().findViewById(R.id.shangbanLocationTv);
			waitFor(() -> place.getText().toString().startsWith("当前定位:北京市正义路2号"));

			f.getView().findViewById(R.id.shangban_dakaBtn).performClick();
			idle();
			ShadowActivity.IntentForResult camera = shadowOf(f.getActivity()).getNextStartedActivityForResult();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
			// The camera intent's output URI names the file the screen reads afterwards; an 8×8
			// PNG is written there so the upload has a photo to send.
			File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			try (FileOutputStream out = new FileOutputStream(photo)) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"/upload/p1.png\"}]"));
			answer("commandCheckWork/checkWorkSign.do", ok(null, "[]").replace("成功", "打卡成功"));
			// the punch is confirmed with a sound
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
			// Returning RESULT_OK to the camera request starts the punch. The photo is uploaded
			// first, then the sign request carries the uploaded path as picture and isOut 0.
			shadowOf(f.getActivity()).receiveResult(camera.intent, Activity.RESULT_OK, null);
			request("ftp/uploadFiles.do");
			Map<String, String> sent = form(request("commandCheckWork/checkWorkSign.do"));
			assertEquals("g3", sent.get("groupId"));
			assertEquals("北京市正义路2号", sent.get("mapLocation"));
			// The coordinate sent is whatever the location label holds as its tag.
			assertEquals(place.getTag(), sent.get("mapCoordinate"));
			assertEquals("0", sent.get("isOut"));
			assertEquals("/upload/p1.png", sent.get("picture"));
			waitFor(() -> "打卡成功".equals(toast()));
	}

	@Test
	public void theGroupsShiftIsShownAndClockingInWaitsForALocation() {
		PersonalAttendanceFragment f = clockIn("00:00");
		assertEquals("优因科技", ((TextView) f.getView().findViewById(R.id.company_nameTv)).getText().toString());
		// without a fix the punch (photo, upload, save) does not start
		f.getView().findViewById(R.id.shangban_dakaBtn).performClick();
		idle();
		assertEquals("定位中请稍后...", toast());
	}

	@Test
	public void aTapOnTheInternalApplicationBeforeTheShiftHasArrivedKeepsTheScreen() {
		answer("commandCheckWork/getCheckGroupInfo.do", ok("{\"companyName\":\"优因科技\",\"signList\":[],\"workClass\":{\"className\":\"早班\"}}", "[]"));
		// The 3000 delay keeps the group info from arriving before the tap, so the tap finds no
		// shift loaded and must start no screen.
		answerDelay = 3000;
		signIn();
		inCompany("c1", "3");
		SignInActivity a = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
				.putExtra("id", "g3").putExtra("title", "上班打卡").putExtra("time", today));
		find(a, PersonalAttendanceFragment.class).getView().findViewById(R.id.tv_applyControl).performClick();
		idle();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void clockingInBeforeTheShiftsEarliestTimeIsRefused() {
		// The earliest time is set two minutes ahead so the punch is refused. assumeTrue skips the
		// test when those two minutes cross midnight, because HH:mm would then name a time early
		// the next day.
		Calendar later = Calendar.getInstance();
		later.add(Calendar.MINUTE, 2);
		assumeTrue(later.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		String onTime = new SimpleDateFormat("HH:mm").format(later.getTime());
		PersonalAttendanceFragment f = clockIn(onTime);
		f.getView().findViewById(R.id.shangban_dakaBtn).performClick();
		idle();
		assertEquals("上班最早打卡时间：" + onTime, toast());
	}

	@Test
	public void myMonthlyAttendanceIsCountedAndItsNormalDaysOpen() {
		answer("datas/attendance.do", ok("{\"workClass\":{\"className\":\"早班\"},\"averageTime\":\"8.5\",\"workNum\":20,\"zcNum\":18,"
				+ "\"cdNum\":2,\"zcList\":[{\"day\":\"2024-05-06\"}]}", "[]"));
		PersonalAttendanceFragment clock = shift("00:00");
		PersonalStatisticsFragment f = find(clock.getActivity(), PersonalStatisticsFragment.class);
		Map<String, String> sent = form(request("datas/attendance.do"));
		assertEquals("g3", sent.get("groupId"));
		// The rate 90.00% is zcNum 18 over workNum 20. The late count 2.0 is cdNum and the normal
		// days 18.0 are zcNum, both shown with one decimal.
		waitFor(() -> "本月出勤率: 90.00%".equals(((TextView) f.getView().findViewById(R.id.cqlTimeTv)).getText().toString()));
		assertEquals("班次类型：早班", ((TextView) f.getView().findViewById(R.id.contentTv)).getText().toString());
		assertEquals("2.0次", ((TextView) f.getView().findViewById(R.id.lateDaysTv)).getText().toString());
		assertEquals("18.0天", ((TextView) f.getView().findViewById(R.id.normalTimeTv)).getText().toString());

		f.getView().findViewById(R.id.normal_layout).performClick();
		Intent days = nextStarted();
		assertEquals("com.telvalor.activity.schedule.LateListActivity", days.getComponent().getClassName());
		// The normal-days screen receives zcList, here one day, together with the title and the
		// group id g3.
		assertEquals(1, ((java.util.List<?>) days.getSerializableExtra("list")).size());
		assertEquals("正常出勤", days.getStringExtra("title"));
		assertEquals("g3", days.getStringExtra("groupId"));
	}
}
