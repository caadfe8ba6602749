/*
 * Opens the group resume list with group id rg1 and title 应届 for a member of company "7". It
 * checks that the group's resumes are fetched with a GET carrying the group id, company id and
 * user name, and that the second resume's name shows in row 1.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** The resumes of one group (from the resume group screen). */
public class ResumeGroupListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String RESUMES = "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\",\"userId\":\"u9\"},{\"id\":\"r2\",\"realName\":\"李四\",\"gender\":\"女\",\"userId\":\"u8\"}]";

	@Test
	public void aGroupsResumesAreListed() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		answer("uinResumeCompanyRef/getCardsList.do", ok(null, RESUMES));
		ResumeGroupListActivity a = open(ResumeGroupListActivity.class, intent(ResumeGroupListActivity.class).putExtra("id", "rg1").putExtra("title", "应届"));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Two resumes give three items, and row 1 holds the second resume, so the extra item comes
		// after the data.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		Map<String, String> asked = form(request("uinResumeCompanyRef/getCardsList.do"));
		// getCardsList is expected as a GET, so the fields checked below travel in the URL rather
		// than a body.
		assertEquals("GET", request("uinResumeCompanyRef/getCardsList.do").getMethod());
		assertEquals("rg1", asked.get("userCompanyRefId"));
		assertEquals("7", asked.get("companyId"));
		assertEquals(ME, asked.get("userName"));
		later();
		// later() runs first so the rows are bound before a row's name view is read.
		assertEquals("李四", ((TextView) row(lv, 1, R.id.resume_nameTv)).getText().toString());
	}
}
