/*
 * Checks the audit list tab for pid 12. Two applications are listed, and only the pending one,
 * with status 0, shows its audit button. Tapping that button sends the audit for the application,
 * shows the success toast and fetches the list again.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvalor.activity.company.ManagerAuditActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ManagerAuditFragmentTest extends FragmentTestBase {

	@Test
	public void aPendingCategoryApplicationIsApprovedAndTheListReloads() {
		answer("uinHigherClass/getUinHigherClasseAuditList.do", ok(null, "[{\"id\":5,\"name\":\"张医生\",\"status\":0},"
				+ "{\"id\":6,\"name\":\"李医生\",\"status\":1}]"));
		answer("uinHigherClass/audit.do", ok(null, "[]"));
		signIn();
		// the personal centre's 类型管理 service
		ManagerAuditActivity a = open(ManagerAuditActivity.class);
		// Of the audit screen's tabs, the one built with pid 12 is kept; its list request must
		// carry that same pid.
		ManagerAuditFragment doctors = null;
		for (ManagerAuditFragment f : findAll(a, ManagerAuditFragment.class)) {
			if (f.getArguments().getInt("pid") == 12) {
				doctors = f;
			}
		}
		assertEquals("12", form(request("uinHigherClass/getUinHigherClasseAuditList.do")).get("pid"));
		RecyclerView lv = doctors.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 2);
		assertEquals("张医生", ((TextView) row(lv, 0).findViewById(R.id.name)).getText().toString());
		// an application already approved offers no 审核
		assertEquals(View.INVISIBLE, row(lv, 1).findViewById(R.id.tv_item_bgaswipe_delete).getVisibility());

		requests.clear();
		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		// Tapping the first row's audit button sends the id 5 of the pending application.
		assertEquals("5", form(request("uinHigherClass/audit.do")).get("id"));
		waitFor(() -> "审核成功".equals(toast()));
		request("uinHigherClass/getUinHigherClasseAuditList.do");
	}
}
