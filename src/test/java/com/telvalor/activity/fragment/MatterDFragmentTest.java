/*
 * Tests the received-matters tab of the control centre's matters screen. The received helper
 * answers the list with one matter and opens the screen. It waits for every tab's delayed load and
 * returns the tab's list, storing the screen in host for later lookups. Each test then checks one
 * row action: agreeing, accepting, handing over to a picked colleague after a confirm dialog, the
 * draft mark in the title, and a search typed while the previous one is still being answered.
 * Requests are cleared before an action so that the next lookup sees that action's request.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalor.activity.control.ControlCenterActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class MatterDFragmentTest extends FragmentTestBase {

	/**
	 * Builds one matter as JSON with id m7. Only isApprove varies: 0 shows the accept layout, and
	 * 1 hides it and shows the action row, as the tests below check.
	 */
	private static String matter(String isApprove) {
		return "{\"id\":\"m7\",\"matterTitle\":\"采购审批\",\"matterType\":\"事项\",\"isEnd\":\"0\",\"isApprove\":\"" + isApprove + "\","
				+ "\"isCurrnetEnd\":\"0\",\"managePerson\":\"我\",\"createUser\":{\"nickName\":\"同事\"}}";
	}

	/**
	 * The screen opened by received, kept so the tests can reach its tabs and the activities it
	 * starts after the helper returns.
	 */
	private ControlCenterActivity host;

	/** The matters screen as the schedule tab's 事项 tile opens it, on the 我接收的 tab. */
	private RecyclerView received(String matter) {
		answer("schedule/getMatterList.do", ok(null, "[" + matter + "]"));
		signIn();
		countRequests();
		ControlCenterActivity a = openType(ControlCenterActivity.class, 3);
		host = a;
		// each tab loads its list a moment after it starts: every tab's load is answered before the test goes on
		quiet();
		RecyclerView lv = tab(a, MatterDFragment.class, "我接收的M").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		return lv;
	}

	@Test
	public void aReceivedMatterIsAgreedToAndTheListReloads() {
		answer("schedule/setMatterIsAgree.do", "{\"result\":\"000\",\"resultInfo\":\"处理成功\",\"model\":{},\"list\":[]}");
		RecyclerView lv = received(matter("1"));
		assertEquals(USER, form(request("schedule/getMatterList.do")).get("userName"));
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.unLayout).getVisibility());
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.action_layout).getVisibility());

		requests.clear();
		tap(lv, 0, R.id.applyBtn);
		Map<String, String> agree = form(request("schedule/setMatterIsAgree.do"));
		assertEquals("m7", agree.get("id"));
		// The agree button sends isAgree 1 for the matter m7; after the success toast the list
		// asks for page 1 again.
		assertEquals("1", agree.get("isAgree"));
		waitFor(() -> "处理成功".equals(toast()));
		assertEquals("1", form(request("schedule/getMatterList.do")).get("page"));
	}

	@Test
	public void aMatterWaitingToBeAcceptedIsAccepted() {
		answer("schedule/setMatterIsApprove.shtml", ok(null, "[]"));
		RecyclerView lv = received(matter("0"));
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.unLayout).getVisibility());
		requests.clear();
		tap(lv, 0, R.id.acceptBtn);
		Map<String, String> accept = form(request("schedule/setMatterIsApprove.shtml"));
		assertEquals("m7", accept.get("matterId"));
		assertEquals("1", accept.get("isApprove"));
		// the change is told to the lists, which reload
		request("schedule/getMatterList.do");
	}

	@Test
	public void aReceivedMatterIsHandedToTheColleaguePickedAfterConfirming() {
		answer("target/moveScheduleToOther.do", "{\"result\":\"000\",\"resultInfo\":\"移交成功\"}");
		RecyclerView lv = received(matter("1"));
		tap(lv, 0, R.id.zhuanBtn);
		Intent pick = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(com.telvalor.activity.contact.UinContactActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("single", pick.getStringExtra("isSingle"));
		// the picker hands back its own intent with the members picked
		com.telvalor.bean.UserModel li = new com.telvalor.bean.UserModel();
		li.setNickName("李四");
		li.setMobile("13900000001");
		java.util.ArrayList<com.telvalor.bean.UserModel> picked = new java.util.ArrayList<>();
		picked.add(li);
		// A copy of the picker's own intent carries back the picked member under memberlist with
		// request code 2. The hand-over then waits for the confirm dialog and sends the member's
		// mobile as toUserName.
		org.robolectric.Shadows.shadowOf(host).receiveResult(pick, 2, new Intent(pick).putExtra("memberlist", picked));
		clickInDialog("确认");
		Map<String, String> move = form(request("target/moveScheduleToOther.do"));
		assertEquals("m7", move.get("objectId"));
		assertEquals("事项", move.get("objectType"));
		assertEquals("13900000001", move.get("toUserName"));
		waitFor(() -> "移交成功".equals(toast()));
	}

	@Test
	public void aDraftMatterShowsTheDraftMarkInItsTitle() {
		// An isEnd of 3 marks a draft; only that field is replaced, so the rest of the matter
		// stays as in the other tests.
		RecyclerView lv = received(matter("0").replace("\"isEnd\":\"0\"", "\"isEnd\":\"3\""));
		assertEquals("【草稿箱】采购审批", ((android.widget.TextView) row(lv, 0).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void aSearchTypedWhileTheLastOneIsAnsweredAsksForItsFirstPage() {
		RecyclerView lv = received(matter("1"));
		android.widget.EditText query = tab(host, MatterDFragment.class, "我接收的M").getView().findViewById(R.id.query);

		// the first search is on its way on a slow network when the next letter is typed
		answer("schedule/getMatterList.do", ok(null, "[" + matter("1") + "," + matter("1").replace("\"m7\"", "\"m8\"") + "]"));
		answerDelay = 300;
		query.setText("采");
		later(600);
		query.setText("采购");
		// Two rows show once a reply from the slowed searches arrives, holding the matters m7 and
		// m8 set up above.
		waitFor(() -> rows(lv) == 2);
		answerDelay = 0;

		requests.clear();
		// With no delay and the requests cleared, a further wait catches the next list request,
		// which must carry the full text 采购 and ask for page 1.
		later(600);
		Map<String, String> sent = form(request("schedule/getMatterList.do"));
		assertEquals("采购", sent.get("matterTitle"));
		assertEquals("1", sent.get("page"));
	}
}
