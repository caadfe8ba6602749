/*
 * Tests a company's resume list opened for company c1. It covers sending an interview notice for a
 * row, opening the first row's attached resume, and the toast for the second row, which has no
 * attachment.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.scan.LoadFileActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class CompanyResumeListActivityTest extends ControlTestBase {

	private CompanyResumeListActivity open() {
		login("13800000000");
		company("13800000000", "c1", "1");
		// Only 王五 has an email field, which holds the attachment url; 赵六 has none, and the
		// attachment test relies on that.
		answer("user/getCompanyResumeList.do", ok(null, "[{\"id\":\"u7\",\"nickName\":\"王五\",\"mobile\":\"13900000007\",\"gender\":\"男\","
				+ "\"email\":\"http://files.local/cv.pdf\"},{\"id\":\"u8\",\"nickName\":\"赵六\",\"mobile\":\"13900000008\",\"gender\":\"女\"}]"));
		CompanyResumeListActivity a = open(CompanyResumeListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CompanyResumeListActivity.class).putExtra("companyId", "c1"));
		assertEquals("c1", form(request("user/getCompanyResumeList.do")).get("companyId"));
		waitShown(() -> text(a.findViewById(R.id.lv), "赵六") != null);
		return a;
	}

	@Test
	public void anInterviewNoticeIsSentToTheApplicant() {
		CompanyResumeListActivity a = open();
		answer("schedule/saveMatter.do", done("已通知"));
		// The notice is sent for row 1, so managePerson must be 赵六's mobile; flowIds is the fixed
		// value 154.
		tapRow((RecyclerView) a.findViewById(R.id.lv), 1, R.id.tv_item_bgaswipe_delete, false);
		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("面试通知", sent.get("matterTitle"));
		assertEquals("13900000008", sent.get("managePerson"));
		assertEquals("154", sent.get("flowIds"));
		// The expected end date is today plus five days, formatted yyyy-MM-dd at run time to match
		// the request.
		Calendar in5 = Calendar.getInstance();
		in5.add(Calendar.DATE, 5);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(in5.getTime()), sent.get("endTime"));
		waitFor(() -> "已通知".equals(toast()));
	}

	@Test
	public void theAttachedResumeOpensAndAMissingOneIsReported() {
		CompanyResumeListActivity a = open();
		RecyclerView list = a.findViewById(R.id.lv);
		// Row 0 starts the file viewer with its email value under URL; row 1 only toasts 附件不存在.
		tapRow(list, 0, R.id.rl_layout, false);
		Intent file = shadowOf(a).getNextStartedActivity();
		assertEquals(LoadFileActivity.class.getName(), file.getComponent().getClassName());
		assertEquals("http://files.local/cv.pdf", file.getStringExtra("URL"));
		tapRow(list, 1, R.id.rl_layout, false);
		assertEquals("附件不存在", toast());
	}
}
