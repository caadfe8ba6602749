/*
 * Opens the ungrouped smart resume list (type 2) and checks that it asks by that type with ME as
 * userName. Tapping the first row must open ResumeHomeActivity with that resume.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** The smart resume lists (recently added, viewed, ungrouped) from the resume group screen. */
public class ChooseResumeListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String RESUMES = "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\",\"userId\":\"u9\"},{\"id\":\"r2\",\"realName\":\"李四\",\"gender\":\"女\",\"userId\":\"u8\"}]";

	@Test
	public void theUngroupedListAsksByTypeAndOpensAResume() {
		login(ME, "u1");
		answer("user/getResumeListOnType.do", ok(null, RESUMES));
		ChooseResumeListActivity a = open(ChooseResumeListActivity.class, intent(ChooseResumeListActivity.class).putExtra("type", "2").putExtra("title", "未分组"));
		RecyclerView lv = a.findViewById(R.id.lv);
		// There is no leading row here: the two resumes fill the adapter.
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		Map<String, String> asked = form(request("user/getResumeListOnType.do"));
		assertEquals("2", asked.get("type"));
		assertEquals(ME, asked.get("userName"));
		later();
		// Position 0 holds r2 (李四) although the reply lists r1 first, so the rows are ordered by
		// name. The tapped resume travels as userModel.
		tap(lv, 0, 0);
		android.content.Intent page = nextStarted();
		assertEquals(com.telvalor.activity.resume.ResumeHomeActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("r2", ((com.telvalor.bean.BasicResume) page.getSerializableExtra("userModel")).getId());
	}
}
