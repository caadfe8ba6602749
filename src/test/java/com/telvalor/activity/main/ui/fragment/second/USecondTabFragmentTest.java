/*
 * Covers the schedule tab: a day's items with its weather and undone counts, changing the day,
 * deleting a row, and turning a quick note with a photo into a goal. The setup signs in and stores
 * the user, with an id, in shared preferences. It clears the in-memory user, sets replies for the
 * counts and the day list, opens the tab and waits until both rows are in the adapter. Every test
 * starts from that state and reads the requests the screen made through sent.
 */
package com.telvalor.activity.main.ui.fragment.second;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.ScheduleRangeActivity;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class USecondTabFragmentTest extends ListTestBase {

	/**
	 * Two rows of different types; each row's objectId is what a tap on it passes on, under
	 * arrangeId for the first row and under id for the second.
	 */
	private static final String ROWS = "[{\"id\":\"s-1\",\"type\":\"安排\",\"objectId\":\"a-1\",\"scheduleName\":\"周会\","
			+ "\"startTime\":\"2024-05-06 09:00\",\"endTime\":\"2024-05-06 10:00\"},"
			+ "{\"id\":\"s-2\",\"type\":\"预约\",\"objectId\":\"y-2\",\"scheduleName\":\"拜访\","
			+ "\"startTime\":\"2024-05-06 14:00\",\"endTime\":\"2024-05-06 15:00\"}]";

	/**
	 * Set by the setup and shared by each test.
	 */
	private MainActivity main;
	private RecyclerView list;

	@Before
	public void openTheScheduleTab() {
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		// Writes the user, now carrying an id, to preferences under user, then clears the user
		// held by LoginInformation.
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		// The weather arrives as a JSON string nested inside the reply, so its quotes are escaped
		// twice in this literal.
		answer("schedule/searchScheduleUnDoneCountAndWeather.shtml", "{\"result\":\"000\",\"approveCount\":\"2\",\"matterCount\":\"1\","
				+ "\"targetCount\":\"0\",\"weather\":\"{\\\"temperature\\\":\\\"10~20℃\\\",\\\"weather\\\":\\\"晴\\\",\\\"wind\\\":\\\"微风\\\"}\"}");
		answer("schedule/searchScheduleWithoutWeather.shtml", ok("null", ROWS));
		main = open(MainActivity.class);
		click(main, R.id.tab_second);
		later();
		list = main.findViewById(R.id.recyclerView);
		// Waits until the adapter holds both rows from ROWS before any test body runs.
		waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
	}

	/**
	 * Collects the form fields of every recorded request whose path ends with the given one, in
	 * recorded order, so get(0) is the first such call.
	 */
	private List<Map<String, String>> sent(String path) {
		return requests.stream().filter(r -> r.getPath().endsWith(path)).map(ListTestBase::form).collect(Collectors.toList());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theDayShowsWeatherCountsAndItemsAndAnItemOpens() {
		Map<String, String> day = sent("schedule/searchScheduleWithoutWeather.shtml").get(0);
		assertEquals("1", day.get("page"));
		assertEquals("13800000000", day.get("username"));
		// Both loads ask for the same day, so the list request and the counts request carry the
		// same startTime.
		assertEquals(day.get("startTime"), sent("schedule/searchScheduleUnDoneCountAndWeather.shtml").get(0).get("startTime"));
		// The temperature range is shown with a slash: the reply's 10~20℃ becomes 10/20℃.
		waitFor(() -> "10/20℃".equals(text(main, R.id.wenduTv)));
		// unread3 shows approveCount 2 and unread4 shows matterCount 1, while unread1 stays
		// hidden; the tab bar's sum checked below is 2 + 1 + 0 = 3.
		assertEquals("2", text(main, R.id.unread3));
		assertEquals("1", text(main, R.id.unread4));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.unread1).getVisibility());
		// the tab bar shows the sum on the schedule tab
		assertEquals("3", text(main, R.id.unread_second));

		// A tap on the first row's name opens its detail with the row's objectId as arrangeId; the
		// second row's detail button passes its objectId as id.
		tap(list, 0, R.id.nameTv);
		Intent open = nextStarted();
		assertEquals("com.telvalor.activity.schedule.ScheduleDetailActivity", open.getComponent().getClassName());
		assertEquals("a-1", open.getStringExtra("arrangeId"));
		tap(list, 1, R.id.detailBtn);
		assertEquals("y-2", nextStarted().getStringExtra("id"));
	}

	@Test
	public void anotherDayReloadsAndAnItemIsDeleted() {
		click(main, R.id.dayLayout);
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(ScheduleRangeActivity.class.getName(), pick.getComponent().getClassName());
		// The range screen answers with result code 1600, the chosen date under time and the day
		// of the month under day.
		shadowOf(main).receiveResult(pick, 1600, new Intent().putExtra("time", "2024-05-08").putExtra("day", 8));
		// The day field shows the day number, and the year field shows the year and month taken
		// from the time string.
		assertEquals("8", text(main, R.id.day));
		assertEquals("2024年05月", text(main, R.id.year));
		// The reload for the new day is recognised by a startTime equal to the returned time.
		waitFor(() -> sent("schedule/searchScheduleWithoutWeather.shtml").stream().anyMatch(m -> "2024-05-08".equals(m.get("startTime"))));
		// the new day's list is shown before a row of it is deleted
		settle();

		answer("schedule/deleteSchedule.shtml", "{\"result\":\"000\",\"resultInfo\":\"删除成功\"}");
		// The delete button is under the swiped row, so the swipe has to come before the tap, and
		// the request is only read after the dialog is confirmed.
		swipeLeft(list, 0);
		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		UiTaps.tapInDialog("确定");
		// The delete request carries the row's id rather than its objectId, and afterwards only
		// the other row is left in the adapter.
		assertEquals("s-1", form(request("schedule/deleteSchedule.shtml")).get("id"));
		waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
	}

	@Test
	public void aQuickNoteWithPhotosBecomesAGoal() throws Exception {
		// Grants storage and camera permissions before the picture button is tapped, which starts
		// the picker for a result.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		answer("ftp/uploadFiles.do", ok("null", "[{\"filePath\":\"http://files/a.jpg\"}]"));
		((EditText) main.findViewById(R.id.edit_iv)).setText("准备季度汇报");
		click(main, R.id.pic_btn);
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		ArrayList<String> photos = new ArrayList<>();
		photos.add(File.createTempFile("photo", ".jpg").getPath());
		// Builds the picker's result with BGAPhotoPickerActivity's own IntentBuilder, so the
		// selected paths travel in the picker's own extras.
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
				new BGAPhotoPickerActivity.IntentBuilder(main).selectedPhotos(photos).build());
		request("ftp/uploadFiles.do");
		// The strip ends up holding the uploaded URL from the reply instead of the local temp
		// path; its entries are joined with commas into one string for the comparison.
		waitFor(() -> "http://files/a.jpg".equals(String.join(",",
				((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) main.findViewById(R.id.add_photos)).getData())));

		click(main, R.id.bmb3);
		UiTaps.tapInDialog("目标");
		// The goal form receives the note as both title and content, and the uploaded URL as icon.
		Intent goal = nextStarted();
		assertEquals(CreateScheduleGoalActivity.class.getName(), goal.getComponent().getClassName());
		assertEquals("准备季度汇报", goal.getStringExtra("title"));
		assertEquals("准备季度汇报", goal.getStringExtra("content"));
		assertEquals("http://files/a.jpg", goal.getStringExtra("icon"));
	}
}
