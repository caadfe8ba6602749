/*
 * Checks ScheduleExamineYFragment's search box against replies that arrive between keystrokes. The
 * fragment is added to a plain FragmentActivity, a first query is typed and the test waits until
 * its HTTP call is done, then the stub is switched and a second query typed. The list must then
 * hold only the row from the second reply.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScheduleExamineYFragmentTest extends FragmentTestBase {

	private static String approval(String id) {
		return "{\"id\":\"" + id + "\",\"approveTitle\":\"请假\",\"approveContent\":\"两天\",\"nickName\":\"同事\",\"isEnd\":\"0\","
				+ "\"isCurrnetEnd\":\"0\",\"createTime\":\"2024-05-01 09:00\"}";
	}

	@Test
	public void aSearchTypedWhileTheLastOneIsAnsweredShowsOnlyItsOwnRows() throws InterruptedException {
		// The empty stub answers the load made when the fragment is added.
		answer("schedule/getApproveCreateByUserName.do", ok(null, "[]"));
		signIn();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)).setup().get();
		ScheduleExamineYFragment f = new ScheduleExamineYFragment();
		// commitNow attaches the fragment at once, so getView() below already returns the inflated
		// view.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		settle();
		// The adapter is taken once and read again at the end, so the assertions expect the
		// fragment to update this instance rather than set a new one.
		ListAdapter rows = ((PullToRefreshListView) f.getView().findViewById(R.id.listview)).getRefreshableView().getAdapter();
		EditText query = f.getView().findViewById(R.id.query);

		// the answer to the first letter comes back just as the next letter is typed
		answer("schedule/getApproveCreateByUserName.do", ok(null, "[" + approval("e1") + "]"));
		requests.clear();
		query.setText("请");
		final okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
		long end = System.currentTimeMillis() + 30000;
		// Polls every 10 ms, for at most 30 seconds, until a request has been captured and OkGo's
		// OkHttp dispatcher has no running calls, so the first reply is in before the second
		// letter is typed.
		while ((requests.isEmpty() || d.runningCallsCount() > 0) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		// The stub changes only now, so the e1 reply belongs to the first query and e2 to the
		// second.
		answer("schedule/getApproveCreateByUserName.do", ok(null, "[" + approval("e2") + "]"));
		query.setText("请假");
		settle();

		// One row with id e2: rows from the first reply are not kept alongside the second.
		assertEquals(1, rows.getCount());
		assertEquals("e2", ((ScheduleExamineEntity) rows.getItem(0)).getId());
	}
}
