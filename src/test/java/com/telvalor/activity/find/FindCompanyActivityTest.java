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

	private static String likes(RecyclerView list) {
		frame();
		return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dianzanNT)).getText().toString();
	}

	@Test
	public void anOrganisationFoundByNameAndTypeIsLikedAndJoined() {
		me("13800000001", "u-1");
		answer("company/getCompanys.shtml", ok(null, "[{\"companyId\":\"c-9\",\"companyName\":\"远航科技\",\"companyType\":\"公司\","
				+ "\"isFavour\":\"0\",\"favourCount\":2}]"));
		answer("commandStar/saveStarDetail.do", ok("{\"id\":\"l-1\",\"type\":\"点赞\"}", "[]"));
		FindCompanyActivity a = open(FindCompanyActivity.class);
		later(600);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("远航科技"));
		((EditText) a.findViewById(R.id.query)).setText("远航");
		later(600);
		filter(a.getWindow().getDecorView(), "类型", "公司");
		Map<String, String> asked = sentWith("company/getCompanys.shtml", "companyType", "公司");
		assertEquals("远航", asked.get("companyName"));
		assertEquals("公司", asked.get("companyType"));
		assertEquals("u-1", asked.get("userId"));
		waitFor(() -> rows(list).contains("远航科技"));

		tap(list, 0, R.id.dianzanLayout);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		assertEquals("c-9", like.get("objectId"));
		assertEquals("组织", like.get("objectType"));
		assertEquals("点赞", like.get("type"));
		waitFor(() -> "3".equals(likes(list)));

		later(500);
		tap(list, 0, R.id.joinBtn);
		Intent join = nextStarted();
		assertEquals(CompanyJoinStyleActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("c-9", join.getStringExtra("id"));
	}
}
