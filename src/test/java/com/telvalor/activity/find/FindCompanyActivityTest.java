/*
 * Tests the organisation search list. One test filters by type 公司, which must send page 1 with the
 * user id and show the new reply. It then likes the first organisation, checking the like request
 * and the count rising from 2 to 3, and opens the join screen for it. The other test delays
 * replies so a search is still unanswered when the box changes. It checks that the latest name's
 * request asks for page 1 and that its rows replace the earlier ones.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.company.CompanyJoinStyleActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindCompanyActivityTest extends SocialTestBase {

	/**
	 * Reads the like count of row 0 after a frame so the bound view shows the latest data. Row 0
	 * must be laid out, or its holder is null.
	 */
	private static String likes(RecyclerView list) {
		frame();
		return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dianzanNT)).getText().toString();
	}

	@Test
	public void anOrganisationFoundByTypeIsLikedAndJoined() {
		me("13800000001", "u-1");
		answer("company/getCompanys.shtml", ok(null, "[{\"companyId\":\"c-9\",\"companyName\":\"远航科技\",\"companyType\":\"公司\","
				+ "\"isFavour\":\"0\",\"favourCount\":2}]"));
		answer("commandStar/saveStarDetail.do", ok("{\"id\":\"l-1\",\"type\":\"点赞\"}", "[]"));
		FindCompanyActivity a = open(FindCompanyActivity.class);
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("远航科技"));
		// The second reply renames the company so the filtered list can be told apart from the
		// first.
		answer("company/getCompanys.shtml", ok(null, "[{\"companyId\":\"c-9\",\"companyName\":\"远航科技集团\",\"companyType\":\"公司\","
				+ "\"isFavour\":\"0\",\"favourCount\":2}]"));
		filter(a.getWindow().getDecorView(), "类型", "公司");
		Map<String, String> asked = sentWith("company/getCompanys.shtml", "companyType", "公司");
		assertEquals("u-1", asked.get("userId"));
		assertEquals("1", asked.get("page"));
		waitFor(() -> rows(list).contains("远航科技集团"));

		tap(list, 0, R.id.dianzanLayout);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		assertEquals("c-9", like.get("objectId"));
		// An organisation's like is sent with objectType 组织 and its companyId as objectId.
		assertEquals("组织", like.get("objectType"));
		assertEquals("点赞", like.get("type"));
		// favourCount 2 plus this one like gives 3.
		waitFor(() -> "3".equals(likes(list)));

		later(500);
		tap(list, 0, R.id.joinBtn);
		Intent join = nextStarted();
		assertEquals(CompanyJoinStyleActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("c-9", join.getStringExtra("id"));
	}

	/**
	 * A one-organisation reply with the given name. Every other field stays the same, so the rows
	 * differ only by name.
	 */
	private static String company(String name) {
		return "[{\"companyId\":\"c-9\",\"companyName\":\"" + name + "\",\"companyType\":\"公司\",\"isFavour\":\"0\",\"favourCount\":2}]";
	}

	@Test
	public void aNameTypedWhileTheLastSearchIsAnsweredShowsItsOwnFirstPage() {
		me("13800000001", "u-1");
		answer("company/getCompanys.shtml", ok(null, company("远航科技")));
		FindCompanyActivity a = open(FindCompanyActivity.class);
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("远航科技"));
		EditText query = a.findViewById(R.id.query);

		// the first search is on its way on a slow network when the next letter is typed
		answer("company/getCompanys.shtml", ok(null, company("远大物流")));
		// answerDelay holds replies back, so the 远 search is still pending when 远航 is typed.
		answerDelay = 300;
		query.setText("远");
		later(600);
		query.setText("远航");
		// The reply to the slow search shows 远大物流 first; the delay is then removed for the steps
		// that follow.
		waitFor(() -> rows(list).contains("远大物流"));
		answerDelay = 0;

		answer("company/getCompanys.shtml", ok(null, company("远航科技集团")));
		// With requests cleared, the next lookup finds the 远航 search. It must ask for page 1, and
		// its rows must replace 远大物流 rather than be added to them.
		requests.clear();
		later(600);
		assertEquals("1", sentWith("company/getCompanys.shtml", "companyName", "远航").get("page"));
		waitFor(() -> rows(list).contains("远航科技集团") && !rows(list).contains("远大物流"));
	}
}
