/*
 * Robolectric tests for the resume hub screen. One test feeds three picked contacts back through
 * the contact picker's result. It checks that each contact gets its own apply-for-resume request
 * carrying company "7", and that a sent toast follows. The other test clicks each source entry in
 * turn and checks which screen starts. Both log in and join company "7" first, because that id is
 * asserted on outgoing requests and extras.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.ListTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

/** The "find resumes" hub: ask picked contacts for their resumes; the way to the other sources. */
public class ResumeContactActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	@Test
	public void eachPickedContactIsAskedForTheirResume() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		ResumeContactActivity a = open(ResumeContactActivity.class);
		clickText(a.getWindow().getDecorView(), "从联系人中申请查看简历");
		Intent contacts = nextStarted();
		assertEquals(UinContactActivity.class.getName(), contacts.getComponent().getClassName());

		ArrayList<UserModel> picked = new ArrayList<>();
		for (String id : new String[] {"p1", "p2", "p3"}) {
			UserModel u = new UserModel();
			u.setId(id);
			u.setNickName("联系人" + id);
			picked.add(u);
		}
		// The reply is stubbed before the result is delivered, because the apply requests go out
		// as soon as the picked list arrives.
		answer("resume/applyResumeToPerson", ok(null, "[]"));
		// Result code 2 with the picked users under "memberlist" is what the activity gets back
		// from the contact picker.
		shadowOf(a).receiveResult(contacts, 2, new Intent().putExtra("memberlist", picked));
		// Waiting on distinct ids rather than a request count means three different people must
		// have been asked.
		waitFor(() -> asked().size() == 3);
		// Comparing as sets ignores the order in which the requests were sent.
		assertEquals(new HashSet<>(java.util.Arrays.asList("p1", "p2", "p3")), asked());
		// Every recorded request is checked here, so any request this test records must carry
		// companyId "7".
		for (RecordedRequest r : requests) {
			// The body is cloned before reading so the buffer is not drained for asked() or later
			// reads.
			assertEquals("7", JSONObject.parseObject(r.getBody().clone().readUtf8()).getString("companyId"));
		}
		waitFor(() -> "申请访问已发送".equals(toast()));
	}

	/**
	 * Gathers toUserId from each applyResumeToPerson body; duplicates collapse, so two requests to
	 * one person count once.
	 */
	private Set<String> asked() {
		Set<String> ids = new HashSet<>();
		for (RecordedRequest r : requests) {
			if (r.getPath().endsWith("resume/applyResumeToPerson")) {
				ids.add(JSONObject.parseObject(r.getBody().clone().readUtf8()).getString("toUserId"));
			}
		}
		return ids;
	}

	@Test
	public void theHubLeadsToTheOtherSources() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		ResumeContactActivity a = open(ResumeContactActivity.class);
		String[][] ways = {{"简历市场", "AddResumeListActivity"}, {"企业简历", "CompanyResumeListActivity"},
				{"从文件中导入", "ResumeUploadActivity"}, {"人脉", "ResumeConnectionsActivity"}};
		for (String[] w : ways) {
			clickText(a.getWindow().getDecorView(), w[0]);
			Intent next = nextStarted();
			// Everything up to the last dot is stripped, so only the simple class name is
			// compared.
			assertEquals(w[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
			// Only the company resume list is expected to carry the current company id.
			if (w[0].equals("企业简历")) {
				assertEquals("7", next.getStringExtra("companyId"));
			}
		}
	}
}
