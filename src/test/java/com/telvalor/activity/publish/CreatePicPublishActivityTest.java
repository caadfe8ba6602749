/*
 * Checks that the picture publish form, opened with type "8", sends the team chosen under "团队公开"
 * as teamIds.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class CreatePicPublishActivityTest extends SocialTestBase {

	@Test
	public void aPictureShownToChosenTeamsIsPublishedWithThoseTeams() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreatePicPublishActivity a = open(CreatePicPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreatePicPublishActivity.class)
				.putExtra("type", "8").putExtra("classify", "图片").putExtra("title", "发布图片"));
		click(a, R.id.isPublicTv);
		clickInDialog("团队公开");
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("t-1");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team);
		// Request code 1001 with a serialised team list under "list" stands in for the team
		// picker's reply.
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		assertEquals("t-1", form(request("publish/radioMarketSave.do")).get("teamIds"));
	}
}
