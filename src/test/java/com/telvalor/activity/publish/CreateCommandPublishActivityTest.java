/*
 * Tests the general publish form for articles. It covers reaching the form from the type grid,
 * filling every field and submitting, re-saving a loaded article under its own id, team
 * visibility, a failed page fetch, and a charge that is switched back off. Submits go to
 * publish/radioMarketSave.do, and each assertion reads the sent form fields from the recorded
 * request.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

public class CreateCommandPublishActivityTest extends SocialTestBase {

	@Test
	public void anArticleChosenByTypeIsPublishedForTheOrganisationsServiceAccount() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		// The single service account supplies the serviceAccountId "s-1" that the submit is
		// expected to carry.
		answer("service/getAccountListByCompanyId.do", ok(null, "[{\"id\":\"s-1\",\"serviceName\":\"远航U服\"}]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		PublishTypeActivity types = open(PublishTypeActivity.class);
		RecyclerView grid = types.findViewById(R.id.recyclerView);
		waitFor(() -> rows(grid).contains("文章"));
		// Index 1 in the type grid is the article entry, and tapping it must start
		// CreateCommandPublishActivity.
		tap(grid, 1, R.id.list_itease_layout);
		Intent started = nextStarted();
		assertEquals(CreateCommandPublishActivity.class.getName(), started.getComponent().getClassName());

		// The recorded start intent is reused, so the form gets the type, classify and title that
		// the grid chose.
		CreateCommandPublishActivity a = open(CreateCommandPublishActivity.class, started);
		assertEquals("发布文章", a.getToolbarTitle().getText().toString());
		// On opening, the form loads the service accounts for the current company, "c-1".
		assertEquals("c-1", form(request("service/getAccountListByCompanyId.do")).get("companyId"));
		((EditText) a.findViewById(R.id.titleTv)).setText("新品上市");
		((EditText) a.findViewById(R.id.authorEt)).setText("张三");
		a.findViewById(R.id.contentTv).performClick();
		// Advancing time by 300 ms lets any delayed start of the content editor happen before
		// nextStarted reads it.
		later(300);
		// Request code 1001 with a "content" extra returns the editor's HTML, which must be sent
		// unchanged.
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("content", "<p>正文</p>"));
		a.findViewById(R.id.isPublicTv).performClick();
		// The "完全公开" choice is sent as isPublic "0".
		clickInDialog("完全公开");
		a.findViewById(R.id.objectTv).performClick();
		// pick(0) chooses the first and only service account as the publishing object.
		pick(0);
		a.findViewById(R.id.confirm_btn).performClick();

		Map<String, String> sent = form(request("publish/radioMarketSave.do"));
		assertEquals("新品上市", sent.get("title"));
		assertEquals("张三", sent.get("author"));
		assertEquals("<p>正文</p>", sent.get("content"));
		assertEquals("文章", sent.get("classify"));
		assertEquals("2", sent.get("type"));
		assertEquals("0", sent.get("isPublic"));
		assertEquals("0", sent.get("status"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("c-1", sent.get("companyId"));
		assertEquals("s-1", sent.get("serviceAccountId"));
		// A successful save shows "发布成功" and closes the form.
		waitFor(() -> "发布成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anEditedArticleIsSavedUnderItsOwnId() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		// The detail reply fills the form; the author appearing in its field shows the load
		// finished before the submit.
		answer("publish/mobRadioDetail.do", "{\"result\":\"000\",\"uinRadio\":{\"id\":\"r-1\",\"title\":\"春季新品\",\"author\":\"张三\",\"type\":\"2\",\"icon\":\"\"}}");
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateCommandPublishActivity a = open(CreateCommandPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("id", "r-1").putExtra("title", "发布文章"));
		waitFor(() -> "张三".equals(((EditText) a.findViewById(R.id.authorEt)).getText().toString()));

		a.findViewById(R.id.confirm_btn).performClick();
		// The loaded id "r-1" must be sent back, so the save is tied to the existing article.
		assertEquals("r-1", form(request("publish/radioMarketSave.do")).get("id"));
	}

	@Test
	public void anArticleShownToChosenTeamsIsPublishedWithThoseTeams() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateCommandPublishActivity a = open(CreateCommandPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		a.findViewById(R.id.isPublicTv).performClick();
		clickInDialog("团队公开");
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("t-1");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team);
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		a.findViewById(R.id.confirm_btn).performClick();
		assertEquals("t-1", form(request("publish/radioMarketSave.do")).get("teamIds"));
	}

	@Test
	public void anAddressThatCannotBeFetchedLeavesTheTitleTypedOnTheForm() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		CreateCommandPublishActivity a = open(CreateCommandPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		((EditText) a.findViewById(R.id.titleTv)).setText("季度总结");
		((EditText) a.findViewById(R.id.parseHtml)).setText("www.example.com/news.html");
		a.findViewById(R.id.getContentBtn).performClick();
		// The closing loading dialog marks the failed fetch as done; the typed title must survive
		// it.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("季度总结", ((EditText) a.findViewById(R.id.titleTv)).getText().toString());
	}

	@Test
	public void anArticleWhoseChargeIsTurnedOffIsPublishedFree() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateCommandPublishActivity a = open(CreateCommandPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		((EditText) a.findViewById(R.id.titleTv)).setText("新品上市");
		SwitchCompat charge = a.findViewById(R.id.chargeSwith);
		// The switch is turned on, a fee of 20 is typed, and the switch is turned off again. The
		// submit must then send an empty fee rather than "20".
		charge.setChecked(true);
		((EditText) a.findViewById(R.id.chargeTv)).setText("20");
		charge.setChecked(false);

		a.findViewById(R.id.confirm_btn).performClick();
		assertEquals("", form(request("publish/radioMarketSave.do")).get("fee"));
	}
}
