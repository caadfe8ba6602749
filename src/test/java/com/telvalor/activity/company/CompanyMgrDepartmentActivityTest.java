/*
 * Walks the department tree screen. It lists the top departments of organization 55, drills into
 * one by requesting its children with parentId, and starts department creation under the
 * department drilled into. It then deletes a child after confirming.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CompanyMgrDepartmentActivityTest extends CompanySliceBase {

	@Test
	public void theAdminBrowsesTheTreeAddsBelowADepartmentAndDeletesOne() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getDepartmentList.do", ok(null, "[{\"id\":\"8\",\"depName\":\"研发部\",\"childNum\":1}]"));
		answer("company/deleteDep.do", fail("000", "删除成功"));
		CompanyMgrDepartmentActivity a = open(CompanyMgrDepartmentActivity.class, intent(CompanyMgrDepartmentActivity.class).putExtra("id", "55"));
		assertEquals("55", form(request("company/getDepartmentList.do")).get("companyId"));
		RecyclerView list = a.findViewById(R.id.country_lvcountry);
		// numTv shows the count in parentheses once the list arrives, so waiting on it avoids
		// reading rows before the answer lands.
		waitFor(() -> "(1)".equals(text(a, R.id.numTv)));
		assertNotNull(withText(row(list, 0), "研发部"));

		// The new answer is set before the tap so that the child request gets 前端组. Clearing
		// requests means the next check sees only the drill-down request.
		answer("company/getDepartmentList.do", ok(null, "[{\"id\":\"9\",\"depName\":\"前端组\",\"childNum\":0}]"));
		requests.clear();
		tap(list, 0, R.id.isNextTv);
		assertEquals("8", form(request("company/getDepartmentList.do")).get("parentId"));
		waitFor(() -> list.getAdapter().getItemCount() == 1 && withText(row(list, 0), "前端组") != null);

		a.findViewById(R.id.fab_button_group).performClick();
		Intent create = startedLater();
		assertEquals(CreateDepartmentActivity.class.getName(), create.getComponent().getClassName());
		// The creation screen receives the current parent, 8 / 研发部, as teamId and teamName.
		assertEquals("8", create.getStringExtra("teamId"));
		assertEquals("研发部", create.getStringExtra("teamName"));

		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		assertEquals("9", form(request("company/deleteDep.do")).get("depId"));
		waitFor(() -> "删除成功".equals(toast()));
	}
}
