/*
 * Checks the key-matter list under a goal. Opening it asks for the goal's matters by the goal id.
 * The add button leads to the create screen, whose saved matter is posted with that goal id, the
 * typed title and the signed-in user as manager. A pull-down during a pending second page ends
 * with a page-one request.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ScheduleTargetMatterActivityTest extends SliceTestBase {

	@Test
	public void aKeyMatterIsAddedUnderTheGoal() {
		signIn();
		// A raw reply with result code "000" and a resultInfo message; the toast awaited at the
		// end expects that message.
		answer("schedule/saveMatter.do", "{\"result\":\"000\",\"resultInfo\":\"创建成功\"}");
		// as the goal's "关键事项" card opens it
		ScheduleTargetMatterActivity a = open(ScheduleTargetMatterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ScheduleTargetMatterActivity.class).putExtra("targetId", "g1"));
		assertEquals("g1", form(request("schedule/getMatterTargetList.do")).get("id"));
		click(a, R.id.fab_button_group);
		// answerFrom fails unless the add button started CreateTargetMatterActivity. It runs that
		// screen with the typed title and passes its result back to this screen once it finishes.
		answerFrom(a, CreateTargetMatterActivity.class, form -> {
			((EditText) form.findViewById(R.id.create_schedule_titleEt)).setText("联系十家客户");
			menu(form, R.id.action_save);
		});

		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("g1", sent.get("targetId"));
		assertEquals("联系十家客户", sent.get("matterTitle"));
		// The manager defaults to the login of the user that signIn set up.
		assertEquals("13800000000", sent.get("managePerson"));
		waitFor(() -> "创建成功".equals(toast()));
	}

	private static String matter(String id) {
		return "{\"id\":\"" + id + "\",\"matterTitle\":\"采购审批\",\"matterType\":\"事项\",\"isEnd\":\"0\",\"isApprove\":\"1\","
				+ "\"isCurrnetEnd\":\"0\",\"managePerson\":\"我\",\"createUser\":{\"nickName\":\"同事\"}}";
	}

	@Test
	public void aPullDownWhileTheNextPageIsAnsweredReloadsTheFirstPage() {
		signIn();
		StringBuilder ten = new StringBuilder("[");
		for (int k = 1; k <= 10; k++) {
			ten.append(k == 1 ? "" : ",").append(matter("" + k));
		}
		answer("schedule/getMatterTargetList.do", ok(null, ten + "]"));
		countRequests();
		ScheduleTargetMatterActivity a = open(ScheduleTargetMatterActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScheduleTargetMatterActivity.class).putExtra("targetId", "g1"));
		quiet();
		rows((RecyclerView) a.findViewById(R.id.lv), 10);

		// the list's end is reached and its next page is asked for
		answer("schedule/getMatterTargetList.do", ok(null, "[" + matter("11") + "]"));
		a.onLoadMoreRequested();
		later(1100);
		// the user pulls the list down before that page is answered
		a.onRefresh();
		quiet();
		assertEquals("1", lastPage("schedule/getMatterTargetList.do"));
	}
}
