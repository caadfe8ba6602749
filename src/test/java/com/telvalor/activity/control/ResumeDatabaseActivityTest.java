/*
 * Tests the resume search screen and its detail screen. The first test types a keyword, which
 * after a pause sends a list request carrying key. It then picks an education filter from the
 * drop-down menu, which must send both education and key, and a row tap opens the detail screen,
 * which loads that user's work and study history. The second test fills a first page of ten
 * resumes and asks for more, expecting page 2 and the new row appended. The third drops gender
 * from a resume and checks it is still listed and opened.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** A tall phone: the shared list layout above the rows takes much of a small screen. */
@Config(qualifiers = "w360dp-h800dp")
public class ResumeDatabaseActivityTest extends ControlTestBase {

	/**
	 * One resume, u7. Its id is what the detail screen must send as userId, and its nickName is
	 * the text that rows are found by.
	 */
	private static final String RESUMES = "[{\"id\":\"u7\",\"nickName\":\"王五\",\"gender\":\"男\",\"age\":\"28\",\"workYear\":\"5\","
			+ "\"education\":\"本科\",\"schoolName\":\"某大学\",\"positionName\":\"工程师\",\"companyName\":\"某公司\",\"address\":\"杭州\"}]";

	/** The drop-down list that offers this choice. */
	private static ListView choices(View root, String item) {
		// Searches the view tree depth first. A ListView whose adapter holds an item equal to the
		// given text is returned; otherwise each child of a ViewGroup is searched in order and the
		// first match wins. Null means no list offers the item.
		if (root instanceof ListView) {
			ListView l = (ListView) root;
			// The adapter is checked for null on every pass, so a list without an adapter is
			// skipped rather than failing.
			for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
				if (item.equals(l.getAdapter().getItem(i))) {
					return l;
				}
			}
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ListView l = choices(((ViewGroup) root).getChildAt(i), item);
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	@Test
	public void resumesAreSearchedByKeywordAndFilterAndOneIsOpenedWithItsHistory() {
		login("13800000000");
		answer("user/getResumeList.do", ok(null, RESUMES));
		answer("user/getStudyAndWorkExperienceList.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"workList\":[{\"companyName\":\"某公司\","
				+ "\"positionName\":\"工程师\",\"workDesc\":\"写代码\"}],\"studyList\":[]}");
		ResumeDatabaseActivity a = open(ResumeDatabaseActivity.class);
		assertEquals("13800000000", form(request("user/getResumeList.do")).get("userName"));

		// Clearing the recorded requests makes the next lookup find the keyword search instead of
		// the first load.
		requests.clear();
		((EditText) a.findViewById(R.id.query)).setText("工程师");
		// The clock has to move for the typed keyword to produce a request; this test allows 600
		// ms.
		later(600);
		assertEquals("工程师", form(request("user/getResumeList.do")).get("key"));
		requests.clear();
		// The education list is found by one of its items, 本科, and position 2 is clicked. The
		// assertion below shows that position 2 is 本科.
		ListView education = choices(a.findViewById(R.id.dropDownMenu), "本科");
		education.performItemClick(null, 2, 2);
		idle();
		// The filter request still carries the earlier keyword, so the filter and the search box
		// combine.
		Map<String, String> filtered = form(request("user/getResumeList.do"));
		assertEquals("本科", filtered.get("education"));
		assertEquals("工程师", filtered.get("key"));

		RecyclerView list = a.findViewById(R.id.lv);
		waitShown(() -> text(list, "王五") != null);
		// Tapping the item view of row 0 (view id 0) opens the detail screen for 王五.
		tapRow(list, 0, 0, false);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ResumeDetailedActivity.class.getName(), detail.getComponent().getClassName());
		ResumeDetailedActivity d = open(ResumeDetailedActivity.class, detail);
		// The detail screen asks for the history of u7, the id of the tapped resume.
		assertEquals("u7", form(request("user/getStudyAndWorkExperienceList.shtml")).get("userId"));
		assertEquals("简历", d.getToolbarTitle().getText().toString());
		// The work entry's workDesc is shown with the 工作内容： label in front.
		waitShown(() -> text(d.findViewById(R.id.gzListView), "工作内容：写代码") != null);
		assertNotNull(text(d.getWindow().getDecorView(), "王五"));
	}

	@Test
	public void theNextPageIsAddedBelowTheFirstPagesResumes() {
		login("13800000000");
		// Ten resumes, a0 to a9, make up the first page.
		StringBuilder page1 = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			page1.append(i == 0 ? "" : ",").append("{\"id\":\"a" + i + "\",\"nickName\":\"张" + i + "\",\"gender\":\"男\",\"age\":\"30\"}");
		}
		answer("user/getResumeList.do", ok(null, page1 + "]"));
		ResumeDatabaseActivity a = open(ResumeDatabaseActivity.class);
		BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.lv)).getAdapter();
		// The data size is checked, rather than a row's text, so all ten rows are known to be
		// loaded before paging.
		waitShown(() -> adapter.getData().size() == 10);

		requests.clear();
		// The reply is swapped for RESUMES so that the second page differs from the first.
		answer("user/getResumeList.do", ok(null, RESUMES));
		// the list reached its end (as a finger's drag to the last row asks)
		a.onLoadMoreRequested();
		later(600);
		assertEquals("2", form(request("user/getResumeList.do")).get("page"));
		// Ten first-page rows plus the one row in RESUMES give 11. This shows the second page is
		// appended, not used to replace the list.
		assertEquals(11, adapter.getData().size());
	}

	@Test
	public void aResumeWithoutGenderIsListedAndOpened() {
		login("13800000000");
		// Removing the gender key checks that a resume with no gender still renders and opens.
		answer("user/getResumeList.do", ok(null, RESUMES.replace("\"gender\":\"男\",", "")));
		answer("user/getStudyAndWorkExperienceList.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"workList\":[],\"studyList\":[]}");
		ResumeDatabaseActivity a = open(ResumeDatabaseActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		waitShown(() -> text(list, "王五") != null);
		tapRow(list, 0, 0, false);
		ResumeDetailedActivity d = open(ResumeDetailedActivity.class, shadowOf(a).getNextStartedActivity());
		assertNotNull(text(d.getWindow().getDecorView(), "王五"));
	}
}
