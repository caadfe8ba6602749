/*
 * Checks the team list of organization 55, loaded from company/getFirstTeamList.do page 1. In
 * picking mode, a tapped team is returned through the save menu in the list extra under result
 * code 1001, and a parentlist extra limits which teams may be picked. In adding mode the save menu
 * opens the team search; its result under code 1008 is posted to company/importTeamList.do, and a
 * swiped row is deleted after confirmation.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTeamAcitivityTest extends CompanySliceBase {

	/**
	 * Two teams with no children, ids 3 and 7, shared by all tests.
	 */
	private static final String TEAMS = ok(null, "[{\"id\":\"3\",\"teamName\":\"市场团队\",\"childNum\":0},"
			+ "{\"id\":\"7\",\"teamName\":\"销售团队\",\"childNum\":0}]");

	/**
	 * Waits out the delayed first load, checks that its request was for organization 55 page 1,
	 * and returns the list once both rows show. Every test calls it before touching any row.
	 */
	private RecyclerView loaded(MyTeamAcitivity a) {
		later(500);
		Map<String, String> sent = form(request("company/getFirstTeamList.do"));
		// companyId comes from inCompany, since the first two tests pass no id extra.
		assertEquals("55", sent.get("companyId"));
		assertEquals("1", sent.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		return list;
	}

	@Test
	public void aTeamIsPickedAndReturned() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/getFirstTeamList.do", TEAMS);
		MyTeamAcitivity a = open(MyTeamAcitivity.class, intent(MyTeamAcitivity.class).putExtra("isSeleted", true));
		RecyclerView list = loaded(a);
		assertNotNull(withText(row(list, 1), "销售团队"));
		tap(list, 1, R.id.list_itease_layout);
		menu(a.getToolbar(), R.id.action_save);

		assertEquals(1001, shadowOf(a).getResultCode());
		List<UinCompanyTeam> picked = (List<UinCompanyTeam>) shadowOf(a).getResultIntent().getSerializableExtra("list");
		assertEquals(1, picked.size());
		assertEquals("7", picked.get(0).getId());
	}

	@Test
	public void onlyTeamsOfTheParentCategoryCanBePicked() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "3");
		answer("company/getFirstTeamList.do", TEAMS);
		UinCompanyTeam allowed = new UinCompanyTeam();
		allowed.setId("3");
		ArrayList<UinCompanyTeam> parents = new ArrayList<>();
		parents.add(allowed);
		MyTeamAcitivity a = open(MyTeamAcitivity.class, intent(MyTeamAcitivity.class).putExtra("isSeleted", true).putExtra("parentlist", parents));
		RecyclerView list = loaded(a);
		// Team 7 is not in parentlist, which holds only 3. The tap is refused with a toast, and
		// the saved result list stays empty.
		tap(list, 1, R.id.list_itease_layout);
		later(10);
		assertEquals("上级分类不包含此团队", toast());
		menu(a.getToolbar(), R.id.action_save);
		assertEquals(0, ((List<?>) shadowOf(a).getResultIntent().getSerializableExtra("list")).size());
	}

	@Test
	public void otherTeamsAreImportedAndATeamIsDeleted() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("company/getFirstTeamList.do", TEAMS);
		answer("company/deleteCompanyTeam.do", fail("000", "删除成功"));
		MyTeamAcitivity a = open(MyTeamAcitivity.class, intent(MyTeamAcitivity.class).putExtra("isAdd", true).putExtra("id", "55"));
		RecyclerView list = loaded(a);
		menu(a.getToolbar(), R.id.action_save);
		Intent search = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(SearchTeamAcitivity.class.getName(), search.getComponent().getClassName());
		UinCompanyTeam other = new UinCompanyTeam();
		other.setId("12");
		ArrayList<UinCompanyTeam> picked = new ArrayList<>();
		picked.add(other);
		result(a, 1008, new Intent().putExtra("list", picked));
		Map<String, String> sent = form(request("company/importTeamList.do"));
		// teamIds puts a comma after each id, so one picked team gives 12,.
		assertEquals("12,", sent.get("teamIds"));
		assertEquals("13800000001", sent.get("userName"));

		// Row 0 is team 3, which the delete sends as teamId.
		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		assertEquals("3", form(request("company/deleteCompanyTeam.do")).get("teamId"));
		waitFor(() -> "删除成功".equals(toast()));
	}
}
