/*
 * Exercises the circle create-and-edit screen. Each test fills fields and picks a logo, join
 * permission, members or type through dialogs and faked activity results. It then fires the
 * toolbar save item and checks the form posted to circle/createCircle.shtml. An intent carrying a
 * "quanzi" entity opens the same screen for editing, and the saved form then keeps that circle's
 * id, type and members.
 */
package com.telvalor.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class CreateGroupActivityTest extends SocialTestBase {

	/**
	 * Saving is a toolbar menu item, so it is fired through the menu by id; idle() then lets the
	 * request or toast run before the caller checks.
	 */
	private static void save(Activity a) {
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
	}

	/**
	 * Builds a picked contact with only a mobile and a nickname; the mobile is what ends up in
	 * userIds.
	 */
	private static UserModel member(String mobile, String name) {
		UserModel m = new UserModel();
		m.setMobile(mobile);
		m.setNickName(name);
		return m;
	}

	@Test
	public void aNewCircleIsCreatedWithItsLogoPermissionAndMembers() throws Exception {
		me("13800000001", "u-1");
		// Camera and storage permissions are granted first so that choosing the gallery reaches
		// the picker.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// The upload reply lists one file path, and that path becomes groupLogo on save.
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"http://files/logo-1.png\"}]"));
		CreateGroupActivity a = open(CreateGroupActivity.class);
		((EditText) a.findViewById(R.id.quan_nameTv)).setText("周末读书会");
		((EditText) a.findViewById(R.id.quan_signTv)).setText("每周六下午");

		click(a, R.id.quanzi_logoImageView);
		clickInDialog("从相册选择");
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		// A small temp file is written so the returned uri points at readable bytes for the
		// upload.
		File photo = File.createTempFile("logo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[]{1, 2, 3});
		}
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// request() waits for the upload call. The logo view's content description is set once the
		// reply is handled, and that is what is polled next.
		request("ftp/uploadFiles.do");
		waitFor(() -> a.findViewById(R.id.quanzi_logoImageView).getContentDescription() != null);

		click(a, R.id.quanzi_quanxianTv);
		// Choosing the verify-to-join option is saved as permission "1", as asserted below.
		clickInDialog("需要验证加入");
		click(a, R.id.quan_memberTv);
		Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(UinContactActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<UserModel> chosen = new ArrayList<>();
		chosen.add(member("13900000002", "李四"));
		chosen.add(member("13900000003", "张三"));
		// The picker result with code 2 and a two-user "memberlist" sets the count label to "2人".
		// The members' mobiles are later joined with commas in pick order.
		shadowOf(a).receiveResult(picker, 2, new Intent().putExtra("memberlist", chosen));
		assertEquals("2人", ((TextView) a.findViewById(R.id.quan_memberTv)).getText().toString());

		save(a);
		Map<String, String> sent = form(request("circle/createCircle.shtml"));
		// A new circle sends no id at all, while an edited one sends its own, as the next test
		// checks.
		assertNull(sent.get("id"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("周末读书会", sent.get("groupName"));
		assertEquals("每周六下午", sent.get("groupDescribe"));
		assertEquals("http://files/logo-1.png", sent.get("groupLogo"));
		assertEquals("1", sent.get("permission"));
		assertEquals("13900000002,13900000003", sent.get("userIds"));
		assertEquals("0", sent.get("isPublic"));
		waitFor(() -> "创建成功".equals(toast()));
		// Success also sends a broadcast with the createQuanzi action.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.umeetingfragment.createQuanzi".equals(i.getAction())));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aCircleNeedsANameAndAnEditedOneKeepsItsId() {
		me("13800000001", "u-1");
		CreateGroupActivity a = open(CreateGroupActivity.class);
		// Saving with an empty name is refused with a toast. Tapping the label row before a type
		// is chosen asks for the type first. Neither step sends any request.
		save(a);
		assertEquals("圈名称不能为空", toast());
		click(a, R.id.quan_LabelTv);
		assertEquals("请选择圈子类型", toast());
		assertTrue(requests.isEmpty());

		QuanziEntity circle = new QuanziEntity();
		circle.setId("g-9");
		circle.setGroupName("老名字");
		// The edited circle is given an empty member list rather than none.
		circle.setUserList(new ArrayList<>());
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class).putExtra("quanzi", circle);
		CreateGroupActivity b = open(CreateGroupActivity.class, edit);
		assertEquals("老名字", ((EditText) b.findViewById(R.id.quan_nameTv)).getText().toString());
		((EditText) b.findViewById(R.id.quan_nameTv)).setText("新名字");
		save(b);
		// The edit goes to the same create endpoint, and the circle's own id is sent with it.
		Map<String, String> sent = form(request("circle/createCircle.shtml"));
		assertEquals("g-9", sent.get("id"));
		assertEquals("新名字", sent.get("groupName"));
	}

	@Test
	public void theCircleTypePickedOnItsRowIsSavedAsTheGroupType() {
		me("13800000001", "u-1");
		answer("uinMeetings/searchMeetingsTypeAndLabel.shtml", ok(null, "[{\"meetingTypeName\":\"兴趣\",\"detailMeetingTypeList\":"
				+ "[{\"meetingTypeName\":\"读书\"}]}]"));
		CreateGroupActivity a = open(CreateGroupActivity.class);
		((EditText) a.findViewById(R.id.quan_nameTv)).setText("周末读书会");
		// Tapping the relation row fetches the types for parentType 个人圈子 and opens a dialog with a
		// list of types and a list of subtypes.
		click(a, R.id.relationTv);
		assertEquals("个人圈子", form(request("uinMeetings/searchMeetingsTypeAndLabel.shtml")).get("parentType"));
		// The dialog is built only after the reply arrives, so the test polls until the subtype
		// list exists.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView2) != null);
		ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		types.performItemClick(types.getChildAt(0), 0, types.getItemIdAtPosition(0));
		ListView subtypes = ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
		// The subtype is clicked at position 1 even though the reply holds a single subtype, and
		// the saved meetingSecondType is still that subtype's name.
		subtypes.performItemClick(subtypes.getChildAt(1), 1, subtypes.getItemIdAtPosition(1));

		save(a);
		Map<String, String> sent = form(request("circle/createCircle.shtml"));
		assertEquals("兴趣", sent.get("groupType"));
		assertEquals("读书", sent.get("meetingSecondType"));
	}

	@Test
	public void anEditedCircleKeepsItsType() {
		me("13800000001", "u-1");
		QuanziEntity circle = new QuanziEntity();
		circle.setId("g-9");
		circle.setGroupName("老名字");
		// With no new type picked, the circle's existing groupType is carried into the save
		// unchanged.
		circle.setGroupType("兴趣");
		circle.setUserList(new ArrayList<>());
		CreateGroupActivity a = open(CreateGroupActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class).putExtra("quanzi", circle));
		((EditText) a.findViewById(R.id.quan_nameTv)).setText("新名字");
		save(a);
		assertEquals("兴趣", form(request("circle/createCircle.shtml")).get("groupType"));
	}

	@Test
	public void anEditedCircleIsSavedWithTheMembersItShows() {
		me("13800000001", "u-1");
		ArrayList<SysUserModel> members = new ArrayList<>();
		for (String name : new String[]{"13900000002", "13900000003"}) {
			SysUserModel m = new SysUserModel();
			// Members of an existing circle are SysUserModel entries, and their userName values
			// are what get sent in userIds.
			m.setUserName(name);
			members.add(m);
		}
		QuanziEntity circle = new QuanziEntity();
		circle.setId("g-9");
		circle.setGroupName("老名字");
		circle.setUserList(members);
		CreateGroupActivity a = open(CreateGroupActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class).putExtra("quanzi", circle));
		assertEquals("2人", ((TextView) a.findViewById(R.id.quan_memberTv)).getText().toString());
		save(a);
		assertEquals("13900000002,13900000003", form(request("circle/createCircle.shtml")).get("userIds"));
	}
}
