/*
 * Tests the questionnaire form, which saves through publish/radioSave.do rather than the market
 * save endpoint. It checks that the launch type "7" and classify "问卷" are sent, and that a chosen
 * team goes out as teamIds.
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
import java.util.Map;

public class CreateQuestionPublishActivityTest extends SocialTestBase {

	/**
	 * Logs in, enters company "c-1", stubs both endpoints the form calls, and opens the form, so
	 * each test starts from the same empty questionnaire.
	 */
	private CreateQuestionPublishActivity openQuestionnaire() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioSave.do", okInfo("ok"));
		return open(CreateQuestionPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateQuestionPublishActivity.class)
				.putExtra("type", "7").putExtra("classify", "问卷").putExtra("title", "发布问卷"));
	}

	@Test
	public void aQuestionnaireIsPublishedUnderTheClassifyItWasOpenedWith() {
		CreateQuestionPublishActivity a = openQuestionnaire();

		// Even with nothing filled in, the submit sends a request carrying the launch type and
		// classify.
		click(a, R.id.confirm_btn);
		Map<String, String> sent = form(request("publish/radioSave.do"));
		assertEquals("7", sent.get("type"));
		assertEquals("问卷", sent.get("classify"));
	}

	@Test
	public void aQuestionnaireShownToChosenTeamsIsPublishedWithThoseTeams() {
		CreateQuestionPublishActivity a = openQuestionnaire();
		click(a, R.id.isPublicTv);
		clickInDialog("团队公开");
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("t-1");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team);
		// The picker reply holds one team, so teamIds is the bare id "t-1" with no comma.
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		assertEquals("t-1", form(request("publish/radioSave.do")).get("teamIds"));
	}
}
