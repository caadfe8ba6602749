/*
 * Tests the visitor list for a resume. It serves two visits, opens the screen with basicId b1,
 * checks that the first fetch asks for page 0 of that resume, and checks that the second row shows
 * the second visitor's name, company and read time.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Who viewed my resume (from the resume page's visit count). */
public class ResumeReadActivityTest extends ListTestBase {

	@Test
	public void theVisitorsOfMyResumeAreListed() {
		login("13800000000", "u1");
		answer("resumeRead/showDetailRead", ok(null, "[{\"fromNickName\":\"访客甲\",\"fromCompanyName\":\"甲公司\",\"readTime\":\"2024-05-01 10:00\"},"
				+ "{\"fromNickName\":\"访客乙\",\"fromCompanyName\":\"乙公司\",\"readTime\":\"2024-05-02 11:00\"}]"));
		ResumeReadActivity a = open(ResumeReadActivity.class, intent(ResumeReadActivity.class).putExtra("basicId", "b1"));
		Map<String, String> asked = form(request("resumeRead/showDetailRead"));
		assertEquals("b1", asked.get("basicId"));
		// Paging starts at current 0 on the first fetch.
		assertEquals("0", asked.get("current"));
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() >= 2);
		later();
		// Only the view for row 1 is searched, so the three texts must all appear in the second
		// visitor's row.
		View second = row(lv, 1, R.id.tv_basicResume);
		assertTrue(shows(second, "访客乙"));
		assertTrue(shows(second, "乙公司"));
		assertTrue(shows(second, "2024-05-02 11:00"));
	}
}
