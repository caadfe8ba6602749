/*
 * Opens the schedule's subject screen with type 31 and checks its 我负责的 tab. The tab's load sends
 * the company and an empty visibility filter, and a subject row shows its title. Choosing a state
 * from the status dialog sends that state for the subject, and tapping the row opens the subject's
 * detail with its id.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.control.ScheduleObjectActivity;
import com.telvalor.activity.goal.ObjectDetailActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class ObjectDFragmentTest extends FragmentTestBase {

	/**
	 * flowStatusJson lists two states, which become the choices of the status dialog; the id 5 is
	 * the one the status and detail checks expect.
	 */
	private static final String OBJECT = "{\"id\":5,\"objectTitle\":\"新园区\",\"objectContent\":\"建设\",\"isEnd\":\"0\",\"targetNum\":2,"
			+ "\"matterNum\":1,\"controlNum\":0,\"adminUserNames\":\"\",\"createUser\":{\"userName\":\"13900000000\",\"nickName\":\"经理\"},"
			+ "\"uinFlowObject\":{\"name\":\"项目\",\"flowStatusJson\":\"[{\\\"name\\\":\\\"进行中\\\"},{\\\"name\\\":\\\"已完成\\\"}]\"}}";

	@Test
	public void mySubjectsAreListedTheirStatusIsSetAndOneOpens() {
		answer("schedule/getObjectListNew.do", ok(null, "[" + OBJECT + "]"));
		answer("schedule/setObjectStatus.do", ok(null, "[]"));
		signIn();
		inCompany("c1", "3");
		// the schedule tab's 主体 tile
		ScheduleObjectActivity a = open(ScheduleObjectActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
				ScheduleObjectActivity.class).putExtra("type", 31).putExtra("unreadNum", 0));
		later(600);
		RecyclerView lv = tab(a, ObjectDFragment.class, "我负责的").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		Map<String, String> sent = null;
		for (RecordedRequest r : requests) {
			// The request with typeStr 0 is the 我负责的 tab's load, picked out from the tabs loading
			// together; it must carry company c1 and an empty isPublic.
			if ("0".equals(form(r).get("typeStr"))) {
				sent = form(r);
			}
		}
		assertEquals("c1", sent.get("companyId"));
		assertEquals("", sent.get("isPublic"));
		assertEquals("新园区", ((TextView) row(lv, 0).findViewById(R.id.name)).getText().toString());

		tap(lv, 0, R.id.object_status_tv);
		clickInDialog("已完成");
		Map<String, String> status = form(request("schedule/setObjectStatus.do"));
		// The chosen state's name itself is sent as isEnd, along with the subject id 5.
		assertEquals("已完成", status.get("isEnd"));
		assertEquals("5", status.get("id"));

		tap(lv, 0, R.id.list_itease_layout);
		Intent next = nextStarted();
		assertEquals(ObjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("id"));
	}
}
