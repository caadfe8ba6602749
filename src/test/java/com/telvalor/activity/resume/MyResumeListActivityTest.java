/*
 * Tests the resume list screen under Robolectric, using canned server replies. The shared list
 * helper signs in as u1, serves the two resumes in MINE on the path the chosen mode requests,
 * opens the screen with the isCenter extra and waits until both rows are bound. Each test then
 * drives one row action and checks what comes out: a tap, the share button or a long press,
 * answered by the started intent, the result handed back, or the requests that follow. With
 * isCenter true the screen reads the user's own list; with false it reads the list for the current
 * company.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.ShareEntity;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** My resumes: opened from the library (isCenter), picked for a matter/meeting/company, shared, deleted. */
public class MyResumeListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	/**
	 * Row order follows this array: row 0 is b1 and row 1 is b2, both owned by u1. Only b1 carries
	 * an address.
	 */
	private static final String MINE = "[{\"id\":\"b1\",\"userId\":\"u1\",\"realName\":\"测试用户\",\"gender\":\"男\",\"workYear\":\"3\",\"address\":\"江苏省&盐城市\"},"
			+ "{\"id\":\"b2\",\"userId\":\"u1\",\"realName\":\"测试用户(英文)\",\"gender\":\"男\",\"workYear\":\"3\"}]";

	/**
	 * The path must be the endpoint the screen calls in this mode, or the reply never arrives and
	 * the wait for two rows never ends.
	 */
	private MyResumeListActivity list(boolean isCenter, String path) {
		login(ME, "u1");
		answer(path, ok(null, MINE));
		MyResumeListActivity a = open(MyResumeListActivity.class, intent(MyResumeListActivity.class).putExtra("isCenter", isCenter));
		RecyclerView lv = a.findViewById(R.id.recyclerView);
		// Waiting for exactly two items ensures every later tap by row index lands on an entry
		// bound from MINE.
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		later();
		return a;
	}

	@Test
	public void fromTheLibraryAResumeOpensOnItsPage() {
		MyResumeListActivity a = list(true, "resume/getMyResumeList");
		assertEquals("u1", form(request("resume/getMyResumeList")).get("userId"));
		// Row 1 is tapped, not row 0, so the b2 extra below proves the page receives the tapped
		// resume rather than the first one.
		tap(a.findViewById(R.id.recyclerView), 1, R.id.rl_layout);
		Intent page = nextStarted();
		assertEquals(ResumeHomeActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("b2", ((BasicResume) page.getSerializableExtra("userModel")).getId());
	}

	@Test
	public void inAnOrganisationAPickedResumeGoesBackToTheCaller() {
		// Joining company 7 is what puts companyId 7 into the filtered list request checked below.
		inCompany(ME, "7", "3");
		MyResumeListActivity a = list(false, "resume/listResumeWithCompanyId");
		Map<String, String> asked = form(request("resume/listResumeWithCompanyId"));
		assertEquals("u1", asked.get("userId"));
		assertEquals("7", asked.get("companyId"));
		tap(a.findViewById(R.id.recyclerView), 0, R.id.rl_layout);
		// The caller reads result code 2000 together with the id and name extras, and the screen
		// finishes once the pick is made.
		assertEquals(2000, shadowOf(a).getResultCode());
		assertEquals("b1", shadowOf(a).getResultIntent().getStringExtra("id"));
		assertEquals("测试用户", shadowOf(a).getResultIntent().getStringExtra("name"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aResumeIsSharedAsAWebLinkInTheApp() {
		MyResumeListActivity a = list(true, "resume/getMyResumeList");
		tap(a.findViewById(R.id.recyclerView), 0, R.id.sendmp);
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		// The link is built from user u1, resume b1 and companyId 0, because no company was joined
		// in this test.
		assertEquals("share/resume.shtml?userId=u1&basicId=b1&companyId=0&isApp=0", shared.getUrl());
		assertEquals(13, (int) shared.getType());
		// The assertion is exact, so the two trailing spaces after the work-year text are part of
		// the expected content.
		assertEquals("3年工作经验  ", shared.getContent());
	}

	@Test
	public void aLongPressDeletesAResume() {
		MyResumeListActivity a = list(true, "resume/getMyResumeList");
		// The delete reply is registered before the long press, so it is ready when the confirm
		// button sends the request.
		answer("service/deleteBasicResume", ok(null, "[]"));
		longPress(a.findViewById(R.id.recyclerView), 1);
		clickText(dialog().getWindow().getDecorView(), "确定");
		assertEquals("b2", form(request("service/deleteBasicResume")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// A second request to the list path proves the screen reloads the list after a successful
		// delete.
		waitFor(() -> requests.stream().filter(r -> r.getPath().endsWith("resume/getMyResumeList")).count() == 2);
	}
}
