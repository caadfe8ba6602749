/*
 * Checks that a subject's goal list asks for open goals of the subject id from the intent and
 * shows the served goal's name in its row. It also checks that tapping the row opens the goal
 * detail screen with that goal's id.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ObjectTargetListActivityTest extends SliceTestBase {

	@Test
	public void theSubjectsGoalsAreListedAndOneOpens() {
		signIn();
		answer("target/getTargetListByObjectId.do", ok(null, "[{\"id\":\"g1\",\"name\":\"季度销售\",\"isEnd\":\"0\","
				+ "\"isApprove\":\"1\",\"disEndDate\":3,\"endTime\":\"2026-12-31\",\"content\":\"完成一百单\"}]"));
		// as the subject's "目标" card opens it
		ObjectTargetListActivity a = open(ObjectTargetListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ObjectTargetListActivity.class).putExtra("id", "1"));
		Map<String, String> asked = form(request("target/getTargetListByObjectId.do"));
		// The object filter is sent as a bare fragment holding the intent's id, not as a full JSON
		// object.
		assertEquals("\"id\":1,", asked.get("objectJson"));
		assertEquals("0", asked.get("isEnd"));
		RecyclerView list = rows(a.findViewById(R.id.lv), 1);
		assertEquals("季度销售", text(list, 0, R.id.name));

		tapInRow(list, 0, R.id.list_itease_layout);
		Intent next = nextStarted();
		assertEquals(GoalDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("g1", next.getStringExtra("targetId"));
	}
}
