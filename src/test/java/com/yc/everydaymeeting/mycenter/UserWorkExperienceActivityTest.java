/*
 * Tests the work and study history screens reached from a profile. UserWorkExperienceActivity
 * lists both kinds of entry, the two Add activities create or update an entry, and
 * ContactPresenterImpl decides whether another user's history is shown or access must be
 * requested. signIn stores user u-1 named 老王 and sets LISTS as the reply to the history load,
 * which any test may trigger. loads() counts those history requests, so a second one shows the
 * list was refreshed after a save.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.UserInfoActivity;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.CityActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class UserWorkExperienceActivityTest extends SocialTestBase {

	/**
	 * One work entry with a string id and one study entry with a numeric id, giving each list one
	 * row.
	 */
	private static final String LISTS = "{\"result\":\"000\",\"resultInfo\":\"\",\"workList\":[{\"id\":\"w-1\",\"companyName\":\"甲公司\"}],"
			+ "\"studyList\":[{\"id\":31,\"schoolName\":\"乙大学\"}]}";

	@Before
	public void signIn() {
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		user.setNickName("老王");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		answer("user/getStudyAndWorkExperienceList.shtml", LISTS);
	}

	/**
	 * Counts recorded history loads; for example, the opening load plus the reload after saving a
	 * job gives 2.
	 */
	private int loads() {
		int n = 0;
		for (RecordedRequest r : requests) {
			n += r.getPath().endsWith("user/getStudyAndWorkExperienceList.shtml") ? 1 : 0;
		}
		return n;
	}

	/**
	 * Casts to TextView, so it works on EditText fields and plain text views alike.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void myWorkAndStudyAreListedAndANewJobIsAdded() {
		answer("user/saveUinWorkExperience.do", "{\"result\":\"000\",\"resultInfo\":\"保存成功\"}");
		answer("user/searchUserInfo.shtml", "{\"result\":\"000\",\"user\":{\"id\":\"u-1\",\"userName\":\"13800000000\",\"nickName\":\"老王\"}}");
		// The profile opened is for 13800000000, the logged-in user's own name.
		UserInfoActivity me = openThenAnswer(UserInfoActivity.class, new Intent(MyApplication.getInstance(), UserInfoActivity.class).putExtra("id", "13800000000"));
		Toolbar bar = me.findViewById(R.id.toolbar);
		// The toolbar menu is built only after the profile reply, so the test waits for
		// yinsiInfoBtn before tapping it.
		waitFor(() -> bar.getMenu().findItem(R.id.yinsiInfoBtn) != null);
		bar.getMenu().performIdentifierAction(R.id.yinsiInfoBtn, 0);
		// On the user's own profile, the tap goes straight to the history screen, which loads with
		// userId u-1.
		UserWorkExperienceActivity mine = open(UserWorkExperienceActivity.class, nextStarted());
		assertEquals("u-1", form(request("user/getStudyAndWorkExperienceList.shtml")).get("userId"));
		ListView work = mine.findViewById(R.id.gzListView);
		ListView study = mine.findViewById(R.id.xxListView);
		// Both lists fill from the single LISTS reply.
		waitFor(() -> work.getAdapter().getCount() == 1 && study.getAdapter().getCount() == 1);

		click(mine, R.id.addWorkExperienceBtn);
		AddUserWorkExperienceActivity add = open(AddUserWorkExperienceActivity.class, nextStarted());
		type(add, R.id.company_name, "丙公司");
		type(add, R.id.zhiweiTv, "经理");
		type(add, R.id.ruzhiTv, "2015-09");
		type(add, R.id.workSignEt, "带团队");
		type(add, R.id.gongzi, "20000");
		UiTaps.menu(add, R.id.action_save);
		Map<String, String> sent = form(request("user/saveUinWorkExperience.do"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("丙公司", sent.get("companyName"));
		assertEquals("经理", sent.get("positionName"));
		assertEquals("2015-09", sent.get("startWorkTime"));
		assertEquals("带团队", sent.get("workDesc"));
		assertEquals("20000", sent.get("gongzi"));
		waitFor(() -> "保存成功".equals(toast()));
		// Saving triggers a reload of the history list, the second load counted.
		waitFor(() -> loads() == 2);
	}

	@Test
	public void aStudyEntryTakesTheCityAndEducationPickedAndEditsGoToUpdate() {
		answer("user/saveUinStudyExperience.do", "{\"result\":\"000\",\"resultInfo\":\"保存成功\"}");
		AddUserStudyExperienceActivity add = open(AddUserStudyExperienceActivity.class);
		// Saving with no school name stops at the first check and sends nothing.
		UiTaps.menu(add, R.id.action_save);
		assertEquals("请填写学校名称", toast());
		type(add, R.id.school_name, "丁大学");
		click(add, R.id.school_area);
		Intent city = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
		// CityActivity answers with RESULT_CITY and city_name, which is sent as studyAddress.
		shadowOf(add).receiveResult(city, CityActivity.RESULT_CITY, new Intent().putExtra("city_name", "南京市"));
		UiTaps.menu(add, R.id.action_save);
		Map<String, String> sent = form(request("user/saveUinStudyExperience.do"));
		assertEquals("丁大学", sent.get("schoolName"));
		assertEquals("南京市", sent.get("studyAddress"));

		answer("user/updateUinWorkExperience.do", "{\"result\":\"000\",\"resultInfo\":\"修改成功\"}");
		com.yc.everydaymeeting.model.UinWorkExperience w = new com.yc.everydaymeeting.model.UinWorkExperience();
		w.setId("w-1");
		w.setCompanyName("甲公司");
		// A content extra holding an existing entry fills the form and sends the save to the
		// update URL with that id.
		AddUserWorkExperienceActivity edit = open(AddUserWorkExperienceActivity.class,
				new Intent(add, AddUserWorkExperienceActivity.class).putExtra("content", w));
		assertEquals("甲公司", ((EditText) edit.findViewById(R.id.company_name)).getText().toString());
		UiTaps.menu(edit, R.id.action_save);
		assertEquals("w-1", form(request("user/updateUinWorkExperience.do")).get("id"));
	}

	@Test
	public void anotherUsersPrivateHistoryIsShownWhenAllowedAndOtherwiseAsked() {
		SysUserModel friend = new SysUserModel();
		friend.setId("u-2");
		friend.setNickName("小李");
		// This screen serves only as the context passed to the presenter.
		UserWorkExperienceActivity from = open(UserWorkExperienceActivity.class);

		answer(MyURL.kSearchIfSecret, ok("null", "[]"));
		// An ok reply from kSearchIfSecret lets the presenter open the history screen; the ids
		// sent are the current user's u-1 and the friend's u-2.
		new ContactPresenterImpl().getYinsiInfo(friend, from);
		Map<String, String> asked = form(request(MyURL.kSearchIfSecret));
		assertEquals("u-1", asked.get("currentId"));
		assertEquals("u-2", asked.get("userId"));
		// Started intents are polled until the history screen appears.
		waitFor(() -> { Intent i = nextStarted(); return i != null && UserWorkExperienceActivity.class.getName().equals(i.getComponent().getClassName()); });
		// Cleared so that the history load checked below can only be the one made for u-2.
		requests.clear();
		UserWorkExperienceActivity theirs = open(UserWorkExperienceActivity.class,
				new Intent(from, UserWorkExperienceActivity.class).putExtra("userId", "u-2"));
		assertEquals("u-2", form(request("user/getStudyAndWorkExperienceList.shtml")).get("userId"));
		// Another user's history hides the add button.
		assertEquals(View.GONE, theirs.findViewById(R.id.addWorkExperienceBtn).getVisibility());

		// A refusal leads instead to ApplyUserWorkExperienceActivity, where access is requested.
		answer(MyURL.kSearchIfSecret, fail("001", "无权限"));
		answer(MyURL.kApplySecretInfo, ok("null", "[]"));
		requests.clear();
		new ContactPresenterImpl().getYinsiInfo(friend, from);
		request(MyURL.kSearchIfSecret);
		// A one-element array lets the lambda keep the intent it found for use after waitFor.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(ApplyUserWorkExperienceActivity.class.getName(), next[0].getComponent().getClassName());
		ApplyUserWorkExperienceActivity apply = open(ApplyUserWorkExperienceActivity.class, next[0]);
		assertEquals("小李", ((TextView) apply.findViewById(R.id.othernickname)).getText().toString());
		click(apply, R.id.applyFriend);
		UiTaps.tapInDialog("确定");
		Map<String, String> sent = form(request(MyURL.kApplySecretInfo));
		assertEquals("u-1", sent.get("currentId"));
		assertEquals("u-2", sent.get("userId"));
		// The remark is built from the current user's nickname 老王, as set in signIn.
		assertEquals("我是老王。", sent.get("remark"));
		waitFor(() -> "申请访问已发送".equals(toast()));
	}

	@Test
	public void anEditedStudyEntryKeepsItsStartDate() {
		answer("user/updateUinStudyExperience.do", "{\"result\":\"000\",\"resultInfo\":\"修改成功\"}");
		com.yc.everydaymeeting.model.UinStudyExperience s = new com.yc.everydaymeeting.model.UinStudyExperience();
		// The id 31 is an int here, unlike the string ids of work entries.
		s.setId(31);
		s.setSchoolName("乙大学");
		s.setStartStudyTime("2010-09");
		s.setStudyAddress("南京市");
		AddUserStudyExperienceActivity edit = open(AddUserStudyExperienceActivity.class,
				new Intent(MyApplication.getInstance(), AddUserStudyExperienceActivity.class).putExtra("content", s));
		// Only save is tapped, so the stored start date and address must be sent back from the
		// entry passed in.
		UiTaps.menu(edit, R.id.action_save);
		Map<String, String> sent = form(request("user/updateUinStudyExperience.do"));
		assertEquals("2010-09", sent.get("startStudyTime"));
		assertEquals("南京市", sent.get("studyAddress"));
	}
}
