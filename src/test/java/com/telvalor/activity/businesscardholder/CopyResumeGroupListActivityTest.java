/*
 * Tests the copy screen opened with isSelected. Resumes come from getResumeList for the current
 * organisation and copy targets from myJoinCompanys. Ticking rows and pressing the add button
 * shows a dialog of checkboxes, and the ticked choices are sent to addCardToCompany. The second
 * test covers a failed organisation request.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Copying resumes into my organisations or "私人" (resume library's manage sheet, "简历复制"). */
public class CopyResumeGroupListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	@Test
	public void tickedResumesAreCopiedIntoTheChosenTargets() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		answer("user/getResumeList.do", ok(null, "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\"},{\"id\":\"r2\",\"realName\":\"李四\",\"gender\":\"女\"}]"));
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"15\",\"companyName\":\"甲公司\"}]"));
		CopyResumeGroupListActivity a = open(CopyResumeGroupListActivity.class, intent(CopyResumeGroupListActivity.class).putExtra("isSelected", true));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// One leading row plus the two resumes.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		assertEquals("7", form(request("user/getResumeList.do")).get("companyId"));
		request("user/myJoinCompanys.do");
		later();

		// Rows 1 and 2 are r2 and r1 after name ordering, which gives cardIds r2,r1.
		tap(lv, 1, R.id.rl_layout);
		tap(lv, 2, R.id.rl_layout);
		answer("uinResumeCompanyRef/addCardToCompany.do", ok(null, "[]").replace("成功", "复制成功"));
		click(a, R.id.addBtn);
		checkBox("甲公司").setChecked(true);
		// The 私人 box means no organisation and is sent as 0, after 甲公司's 15 in companyIds.
		checkBox("私人").setChecked(true);
		clickText(dialog().getWindow().getDecorView(), "确定");
		Map<String, String> sent = form(request("uinResumeCompanyRef/addCardToCompany.do"));
		assertEquals("r2,r1", sent.get("cardIds"));
		assertEquals("15,0", sent.get("companyIds"));
		assertEquals("7", sent.get("companyId"));
		assertEquals(ME, sent.get("userName"));
		assertEquals("u1", sent.get("currentId"));
		waitFor(() -> "复制成功".equals(toast()));
		// The success toast shows the server's message, and the screen then finishes.
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutMyOrganisationsTheCopyButtonDoesNotCrash() {
		login(ME, "u1");
		inCompany(ME, "7", "1");
		answer("user/getResumeList.do", ok(null, "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\"}]"));
		// The organisation request fails with code 999. Pressing add afterwards must leave the
		// screen open and not crash it.
		answer("user/myJoinCompanys.do", fail("999", "服务器繁忙"));
		CopyResumeGroupListActivity a = open(CopyResumeGroupListActivity.class, intent(CopyResumeGroupListActivity.class).putExtra("isSelected", true));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		request("user/myJoinCompanys.do");
		later();

		tap(lv, 1, R.id.rl_layout);
		click(a, R.id.addBtn);
		assertTrue(!a.isFinishing());
	}
}
