/*
 * Tests the profile of user 13900000002, which is fetched first. Its isFriend value decides
 * whether the add button or the message button and delete menu item appear. Another test picks one
 * of the shared organisations and checks that it is used again when the profile is reopened. A
 * last test sets a remark through the edit screen and feeds that screen's result back into the
 * profile.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.im.ui.ChatActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class UserInfoActivityTest extends SocialTestBase {

	/**
	 * Builds the profile reply; isFriend is written as a bare number, 0 or 1 in the tests below.
	 */
	private static String user(int isFriend) {
		return "{\"result\":\"000\",\"user\":{\"id\":\"u-2\",\"userName\":\"13900000002\",\"nickName\":\"李四\","
				+ "\"mobileNo\":\"13900000002\",\"isFriend\":" + isFriend + ",\"fanNum\":5}}";
	}

	private UserInfoActivity openProfile(int from) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
		intent.putExtra("id", "13900000002");
		intent.putExtra("from", from);
		return openThenAnswer(UserInfoActivity.class, intent);
	}

	private static String text(UserInfoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aStrangersProfileOffersToAddThemAsAFriend() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", user(0));
		UserInfoActivity a = openProfile(3);

		assertEquals("13900000002", form(request("user/searchUserInfo.shtml")).get("userName"));
		waitFor(() -> "李四".equals(text(a, R.id.userNameTv)));
		// With isFriend 0 the add button is visible. Tapping it posts the friend's userName
		// together with userId u-1, and the test then waits for the confirmation toast.
		assertEquals(View.VISIBLE, a.findViewById(R.id.addFrendBtn).getVisibility());
		click(a, R.id.addFrendBtn);

		Map<String, String> sent = form(request("circle/addFriend.shtml"));
		assertEquals("13900000002", sent.get("friendUserName"));
		assertEquals("u-1", sent.get("userId"));
		waitFor(() -> "添加圈友申请已发送".equals(toast()));
	}

	@Test
	public void aFriendCanBeMessagedOrDeleted() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", user(1));
		answer("circle/delFriend.shtml", okInfo("删除成功"));
		UserInfoActivity a = openProfile(1);
		// With isFriend 1 the message button appears and the add button is gone.
		waitFor(() -> a.findViewById(R.id.sendMessageBtn).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.addFrendBtn).getVisibility());

		click(a, R.id.sendMessageBtn);
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000002", chat.getStringExtra("identify"));

		Toolbar toolbar = a.findViewById(R.id.toolbar);
		assertTrue(toolbar.getMenu().findItem(R.id.deleteBtn).isVisible());
		// Delete shows a dialog. After 确定, the request carries the profile's id u-2 rather than
		// its userName, and the screen is finishing after the reply text is toasted.
		toolbar.getMenu().performIdentifierAction(R.id.deleteBtn, 0);
		idle();
		clickInDialog("确定");
		Map<String, String> sent = form(request("circle/delFriend.shtml"));
		assertEquals("u-2", sent.get("friendId"));
		assertEquals("u-1", sent.get("userId"));
		waitFor(() -> "删除成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void theChosenCommonOrganisationIsRememberedForTheNextVisit() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", user(1));
		// Two users and two companies give the labels 2个共同好友 and 2个共同组织, and the first company,
		// c1, is shown and used for the position request.
		answer("user/getUserRelationship.do", "{\"result\":\"000\",\"userList\":[{\"id\":\"u-7\"},{\"id\":\"u-8\"}],"
				+ "\"companyList\":[{\"companyName\":\"甲公司\",\"companyId\":\"c1\"},{\"companyName\":\"乙公司\",\"companyId\":\"c2\"}]}");
		answer("user/getUserPositionInCompany.do", ok("{\"depName\":\"研发部\",\"staffNumber\":\"007\"}", "[]"));
		UserInfoActivity a = openProfile(1);
		waitFor(() -> "2个共同组织".equals(text(a, R.id.companyNumTv)));
		assertEquals("2个共同好友", text(a, R.id.friendNumTv));
		assertEquals("甲公司", text(a, R.id.company_nameTv));
		assertEquals("c1", form(request("user/getUserPositionInCompany.do")).get("companyId"));
		waitFor(() -> "研发部".equals(text(a, R.id.depTv)));

		click(a, R.id.companyNumTv);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((View) withText(popup.getContentView(), "乙公司").getParent()).performClick();
		idle();
		assertEquals("乙公司", text(a, R.id.company_nameTv));
		// Only the newest position request must name c2, because the earlier c1 request is still
		// among the recorded requests.
		waitFor(() -> {
			RecordedRequest[] asked = positions();
			return "c2".equals(form(asked[asked.length - 1]).get("companyId"));
		});

		// Clearing the recorded requests makes positions()[0] below belong to the second visit,
		// which must start from c2 and show 乙公司.
		requests.clear();
		UserInfoActivity again = openProfile(1);
		waitFor(() -> "乙公司".equals(text(again, R.id.company_nameTv)));
		waitFor(() -> positions().length > 0);
		assertEquals("c2", form(positions()[0]).get("companyId"));
	}

	/**
	 * Filters the recorded requests down to those whose path contains getUserPositionInCompany,
	 * keeping their order.
	 */
	private RecordedRequest[] positions() {
		return requests.stream().filter(r -> r.getPath().contains("getUserPositionInCompany")).toArray(RecordedRequest[]::new);
	}

	@Test
	public void aRemarkForAFriendIsSavedAndShownOnTheProfile() {
		me("13800000001", "u-1");
		answer("user/searchUserInfo.shtml", user(1));
		answer("user/setUserRemark.do", okInfo("ok"));
		UserInfoActivity a = openProfile(3);
		waitFor(() -> "李四".equals(text(a, R.id.userNameTv)));
		click(a, R.id.designLayout);
		Intent edit = nextStarted();
		CreateUInfoActivity e = open(CreateUInfoActivity.class, edit);
		((android.widget.EditText) e.findViewById(R.id.createuinfo_name)).setText("老同学");
		e.getToolbar().getMenu().performIdentifierAction(R.id.action_save, 0);

		Map<String, String> sent = form(request("user/setUserRemark.do"));
		assertEquals("13800000001", sent.get("userName"));
		assertEquals("13900000002", sent.get("friendUserName"));
		assertEquals("老同学", sent.get("remark"));
		waitFor(e::isFinishing);
		// The edit screen's result code and intent are passed back to the profile by hand; the
		// profile must then show 老同学 in its remark field.
		shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
		assertEquals("老同学", text(a, R.id.designTv));
	}
}
