/*
 * Walks through the sign-up flow across its screens: a phone check, an SMS code check, then a
 * profile screen that registers the user and asks to join the picked company. A second path starts
 * instead from a scanned business card. Each step finishes its screen and starts the next one, and
 * follow opens that started intent, so data is carried between screens as intent extras. Further
 * tests cover refused phones and codes, a company name with a comma staying one value in the ext
 * JSON, and a pick from a filtered dropdown mapping back to the right company id.
 */
package com.telvalor.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.RegRecomActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import me.zhouzhuo810.cameracardcrop.CropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

public class RegisterActivityTest extends AppTestBase {

	/**
	 * Sets an EditText by id on any screen of the flow.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Asserts that the next started activity is of class c and opens it with that same intent, so
	 * its extras reach the new screen.
	 */
	private <T extends Activity> T follow(Class<T> c) {
		Intent next = nextStarted();
		assertEquals(c.getName(), next.getComponent().getClassName());
		return open(c, next);
	}

	@Test
	public void aPhoneIsVerifiedThenTheProfileIsRegisteredAndSuggestionsFollow() {
		// Replies for every request the main path makes; the company search returns two
		// suggestions, and the user picks the second.
		answer("mobile/checkMobileNoIsExist.do", ok("null", "[]"));
		answer(MyURL.kGetCaptchaURL, ok("null", "[]"));
		answer(MyURL.kCheckMobileURL, ok("null", "[]"));
		answer("company/getCompanysByName.shtml", ok("null", "[{\"companyId\":\"c-1\",\"companyName\":\"甲公司\"},"
				+ "{\"companyId\":\"c-2\",\"companyName\":\"乙公司\"}]"));
		answer("mobile/reg.shtml", ok("{\"id\":\"u-9\",\"userName\":\"13800000000\"}", "[]"));

		RegisterActivity register = open(RegisterActivity.class);
		type(register, R.id.et_phone, "13800000000");
		click(register, R.id.sb_next);
		assertEquals("13800000000", form(request("mobile/checkMobileNoIsExist.do")).get("mobileNo"));
		// The phone screen finishes once the exists check passes, having started the code screen.
		waitFor(register::isFinishing);

		RegisterValiActivity vali = follow(RegisterValiActivity.class);
		// The code screen asks for an SMS code as it opens, using the phone it was handed.
		assertEquals("13800000000", form(request(MyURL.kGetCaptchaURL)).get("mobileNo"));
		type(vali, R.id.et_code, "123456");
		click(vali, R.id.sb_next);
		Map<String, String> check = form(request(MyURL.kCheckMobileURL));
		assertEquals("13800000000", check.get("mobileNo"));
		assertEquals("123456", check.get("captchaCode"));
		waitFor(vali::isFinishing);

		PerfectDataActivity data = follow(PerfectDataActivity.class);
		Map<String, String> companies = form(request("company/getCompanysByName.shtml"));
		// The profile screen searches companies with city 全国.
		assertEquals("全国", companies.get("city"));
		AutoCompleteTextView org = data.findViewById(R.id.et_organization);
		// Waits until both suggestions are in the dropdown's adapter.
		waitFor(() -> org.getAdapter() != null && org.getAdapter().getCount() == 2);
		// Calls the item listener directly for position 1, as a tap on the second suggestion
		// would; it is given a null parent, so only the view, position and id are supplied.
		org.getOnItemClickListener().onItemClick(null, org.getAdapter().getView(1, null, null), 1, 1);
		type(data, R.id.et_name, "王五");
		type(data, R.id.et_job, "经理");
		type(data, R.id.et_password, "secret1");
		type(data, R.id.et_recommand, "R-7");
		click(data, R.id.sb_next);

		Map<String, String> reg = form(request("mobile/reg.shtml"));
		assertEquals("13800000000", reg.get("mobileNo"));
		assertEquals("123456", reg.get("captchaCode"));
		assertEquals("secret1", reg.get("pwd"));
		assertEquals("王五", reg.get("nickName"));
		assertEquals("R-7", reg.get("recommandCode"));
		// ext is a JSON string holding the picked company name and the job; the assertion message
		// prints ext if the check fails.
		assertTrue(reg.get("ext"), reg.get("ext").contains("乙公司") && reg.get("ext").contains("经理"));
		// Registration is followed by a join request for the picked company c-2, with the phone as
		// username and a fixed reason.
		Map<String, String> join = form(request("company/applyJoinCompany.shtml"));
		assertEquals("c-2", join.get("companyId"));
		assertEquals("13800000000", join.get("username"));
		assertEquals("注册申请", join.get("applyReason"));
		waitFor(() -> "注册成功~感谢您注册U会！".equals(toast()));
		Intent next = nextStarted();
		// The suggestions screen receives the joined company id and the new user's id u-9 taken
		// from the reg reply.
		assertEquals(RegRecomActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("c-2", next.getStringExtra("companyId"));
		assertEquals("u-9", next.getStringExtra("userId"));
	}

	@Test
	public void aScannedCardIsCheckedThenItsPhoneIsVerified() throws Exception {
		// The card reply carries the name, job, phone, email, address and company read from the
		// card.
		answer("card/uploadAliCard.do", ok("{\"realName\":\"赵六\",\"positionName\":\"总监\",\"mobileNo\":\"13900000000\","
				+ "\"email\":\"z@x.cn\",\"adress\":\"南京\",\"companyName\":\"丙公司\"}", "[]"));
		RegisterActivity register = open(RegisterActivity.class);
		click(register, R.id.tv_shao_registration);
		// Scanning starts the crop screen for a result; the test answers it with a temporary file
		// path under IMAGE_PATH, as a finished crop would.
		Intent crop = shadowOf(register).getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		File photo = File.createTempFile("card", ".jpg");
		shadowOf(register).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
		// Waits for the card upload that the crop result triggers.
		request("card/uploadAliCard.do");
		waitFor(register::isFinishing);

		// The check screen shows the card's name and company, and the job can be changed before
		// confirming.
		CheckingInfoActivity check = follow(CheckingInfoActivity.class);
		assertEquals("赵六", ((TextView) check.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("丙公司", ((TextView) check.findViewById(R.id.tv_ora)).getText().toString());
		type(check, R.id.tv_job, "副总");
		click(check, R.id.sb_confirm);
		Intent vali = nextStarted();
		assertEquals(RegisterValiActivity.class.getName(), vali.getComponent().getClassName());
		assertEquals("13900000000", vali.getStringExtra("phone"));
		// type is set to 2 here; the 0 is only getIntExtra's default for a missing extra.
		assertEquals(2, vali.getIntExtra("type", 0));
		assertEquals("副总", vali.getStringExtra("job"));
		assertEquals("南京", vali.getStringExtra("address"));
	}

	@Test
	public void badPhonesAreRefusedOnEachStep() {
		RegisterActivity register = open(RegisterActivity.class);
		// A seven-digit phone is refused on the screen with a toast.
		type(register, R.id.et_phone, "1380000");
		click(register, R.id.sb_next);
		assertEquals("请输入正确的手机号码！", toast());

		// The server reports the phone as already registered; its message is shown and the phone
		// screen stays open.
		answer("mobile/checkMobileNoIsExist.do", fail("001", "该手机号已注册"));
		type(register, R.id.et_phone, "13800000000");
		click(register, R.id.sb_next);
		waitFor(() -> "该手机号已注册".equals(toast()));
		assertTrue(!register.isFinishing());

		// The code screen is opened directly with only a phone extra; tapping next with no code
		// entered is refused.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterValiActivity.class).putExtra("phone", "13800000000");
		RegisterValiActivity vali = open(RegisterValiActivity.class, i);
		click(vali, R.id.sb_next);
		assertEquals("请输入验证码", toast());
	}

	@Test
	public void anOrganisationWithACommaIsRegisteredAsOneValueOfTheExtJson() throws Exception {
		answer("company/getCompanysByName.shtml", ok("null", "[]"));
		answer("mobile/reg.shtml", ok("{\"id\":\"u-9\",\"userName\":\"13800000000\"}", "[]"));
		// Opens the profile screen with every field passed as an extra, skipping the earlier
		// steps; the organisation holds a comma and a space, and the job a space.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PerfectDataActivity.class).putExtra("phone", "13800000000")
				.putExtra("code", "123456").putExtra("name", "王五").putExtra("ora", "甲公司, 南京分部").putExtra("job", "销售 经理");
		PerfectDataActivity data = open(PerfectDataActivity.class, i);
		// Waits for the company search the screen sends on opening before the save is made.
		request("company/getCompanysByName.shtml");
		type(data, R.id.et_password, "secret1");
		click(data, R.id.sb_next);

		// Parsing ext with org.json shows it is valid JSON and that the comma did not split the
		// company name into two values.
		org.json.JSONObject ext = new org.json.JSONObject(form(request("mobile/reg.shtml")).get("ext"));
		assertEquals("甲公司, 南京分部", ext.getString("companyName"));
		assertEquals("销售 经理", ext.getString("positionName"));
	}

	@Test
	public void aSuggestionPickedFromTheFilteredDropdownJoinsThatCompany() {
		answer("company/getCompanysByName.shtml", ok("null", "[{\"companyId\":\"c-1\",\"companyName\":\"甲公司\"},"
				+ "{\"companyId\":\"c-2\",\"companyName\":\"乙公司\"}]"));
		answer("mobile/reg.shtml", ok("{\"id\":\"u-9\",\"userName\":\"13800000000\"}", "[]"));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PerfectDataActivity.class).putExtra("phone", "13800000000")
				.putExtra("code", "123456").putExtra("name", "王五");
		PerfectDataActivity data = open(PerfectDataActivity.class, i);
		AutoCompleteTextView org = data.findViewById(R.id.et_organization);
		waitFor(() -> org.getAdapter() != null && org.getAdapter().getCount() == 2);
		// the user types "乙公" and the dropdown keeps only 乙公司, its first row
		type(data, R.id.et_organization, "乙公");
		// After filtering there is one row, so position 0 is now the second company; the join must
		// use c-2, not c-1 from the unfiltered position 0.
		waitFor(() -> org.getAdapter().getCount() == 1);
		org.getOnItemClickListener().onItemClick(null, org.getAdapter().getView(0, null, null), 0, 0);
		type(data, R.id.et_password, "secret1");
		click(data, R.id.sb_next);

		assertEquals("c-2", form(request("company/applyJoinCompany.shtml")).get("companyId"));
	}
}
