/*
 * Tests the document publish form opened with type "4" and classify "文档". It covers team
 * visibility, type and classify passed through from the launch extras, and a charge switched back
 * off. Each test stubs the service account list and the save endpoint, then reads the sent form
 * from the recorded save request.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

public class CreateDocPublishActivityTest extends SocialTestBase {

	/**
	 * Builds a team that carries only the id and name the picker result needs.
	 */
	private static UinCompanyTeam team(String id, String name) {
		UinCompanyTeam t = new UinCompanyTeam();
		t.setId(id);
		t.setTeamName(name);
		return t;
	}

	@Test
	public void aDocumentShownToChosenTeamsIsPublishedWithThoseTeams() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateDocPublishActivity a = open(CreateDocPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateDocPublishActivity.class)
				.putExtra("type", "4").putExtra("classify", "文档").putExtra("title", "发布文档"));
		((EditText) a.findViewById(R.id.titleTv)).setText("季度报告");
		click(a, R.id.isPublicTv);
		clickInDialog("团队公开");
		// The dialog choice starts the team picker; its intent is kept so the result can be
		// delivered back against it.
		Intent picker = nextStarted();
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team("t-1", "销售部"));
		chosen.add(team("t-2", "市场部"));
		shadowOf(a).receiveResult(picker, 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		Map<String, String> sent = form(request("publish/radioMarketSave.do"));
		// Team visibility is sent as isPublic "8". The two team ids are joined with a comma in the
		// order chosen, "t-1,t-2".
		assertEquals("8", sent.get("isPublic"));
		assertEquals("t-1,t-2", sent.get("teamIds"));
	}

	@Test
	public void aDocumentIsPublishedUnderTheClassifyItWasOpenedWith() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateDocPublishActivity a = open(CreateDocPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateDocPublishActivity.class)
				.putExtra("type", "4").putExtra("classify", "文档").putExtra("title", "发布文档"));

		// No title is entered, yet a save request is still sent, carrying the launch type "4" and
		// classify "文档".
		click(a, R.id.confirm_btn);
		Map<String, String> sent = form(request("publish/radioMarketSave.do"));
		assertEquals("4", sent.get("type"));
		assertEquals("文档", sent.get("classify"));
	}

	@Test
	public void aDocumentWhoseChargeIsTurnedOffIsPublishedFree() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateDocPublishActivity a = open(CreateDocPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateDocPublishActivity.class)
				.putExtra("type", "4").putExtra("classify", "文档").putExtra("title", "发布文档"));
		((EditText) a.findViewById(R.id.titleTv)).setText("季度报告");
		SwitchCompat charge = a.findViewById(R.id.chargeSwith);
		charge.setChecked(true);
		((EditText) a.findViewById(R.id.chargeTv)).setText("20");
		// The fee typed while the switch was on must not be sent once it is off.
		charge.setChecked(false);

		click(a, R.id.confirm_btn);
		assertEquals("", form(request("publish/radioMarketSave.do")).get("fee"));
	}
}
