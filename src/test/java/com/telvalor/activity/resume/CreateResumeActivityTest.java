/*
 * Checks the resume editor. A new resume filled from a picked business card and an uploaded photo
 * is saved as JSON to resume/saveResume with no id. A resume passed in by id is fetched from
 * resume/showPersonalInfo and saved again under that id. That save keeps the loaded gender,
 * address, icon, tags and position, plus any field edited on screen.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

/** Creating my resume (from the resume library's button) and editing it (from its page). */
public class CreateResumeActivityTest extends ListTestBase {

	/**
	 * The signed-in user name, which the new resume sends back as "userName".
	 */
	private static final String ME = "13800000000";

	@Test
	public void aResumeIsFilledFromMyCardAndPhotoAndSaved() throws Exception {
		SysUserModel me = login(ME, "u1");
		me.setGender("M");
		keep(me);
		CreateResumeActivity a = open(CreateResumeActivity.class);
		assertEquals("测试用户", ((TextView) a.findViewById(R.id.nickName)).getText().toString());

		click(a, R.id.companyNameTv);
		Intent cards = nextStarted();
		assertEquals(NameCardListActivity.class.getName(), cards.getComponent().getClassName());
		UinUserBusinessCard card = new UinUserBusinessCard();
		card.setRealName("王五");
		card.setCompanyName("甲公司");
		card.setPositionName("经理");
		card.setIndustry("互联网");
		card.setAdress("盐城市");
		card.setEmail("w@example.com");
		card.setMobileNo("13900000001");
		// Result code 1003 with the card under "entity" fills the name, company, position,
		// industry, address, email and phone from the card.
		shadowOf(a).receiveResult(cards, 1003, new Intent().putExtra("entity", card));

		// Storage and camera permissions are granted first, so the avatar click goes straight to
		// the photo picker.
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		click(a, R.id.cv_icon);
		Intent photos = nextStarted();
		File photo = File.createTempFile("avatar", ".jpg");
		ArrayList<String> chosen = new ArrayList<>();
		chosen.add(photo.getPath());
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"http://files.test/me.jpg\"}]"));
		// The chosen path comes back under EXTRA_SELECTED_PHOTOS; the screen uploads it to
		// ftp/uploadFiles.do and keeps the returned filePath as the avatar view's content
		// description, which the wait below checks.
		shadowOf(a).receiveResult(photos, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
		request("ftp/uploadFiles.do");
		waitFor(() -> "http://files.test/me.jpg".equals(String.valueOf(a.findViewById(R.id.cv_icon).getContentDescription())));

		// The stored gender was "M", yet the saved gender is "女": clicking typeTitle2 picks it,
		// and the label itself is what gets sent.
		click(a, R.id.typeTitle2);
		// The save reply's message text is changed, and that changed text is expected back as the
		// toast.
		answer("resume/saveResume", ok(null, "[]").replace("成功", "保存成功"));
		click(a, R.id.save);
		JSONObject sent = JSONObject.parseObject(request("resume/saveResume").getBody().readUtf8());
		assertNull(sent.get("id"));
		assertEquals("u1", sent.getString("userId"));
		assertEquals(ME, sent.getString("userName"));
		assertEquals("王五", sent.getString("realName"));
		assertEquals("女", sent.getString("gender"));
		assertEquals("甲公司", sent.getString("companyName"));
		assertEquals("经理", sent.getString("positionName"));
		assertEquals("13900000001", sent.getString("phoneNumber"));
		assertEquals("w@example.com", sent.getString("email"));
		// A saved address has the form "first&second", as in the loaded resume below; the card's
		// single address fills both parts.
		assertEquals("盐城市&盐城市", sent.getString("address"));
		assertEquals("互联网", sent.getString("careerIndex"));
		assertEquals("http://files.test/me.jpg", sent.getString("icon"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anExistingResumeIsLoadedAndSavedUnderItsId() {
		login(ME, "u1");
		answer("resume/showPersonalInfo", ok("{\"id\":\"b1\",\"userId\":\"u1\",\"userName\":\"李四\",\"gender\":\"男\",\"companyName\":\"乙公司\","
				+ "\"address\":\"北京市&朝阳区\",\"email\":\"l@example.com\",\"phoneNumber\":\"13700000000\",\"icon\":\"http://files.test/old.jpg\"}", "[]"));
		BasicResume passed = new BasicResume();
		passed.setId("b1");
		passed.setUserId("u1");
		// An existing resume is passed as the "userModel" extra, and its id goes out as "basicId"
		// to load the full record.
		CreateResumeActivity a = open(CreateResumeActivity.class, intent(CreateResumeActivity.class).putExtra("userModel", passed));
		assertEquals("b1", form(request("resume/showPersonalInfo")).get("basicId"));
		waitFor(() -> "乙公司".equals(((TextView) a.findViewById(R.id.companyNameTv)).getText().toString()));
		((TextView) a.findViewById(R.id.mail_tv)).setText("new@example.com");
		// For an existing resume the save request is fired from R.id.deleteBtn, not from
		// R.id.save.
		click(a, R.id.deleteBtn);
		JSONObject sent = JSONObject.parseObject(request("resume/saveResume").getBody().readUtf8());
		assertEquals("b1", sent.getString("id"));
		// Gender, address and icon come from the loaded record, while the edited email replaces
		// the loaded one.
		assertEquals("男", sent.getString("gender"));
		assertEquals("new@example.com", sent.getString("email"));
		assertEquals("北京市&朝阳区", sent.getString("address"));
		assertEquals("http://files.test/old.jpg", sent.getString("icon"));
	}

	@Test
	public void anExistingResumesTagsAreSavedWithIt() {
		login(ME, "u1");
		answer("resume/showPersonalInfo", ok("{\"id\":\"b1\",\"userId\":\"u1\",\"companyName\":\"乙公司\",\"address\":\"北京市&朝阳区\","
				+ "\"tagList\":[{\"name\":\"Java\"},{\"name\":\"管理\"}]}", "[]"));
		BasicResume passed = new BasicResume();
		passed.setId("b1");
		passed.setUserId("u1");
		CreateResumeActivity a = open(CreateResumeActivity.class, intent(CreateResumeActivity.class).putExtra("userModel", passed));
		waitFor(() -> "乙公司".equals(((TextView) a.findViewById(R.id.companyNameTv)).getText().toString()));
		click(a, R.id.deleteBtn);
		JSONObject sent = JSONObject.parseObject(request("resume/saveResume").getBody().readUtf8());
		// Tags loaded under tagList are sent back in the same order.
		assertEquals(2, sent.getJSONArray("tagList").size());
		assertEquals("Java", sent.getJSONArray("tagList").getJSONObject(0).getString("name"));
		assertEquals("管理", sent.getJSONArray("tagList").getJSONObject(1).getString("name"));
	}

	@Test
	public void anExistingResumeKeepsItsPositionWhenSaved() {
		login(ME, "u1");
		answer("resume/showPersonalInfo", ok("{\"id\":\"b1\",\"userId\":\"u1\",\"companyName\":\"乙公司\",\"positionName\":\"经理\",\"address\":\"北京市&朝阳区\"}", "[]"));
		BasicResume passed = new BasicResume();
		passed.setId("b1");
		passed.setUserId("u1");
		CreateResumeActivity a = open(CreateResumeActivity.class, intent(CreateResumeActivity.class).putExtra("userModel", passed));
		waitFor(() -> ((TextView) a.findViewById(R.id.companyNameTv)).getText().toString().startsWith("乙公司"));
		click(a, R.id.deleteBtn);
		JSONObject sent = JSONObject.parseObject(request("resume/saveResume").getBody().readUtf8());
		assertEquals("乙公司", sent.getString("companyName"));
		// The position loaded with the record is sent back even though its field was not touched.
		assertEquals("经理", sent.getString("positionName"));
	}
}
