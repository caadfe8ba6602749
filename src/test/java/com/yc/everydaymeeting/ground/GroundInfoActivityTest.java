/*
 * Drives GroundInfoActivity, the venue screen, against replies set before each test: a room lookup
 * and a two-item comment page. Each test opens it with an intent naming a room, by "id" extra or
 * by link, then checks the form fields sent, the views filled, the toasts, and what the screen
 * returns or starts. Requests stay recorded across a test, so sent() counts repeats of one path to
 * tell a reload or a second page from the first load.
 */
package com.yc.everydaymeeting.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.ground.GroundReserveActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GroundInfoActivityTest extends AppTestBase {

	/**
	 * Room r-7, named 一号厅, belongs to company c-9 with isWatch 0, so the follow button starts
	 * unfollowed; result "000" is the reply the tests expect the screen to accept.
	 */
	private static final String ROOM = "{\"result\":\"000\",\"room\":{\"roomId\":\"r-7\",\"roomName\":\"一号厅\",\"userId\":\"someone\","
			+ "\"ispublic\":\"0\",\"roomDesc\":\"大厅\",\"uinMeetingRoomdes\":{\"roomDetail\":\"可容纳百人\"},"
			+ "\"company\":{\"companyId\":\"c-9\",\"companyName\":\"场馆公司\",\"isWatch\":0}}}";

	@Before
	public void signIn() {
		// The stored "user" record with id u-1 is what the room lookup later sends as userId; the
		// user held by LoginInformation is cleared as well.
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		answer(MyURL.ksearchMeetingRoom, ROOM);
		// The comment page claims a total of 25 but holds 2 items, and this is what leaves
		// load-more visible.
		answer("commandStar/getStarDetailList.do", "{\"result\":\"000\",\"total\":25,\"list\":[{\"id\":\"p-1\",\"content\":\"不错\",\"user\":{\"nickName\":\"甲\"},\"favourUserList\":[],\"createTime\":\"2024-05-01 10:00:00\"},"
				+ "{\"id\":\"p-2\",\"content\":\"很好\",\"user\":{\"nickName\":\"乙\"},\"favourUserList\":[],\"createTime\":\"2024-05-01 10:00:00\"}]}");
	}

	private GroundInfoActivity openRoom(Intent i) {
		GroundInfoActivity a = open(GroundInfoActivity.class, i);
		return a;
	}

	private Intent room(String id) {
		return new Intent(RuntimeEnvironment.getApplication(), GroundInfoActivity.class).putExtra("id", id);
	}

	/**
	 * Form bodies of every recorded request whose path ends with the given one, in order; a size
	 * of 2 for the comment list means it was asked for again.
	 */
	private List<Map<String, String>> sent(String path) {
		return requests.stream().filter(r -> r.getPath().endsWith(path)).map(AppTestBase::form).collect(Collectors.toList());
	}

	@Test
	public void aVenueShowsItsDetailsAndCommentsAndTheHostCanBeFollowed() {
		GroundInfoActivity a = openRoom(room("r-7"));
		// The lookup carries the intent's room id and the stored user's id.
		Map<String, String> asked = form(request(MyURL.ksearchMeetingRoom));
		assertEquals("r-7", asked.get("roomId"));
		assertEquals("u-1", asked.get("userId"));
		waitFor(() -> "一号厅".equals(((TextView) a.findViewById(R.id.ground_name)).getText().toString()));
		Map<String, String> comments = form(request("commandStar/getStarDetailList.do"));
		// Comments are fetched by object type 场地 and the room id, the same pair a new comment is
		// saved under.
		assertEquals("场地", comments.get("objectType"));
		assertEquals("r-7", comments.get("objectId"));
		ListView list = a.findViewById(R.id.pinglunListView);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// 2 of 25 comments held: the count says 25 and more can be loaded
		assertEquals("———  评论(25)  ———", ((TextView) a.findViewById(R.id.pinglunTitle)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.loadMoreTv).getVisibility());

		// Following names the user and the room's company c-9; on success the button reads 已关注.
		answer("user/watchCompany.shtml", ok("null", "[]"));
		click(a, R.id.guanzhuBtn);
		Map<String, String> follow = form(request("user/watchCompany.shtml"));
		assertEquals("u-1", follow.get("userId"));
		assertEquals("c-9", follow.get("companyId"));
		waitFor(() -> "已关注".equals(((TextView) a.findViewById(R.id.guanzhuBtn)).getText().toString()));
	}

	@Test
	public void aCommentNeedsStarsAndTextThenTheListReloads() {
		GroundInfoActivity a = openRoom(room("r-7"));
		request("commandStar/getStarDetailList.do");
		click(a, R.id.pinglunTv);
		// The send button checks the rating before the text: the first send, with neither, is
		// refused for missing stars, and the second, with 4 stars, for missing text.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.btn_send).performClick();
		idle();
		assertEquals("请给会打分！", toast());
		((RatingBar) popup.findViewById(R.id.ratingBar1)).setRating(4);
		popup.findViewById(R.id.btn_send).performClick();
		idle();
		assertEquals("说点什么吧！", toast());
		((EditText) popup.findViewById(R.id.edt_comments)).setText("场地很好");
		// With both filled, the comment is posted as type 评论 on the room, and success makes the
		// screen fetch the comment list a second time.
		answer("commandStar/saveStarDetail.do", "{\"result\":\"000\",\"resultInfo\":\"评论成功\"}");
		popup.findViewById(R.id.btn_send).performClick();
		Map<String, String> c = form(request("commandStar/saveStarDetail.do"));
		assertEquals("评论", c.get("type"));
		assertEquals("场地", c.get("objectType"));
		assertEquals("r-7", c.get("objectId"));
		assertEquals("场地很好", c.get("content"));
		waitFor(() -> "评论成功".equals(toast()));
		waitFor(() -> sent("commandStar/getStarDetailList.do").size() == 2);

		ListView list = a.findViewById(R.id.pinglunListView);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Renders row 1, comment p-2, and taps its like; the like uses the same save path with
		// type 点赞 and the comment's id, so it is the second save request.
		list.getAdapter().getView(1, null, list).findViewById(R.id.likeBtn).performClick();
		waitFor(() -> sent("commandStar/saveStarDetail.do").size() == 2);
		Map<String, String> like = sent("commandStar/saveStarDetail.do").get(1);
		assertEquals("点赞", like.get("type"));
		assertEquals("p-2", like.get("objectId"));
		waitFor(() -> "点赞成功".equals(toast()));
	}

	@Test
	public void bookingReturnsTheRoomToANewMeetingOrOpensTheReservation() {
		// With isCreateMeeting, the booking button hands the room back as result 9002 with its id
		// and name, and the screen finishes.
		GroundInfoActivity pick = openRoom(room("r-7").putExtra("isCreateMeeting", true));
		waitFor(() -> "一号厅".equals(((TextView) pick.findViewById(R.id.ground_name)).getText().toString()));
		click(pick, R.id.enroll);
		assertEquals(9002, shadowOf(pick).getResultCode());
		assertEquals("r-7", shadowOf(pick).getResultIntent().getStringExtra("id"));
		assertEquals("一号厅", shadowOf(pick).getResultIntent().getStringExtra("content"));
		assertTrue(pick.isFinishing());

		GroundInfoActivity book = openRoom(room("r-7"));
		waitFor(() -> "一号厅".equals(((TextView) book.findViewById(R.id.ground_name)).getText().toString()));
		// Without that extra, the button opens GroundReserveActivity; the room reply holds no
		// phone number, so the phone button shows only a toast.
		click(book, R.id.enroll);
		assertEquals(GroundReserveActivity.class.getName(), nextStarted().getComponent().getClassName());
		click(book, R.id.ground_info_tel);
		assertEquals("联系电话不存在", toast());
	}

	@Test
	public void loadMoreAsksForTheNextPageOfComments() {
		GroundInfoActivity a = openRoom(room("r-7"));
		ListView list = a.findViewById(R.id.pinglunListView);
		request("commandStar/getStarDetailList.do");
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Load more asks for page 2 after the first load asked for page 1.
		click(a, R.id.loadMoreTv);
		waitFor(() -> sent("commandStar/getStarDetailList.do").size() == 2);
		assertEquals("1", sent("commandStar/getStarDetailList.do").get(0).get("page"));
		assertEquals("2", sent("commandStar/getStarDetailList.do").get(1).get("page"));
	}

	@Test
	public void aPublicRoomWithoutACompanyTakesTapsOnItsOrganiserBlock() {
		// Drops the company from the room reply: the organiser name still shows, but taps on it,
		// its icon and the follow button start nothing and keep this screen open.
		answer(MyURL.ksearchMeetingRoom, ROOM.replace(",\"company\":{\"companyId\":\"c-9\",\"companyName\":\"场馆公司\",\"isWatch\":0}", ""));
		GroundInfoActivity a = openRoom(room("r-7"));
		waitFor(() -> "一号厅".equals(((TextView) a.findViewById(R.id.ground_name)).getText().toString()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.companyNameTv).getVisibility());
		click(a, R.id.companyNameTv);
		click(a, R.id.zhubanfangIcon);
		click(a, R.id.guanzhuBtn);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		assertTrue(!a.isFinishing());
	}

	@Test
	public void aSharedLinkOpensTheRoomOfItsFirstPathSegment() {
		// The link's first path segment, r-8, becomes the room asked for.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("uin://room/r-8"), RuntimeEnvironment.getApplication(), GroundInfoActivity.class);
		openRoom(link);
		assertEquals("r-8", form(request(MyURL.ksearchMeetingRoom)).get("roomId"));

		// A link with no path segment gives no room id, so the screen shows a toast and finishes.
		GroundInfoActivity bad = openRoom(new Intent(Intent.ACTION_VIEW, Uri.parse("uin://room"), RuntimeEnvironment.getApplication(), GroundInfoActivity.class));
		assertEquals("会议查询失败，缺少会议id", toast());
		assertTrue(bad.isFinishing());
	}
}
