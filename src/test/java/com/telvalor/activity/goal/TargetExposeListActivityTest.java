/*
 * Checks that the goal owner approves a claimant from the claim list. The list asks by the
 * intent's goal id, and the pending claimant's row shows its status. Tapping the row's button
 * posts the claim id and reloads the list, whose row then shows the approved status.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TargetExposeListActivityTest extends SliceTestBase {

	@Test
	public void theOwnerApprovesAClaimant() {
		signIn();
		answer("target/getExposeTargetList.do", ok(null, "[{\"id\":31,\"isApprove\":\"0\",\"remark\":\"我有渠道\","
				+ "\"user\":{\"nickName\":\"王五\",\"userName\":\"13900000000\"}}]"));
		answer("target/changeExposeToDuty.do", ok("null", "[]"));
		// as the reward goal's "揭榜名单" card opens it
		TargetExposeListActivity a = open(TargetExposeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				TargetExposeListActivity.class).putExtra("targetId", "g9"));
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals("g9", form(request("target/getExposeTargetList.do")).get("targetId"));
		RecyclerView list = rows(a.findViewById(R.id.recyclerView), 1);
		assertEquals("王五", text(list, 0, R.id.name));
		assertEquals("待审核", text(list, 0, R.id.rightBtn));

		requests.clear();
		// Queued before the tap, so the reload that follows approval serves the same claim with
		// isApprove now "1".
		answer("target/getExposeTargetList.do", ok(null, "[{\"id\":31,\"isApprove\":\"1\",\"remark\":\"我有渠道\","
				+ "\"user\":{\"nickName\":\"王五\",\"userName\":\"13900000000\"}}]"));
		tapInRow(list, 0, R.id.rightBtn);
		Map<String, String> sent = form(request("target/changeExposeToDuty.do"));
		assertEquals("31", sent.get("id"));
		// Confirms the list was requested again before waiting for the row's label to change.
		request("target/getExposeTargetList.do");
		waitFor(() -> "已审核".equals(text(list, 0, R.id.rightBtn)));
	}
}
