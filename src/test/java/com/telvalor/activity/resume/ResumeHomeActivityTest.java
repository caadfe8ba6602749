/*
 * Tests the resume page for its owner and for someone else. The page helper signs in as u1, serves
 * RESUME with its userId replaced by the chosen owner, and opens the page with a BasicResume
 * carrying that owner. It waits for the visit count before returning. With owner u1 the page shows
 * formatted fields, and each editor or list entry starts the expected screen with basicId b1. With
 * any other owner the edit, visit-count and add controls are hidden. A long press deletes a work
 * entry and is followed by a reload of the page.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvalor.bean.BasicResume;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** A resume's page: the owner sees and edits it, others only read it. */
public class ResumeHomeActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	/**
	 * The reply holds two work entries (ids 11 and 12), one study entry, two tags, read count 5,
	 * and an address whose parts are separated by &.
	 */
	private static final String RESUME = "{\"id\":\"b1\",\"userId\":\"u1\",\"userName\":\"" + ME + "\",\"companyName\":\"某公司\","
			+ "\"address\":\"江苏省&盐城市&亭湖区\",\"readCount\":\"5\",\"phoneNumber\":\"13800000000\","
			+ "\"workExperience\":[{\"id\":11,\"companyName\":\"甲公司\",\"positionName\":\"经理\"},{\"id\":12,\"companyName\":\"乙公司\",\"positionName\":\"主管\"}],"
			+ "\"studyExperience\":[{\"id\":21,\"schoolName\":\"某大学\",\"education\":\"本科\"}],"
			+ "\"tagList\":[{\"name\":\"Java\"},{\"name\":\"管理\"}]}";

	private ResumeHomeActivity page(String ownerId) {
		login(ME, "u1");
		// The owner id is replaced in both the reply and the passed resume. Matching it to the
		// signed-in u1 is what makes the page treat the viewer as the owner.
		answer("resume/showPersonalInfo", ok(RESUME.replace("\"userId\":\"u1\"", "\"userId\":\"" + ownerId + "\""), "[]"));
		BasicResume passed = new BasicResume();
		passed.setId("b1");
		passed.setUserId(ownerId);
		passed.setUserName(ME);
		ResumeHomeActivity a = open(ResumeHomeActivity.class, intent(ResumeHomeActivity.class).putExtra("userModel", passed));
		// The visit-count text appears only after the reply is bound, so the page is fully filled
		// once this wait ends.
		waitFor(() -> "访问量：5".equals(text(a, R.id.tv_read)));
		later();
		return a;
	}

	private static String text(ResumeHomeActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void myResumeShowsItsExperiencesAndLeadsToTheEditors() {
		ResumeHomeActivity a = page("u1");
		Map<String, String> asked = form(request("resume/showPersonalInfo"));
		assertEquals("u1", asked.get("userId"));
		assertEquals("b1", asked.get("basicId"));
		assertEquals("0", asked.get("companyId"));
		// The header joins the company and position of the second work entry with a middle dot.
		assertEquals("乙公司·主管", text(a, R.id.tv_companyName));
		// The tag names are joined with a vertical bar and no spaces.
		assertEquals("Java|管理", text(a, R.id.tv_mark));
		// Only the first two address parts are kept and the & separators are dropped, so the
		// district part of the three-part address is not shown.
		assertEquals("江苏省盐城市", text(a, R.id.tv_address));
		assertEquals(2, ((RecyclerView) a.findViewById(R.id.item_work)).getAdapter().getItemCount());

		click(a, R.id.addWorkExperienceBtn);
		Intent work = nextStarted();
		assertEquals(CreateResumeWorkActivity.class.getName(), work.getComponent().getClassName());
		assertEquals("b1", work.getStringExtra("basicId"));
		click(a, R.id.addEducationExperienceBtn);
		assertEquals(CreateResumeEducationActivity.class.getName(), nextStarted().getComponent().getClassName());
		click(a, R.id.tv_edit);
		Intent edit = nextStarted();
		assertEquals(CreateResumeActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("b1", ((BasicResume) edit.getSerializableExtra("userModel")).getId());
		click(a, R.id.tv_read);
		Intent readers = nextStarted();
		assertEquals(ResumeReadActivity.class.getName(), readers.getComponent().getClassName());
		assertEquals("b1", readers.getStringExtra("basicId"));
	}

	@Test
	public void thePeersClassmatesAndAlumniEntriesOpenTheirLists() {
		ResumeHomeActivity a = page("u1");
		// The entries and titles are paired by index. Each entry must start the relationship list
		// with the matching title extra.
		int[] entries = {R.id.layout_5, R.id.layout_6, R.id.layout_7};
		String[] titles = {"同行", "同学", "校友"};
		for (int i = 0; i < entries.length; i++) {
			click(a, entries[i]);
			Intent list = nextStarted();
			assertEquals(ResumeRelationshipActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(titles[i], list.getStringExtra("title"));
		}
	}

	@Test
	public void anotherOnesResumeCanOnlyBeRead() {
		ResumeHomeActivity a = page("u2");
		// Owner u2 differs from the signed-in u1, so every owner-only control is GONE.
		assertEquals(View.GONE, a.findViewById(R.id.tv_edit).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.tv_read).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.addWorkExperienceBtn).getVisibility());
	}

	@Test
	public void aWorkEntryIsDeletedOnALongPress() {
		ResumeHomeActivity a = page("u1");
		RecyclerView work = a.findViewById(R.id.item_work);
		// Row 0 is pressed, yet the request below deletes id 12, the last entry in workExperience;
		// the test expects the list to show the last entry first.
		longPress(work, 0);
		// The reply is registered after the long press but before the positive button, because the
		// delete request goes out only on confirmation.
		answer("resume/delWorkExperience", ok(null, "[]"));
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("12", form(request("resume/delWorkExperience")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// A second page fetch after the delete proves that the page reloads.
		waitFor(() -> requests.stream().filter(r -> r.getPath().endsWith("resume/showPersonalInfo")).count() == 2);
	}
}
