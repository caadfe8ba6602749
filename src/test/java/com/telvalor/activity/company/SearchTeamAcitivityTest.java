/*
 * Checks that a refresh issued while a load-more request is still pending leaves the team search
 * list with ten rows, each team shown once.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;

public class SearchTeamAcitivityTest extends CompanySliceBase {

	@Test
	public void aRefreshWhileTheNextPageLoadsShowsEachTeamOnce() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		StringBuilder teams = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			// Ten teams, ids 20 to 29, make up the one returned page.
			teams.append(i == 0 ? "" : ",").append("{\"id\":\"" + (20 + i) + "\",\"teamName\":\"团队" + i + "\",\"childNum\":0}");
		}
		answer("company/getMyNotJoinTeamList.do", ok(null, teams + "]"));
		countRequests();
		SearchTeamAcitivity a = open(SearchTeamAcitivity.class, intent(SearchTeamAcitivity.class).putExtra("id", "55"));
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		// the list reached its end, and the user pulls it down before the next load has come back
		a.onLoadMoreRequested();
		idle();
		a.onRefresh();
		quiet();
		// Ten rows show that the refresh replaced the page and the pending load-more did not add a
		// second copy.
		assertEquals(10, count(list));
	}
}
