/*
 * Drives the material publishing screen through picker screens and dialogs, then checks the form
 * it posts to publish/publishMarketRadio.do. A stored material and a channel come from their
 * pickers, visibility and service account come from dialogs, and the signed-in user and company
 * fill the rest. Confirming without a material only shows a prompt, and choosing team visibility
 * sends the picked team ids. ARTICLE is the row shape that the other publish tests reuse for their
 * lists.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinRadio;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class PublishSendAcitityTest extends SocialTestBase {

	/** A stored article as the material lists return it. */
	static final String ARTICLE = "{\"id\":\"r-1\",\"itemType\":3,\"title\":\"春季新品\",\"classify\":\"文章\",\"type\":\"2\",\"icon\":\"\",\"fee\":\"0\",\"isFavour\":\"0\","
			+ "\"createTime\":\"2027-01-01 10:00:00\"}";

	/** Hands the screen the result that the picker it started last gave back after this tap. */
	private void pickIn(Activity caller, Class<? extends Activity> picker, int childId, int row) {
		// The intent started by the caller's click must name the expected picker, which is then
		// opened as its own activity so that its list and row taps run.
		Intent started = nextStarted();
		assertEquals(picker.getName(), started.getComponent().getClassName());
		Activity p = open(picker, started);
		// The store picker holds its rows in R.id.lv, and any other picker holds them in
		// R.id.recyclerView.
		RecyclerView list = p.findViewById(picker == PublishStoreActivity.class ? R.id.lv : R.id.recyclerView);
		// Waits until the list has more than row items, so the tap below has a target.
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > row);
		frame();
		tap(list, row, childId);
		// The row tap must finish the picker; Robolectric does not carry its result back to the
		// caller, so the result code and data are handed to the caller's onActivityResult here.
		assertTrue(p.isFinishing());
		ShadowActivity shown = shadowOf(p);
		shadowOf(caller).receiveResult(started, shown.getResultCode(), shown.getResultIntent());
	}

	@Test
	public void aMaterialFromTheStoreIsPublishedToAChannel() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[{\"id\":\"s-1\",\"serviceName\":\"远航U服\"}]"));
		answer("publish/radioListMarket.do", ok(null, "[" + ARTICLE + "]"));
		answer("publish/publishMarketRadio.do", okInfo("ok"));
		PublishSendAcitity a = open(PublishSendAcitity.class);
		settle();

		a.findViewById(R.id.contentTv).performClick();
		pickIn(a, PublishStoreActivity.class, R.id.tv_title, 0);
		later(500);
		a.findViewById(R.id.typeTv).performClick();
		// Row 1 of the channel picker gives the channel name, which then shows in typeTv and is
		// sent as "channel".
		pickIn(a, PublishTypeActivity.class, R.id.list_itease_layout, 1);
		assertEquals("互联网", ((android.widget.TextView) a.findViewById(R.id.typeTv)).getText().toString());
		later(500);
		a.findViewById(R.id.isPublicTv).performClick();
		// Choosing the not-public option is expected to send isPublic as "1".
		clickInDialog("不公开");
		later(500);
		a.findViewById(R.id.objectTv).performClick();
		pick(0);
		later(500);
		a.findViewById(R.id.confirm_btn).performClick();
		clickInDialog("确定");

		Map<String, String> sent = form(request("publish/publishMarketRadio.do"));
		assertEquals("r-1", sent.get("id"));
		assertEquals("互联网", sent.get("channel"));
		assertEquals("1", sent.get("isPublic"));
		assertEquals("s-1", sent.get("service_account_id"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("c-1", sent.get("companyId"));
		waitFor(() -> "发布成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void nothingIsSentWithoutAMaterial() {
		me("13800000001", "u-1");
		PublishSendAcitity a = open(PublishSendAcitity.class);
		a.findViewById(R.id.confirm_btn).performClick();
		idle();
		assertEquals("请选择素材", toast());
	}

	@Test
	public void aMaterialShownToChosenTeamsIsPublishedWithThoseTeams() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/publishMarketRadio.do", okInfo("ok"));
		PublishSendAcitity a = open(PublishSendAcitity.class);
		a.findViewById(R.id.contentTv).performClick();
		UinRadio radio = new UinRadio();
		radio.setId("r-1");
		// Skips the picker screen: the started intent is answered directly with result code 1001
		// and the material under "entity".
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("entity", radio));
		later(500);
		a.findViewById(R.id.isPublicTv).performClick();
		clickInDialog("团队公开");
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("t-1");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team);
		// The team picker's result list under "list" feeds "teamIds"; with one team the field is
		// just that team's id.
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));
		later(500);
		a.findViewById(R.id.confirm_btn).performClick();
		clickInDialog("确定");
		assertEquals("t-1", form(request("publish/publishMarketRadio.do")).get("teamIds"));
	}
}
