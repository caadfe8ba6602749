/*
 * Covers MyFamilyActivity and CreateFamilyActivity: listing family members, adding one picked from
 * contacts, deleting on long press, and editing through the update URL. signIn stores a user with
 * id u-1, the id each request is checked to carry. listed() counts list requests among those
 * recorded, so a value of 2 shows that the list was requested again after a change.
 */
package com.yc.everydaymeeting.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class MyFamilyActivityTest extends AppTestBase {

	@Before
	public void signIn() {
		// login returns the user, which is given an id here and stored back as JSON so the screens
		// read u-1.
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
	}

	/**
	 * Counts recorded requests whose path ends with the list URL; for example, one load on opening
	 * plus one reload after a save gives 2.
	 */
	private int listed() {
		int n = 0;
		for (RecordedRequest r : requests) {
			n += r.getPath().endsWith(MyURL.kSearchFamilyMemberList) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void aContactIsAddedAsAFamilyMemberAndTheListReloads() {
		answer(MyURL.kSearchFamilyMemberList, ok("null", "[{\"id\":\"f-1\",\"realName\":\"王母\",\"relation\":\"母亲\"}]"));
		answer(MyURL.kSaveFamilyMember, "{\"result\":\"000\",\"resultInfo\":\"添加成功\"}");
		MyFamilyActivity family = open(MyFamilyActivity.class);
		assertEquals("u-1", form(request(MyURL.kSearchFamilyMemberList)).get("userId"));
		ListView list = family.findViewById(R.id.listview);
		// The list fills asynchronously after the reply, so the count is polled.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("王母", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());

		// On the family list, action_save starts the contact picker for a result instead of
		// saving.
		UiTaps.menu(family, R.id.action_save);
		Intent pick = shadowOf(family).getNextStartedActivityForResult().intent;
		assertEquals(UinContactActivity.class.getName(), pick.getComponent().getClassName());
		UserModel contact = new UserModel();
		contact.setUserName("13911111111");
		contact.setNickName("王父");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(contact);
		// Result code 2 with a memberlist extra of picked UserModel objects is delivered as the
		// picker's answer; the screen then starts CreateFamilyActivity filled in from the contact.
		shadowOf(family).receiveResult(pick, 2, new Intent().putExtra("memberlist", picked));

		CreateFamilyActivity form = open(CreateFamilyActivity.class, nextStarted());
		assertEquals("王父", ((EditText) form.findViewById(R.id.nameEt)).getText().toString());
		click(form, R.id.guanxiEt);
		// The relation is chosen from a dialog list, not typed.
		UiTaps.tapInDialog("父亲");
		((EditText) form.findViewById(R.id.companyEt)).setText("丁公司");
		UiTaps.menu(form, R.id.action_save);
		Map<String, String> sent = form(request(MyURL.kSaveFamilyMember));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("父亲", sent.get("relation"));
		assertEquals("王父", sent.get("realName"));
		assertEquals("丁公司", sent.get("workCompany"));
		// The picked contact's user name is sent as uUsername.
		assertEquals("13911111111", sent.get("uUsername"));
		waitFor(() -> "添加成功".equals(toast()));
		waitFor(form::isFinishing);
		// After the form finishes, the family list is requested a second time.
		waitFor(() -> listed() == 2);
	}

	@Test
	public void aLongPressDeletesAMemberAfterConfirming() {
		answer(MyURL.kSearchFamilyMemberList, ok("null", "[{\"id\":\"f-1\",\"realName\":\"王母\",\"relation\":\"母亲\"}]"));
		answer(MyURL.kDeleteFamilyMember, ok("null", "[]"));
		MyFamilyActivity family = open(MyFamilyActivity.class);
		ListView list = family.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// The long-click listener is called directly, with a freshly built row view for position
		// 0.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		UiTaps.tapInDialog("确定");
		assertEquals("f-1", form(request(MyURL.kDeleteFamilyMember)).get("id"));
		waitFor(() -> listed() == 2);
	}

	@Test
	public void editingSendsTheIdToTheUpdateAndRequiredFieldsAreAskedFor() {
		// Opened without an entity extra, so this is a new member and both checks run in order:
		// relation first, then name.
		CreateFamilyActivity empty = open(CreateFamilyActivity.class);
		UiTaps.menu(empty, R.id.action_save);
		assertEquals("请选择类型", toast());
		((TextView) empty.findViewById(R.id.guanxiEt)).setText("配偶");
		UiTaps.menu(empty, R.id.action_save);
		assertEquals("请输入名称", toast());
		// Neither refused save sent a request.
		assertEquals(0, requests.size());

		// A 001 result shows its resultInfo as the toast and keeps the form open.
		answer(MyURL.kUpdateFamilyMember, "{\"result\":\"001\",\"resultInfo\":\"保存失败\"}");
		com.yc.everydaymeeting.model.FamilyMember m = new com.yc.everydaymeeting.model.FamilyMember();
		m.setId("f-1");
		m.setRelation("母亲");
		m.setRealName("王母");
		// An entity extra sends the save to the update URL with the member's id.
		CreateFamilyActivity edit = open(CreateFamilyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateFamilyActivity.class).putExtra("entity", m));
		UiTaps.menu(edit, R.id.action_save);
		assertEquals("f-1", form(request(MyURL.kUpdateFamilyMember)).get("id"));
		waitFor(() -> "保存失败".equals(toast()));
		assertFalse(edit.isFinishing());
	}
}
