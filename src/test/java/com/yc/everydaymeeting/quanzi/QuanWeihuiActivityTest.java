/*
 * Tests the committee screens: the member grid, the candidate list opened for nominating (type 0)
 * or impeaching (type 1), voting for a candidate, and the nomination form. Every test stubs the
 * candidate list in signIn, while the committee list is stubbed only where the grid is shown. The
 * circle's members travel from screen to screen in the list extra built by members(), and the
 * nomination form picks its nominee from them. Votes go through a confirm dialog whose typed
 * reason is sent with the vote, and a successful vote reloads the candidate list.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** The circle committee: its members, nominating or impeaching, and voting for a candidate. */
public class QuanWeihuiActivityTest extends ListTestBase {

	/**
	 * w-1 is not yet voted for and w-2 already is, so row 1 must show a disabled voted button.
	 */
	private static final String CANDIDATES = "[{\"id\":\"w-1\",\"isVoted\":\"0\",\"voteCount\":\"2\",\"voteDesc\":\"热心\",\"user\":{\"nickName\":\"赵六\"}},"
			+ "{\"id\":\"w-2\",\"isVoted\":\"1\",\"voteCount\":\"4\",\"voteDesc\":\"负责\",\"user\":{\"nickName\":\"钱七\"}}]";

	@Before
	public void signIn() {
		login("13800000000", "u-1");
		answer(MyURL.kGetWaitCommitteeMemberList, ok(null, CANDIDATES));
	}

	/**
	 * Two plain members handed on through the list extra; their order decides which one the
	 * nomination test picks last.
	 */
	private static ArrayList<SysUserModel> members() {
		ArrayList<SysUserModel> list = new ArrayList<>();
		for (String[] m : new String[][] {{"m-1", "孙八"}, {"m-2", "周九"}}) {
			SysUserModel u = new SysUserModel();
			u.setId(m[0]);
			u.setNickName(m[1]);
			list.add(u);
		}
		return list;
	}

	@Test
	public void theCommitteeIsShownAndNominatingOrImpeachingOpensItsCandidates() {
		answer(MyURL.kGetCommitteeMemberList, ok(null, "[{\"id\":\"r-1\",\"user\":{\"nickName\":\"王五\"}}]"));
		QuanWeihuiActivity a = open(QuanWeihuiActivity.class,
				intent(QuanWeihuiActivity.class).putExtra("groupId", "g-1").putExtra("list", members()));
		assertEquals("g-1", form(request(MyURL.kGetCommitteeMemberList)).get("groupId"));
		GridView grid = a.findViewById(R.id.gridView);
		waitFor(() -> {
			later();
			return shows(grid, "王五");
		});
		click(a, R.id.postBtn);
		Intent nominate = nextStarted();
		assertEquals(QuanWeihuiDetailActivity.class.getName(), nominate.getComponent().getClassName());
		// The -1 default makes a missing type extra fail instead of reading as 0.
		assertEquals(0, nominate.getIntExtra("type", -1));
		assertEquals("g-1", nominate.getStringExtra("groupId"));
		click(a, R.id.tanheBtn);
		assertEquals(1, nextStarted().getIntExtra("type", -1));
	}

	@Test
	public void aCandidateGetsMyVoteOnceAndTheListReloads() {
		QuanWeihuiDetailActivity d = open(QuanWeihuiDetailActivity.class, intent(QuanWeihuiDetailActivity.class)
				.putExtra("type", 0).putExtra("groupId", "g-1").putExtra("list", members()));
		Map<String, String> asked = form(request(MyURL.kGetWaitCommitteeMemberList));
		assertEquals("g-1", asked.get("groupId"));
		// Candidates are asked for with the signed-in user id u-1, not the phone number.
		assertEquals("u-1", asked.get("currentId"));
		ListView list = d.findViewById(R.id.listView);
		waitFor(() -> {
			later();
			return shows(list, "赵六");
		});
		Button voted = list.getChildAt(1).findViewById(R.id.addBtn);
		assertEquals("已投票", voted.getText().toString());
		assertFalse(voted.isEnabled());

		// Counts the loads so far so the wait below sees a reload caused by the vote.
		int loads = (int) requests.stream().filter(r -> r.getPath().endsWith(MyURL.kGetWaitCommitteeMemberList)).count();
		answer(MyURL.kUpdateWaitCommitteeVoteCount, fail("000", "投票成功"));
		clickText(list, "投TA一票");
		// The confirm dialog must be accepted before the vote is sent.
		clickText(dialog().getWindow().getDecorView(), "确定");
		Map<String, String> vote = form(request(MyURL.kUpdateWaitCommitteeVoteCount));
		assertEquals("w-1", vote.get("waitMemberId"));
		assertEquals("u-1", vote.get("currentId"));
		waitFor(() -> "投票成功".equals(toast()));
		waitFor(() -> requests.stream().filter(r -> r.getPath().endsWith(MyURL.kGetWaitCommitteeMemberList)).count() > loads);

		click(d, R.id.PostPollBtn);
		Intent timing = nextStarted();
		assertEquals(QuanWeihuiTimingActivity.class.getName(), timing.getComponent().getClassName());
		// Both members are passed on to the nomination form.
		assertEquals(2, ((ArrayList<?>) timing.getSerializableExtra("list")).size());
	}

	@Test
	public void impeachingHidesNominationAndOffersImpeachOnEveryCandidate() {
		QuanWeihuiDetailActivity d = open(QuanWeihuiDetailActivity.class,
				intent(QuanWeihuiDetailActivity.class).putExtra("type", 1).putExtra("groupId", "g-1"));
		ListView list = d.findViewById(R.id.listView);
		// request() confirms the load went out before the wait for rows.
		request(MyURL.kGetWaitCommitteeMemberList);
		waitFor(() -> {
			later();
			return shows(list, "钱七");
		});
		// Impeaching hides the way into the nomination form, and even the already-voted candidate
		// keeps an active impeach button.
		assertEquals(View.GONE, d.findViewById(R.id.PostPollBtn).getVisibility());
		assertTrue(list.getChildAt(1).findViewById(R.id.addBtn).isEnabled());
		assertEquals("弹劾", ((Button) list.getChildAt(1).findViewById(R.id.addBtn)).getText().toString());
	}

	@Test
	public void aNomineeNeedsAReasonAndAPickThenIsPosted() {
		answer(MyURL.kInsertWaitCommitteeMember, fail("000", "提名成功"));
		QuanWeihuiTimingActivity t = open(QuanWeihuiTimingActivity.class, intent(QuanWeihuiTimingActivity.class)
				.putExtra("type", 0).putExtra("groupId", "g-1").putExtra("list", members()));
		ListView list = t.findViewById(R.id.listView);
		later();
		menu(t, R.id.action_save);
		assertEquals("请输入理由", toast());
		((EditText) t.findViewById(R.id.quan_timing_titleEt)).setText("做事认真");
		menu(t, R.id.action_save);
		assertEquals("请选择提名人员", toast());
		// Two picks in a row send only the last one, m-2, so a single nominee is picked.
		clickText(list, "孙八");
		clickText(list, "周九");
		menu(t, R.id.action_save);
		Map<String, String> sent = form(request(MyURL.kInsertWaitCommitteeMember));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("m-2", sent.get("userId"));
		assertEquals("做事认真", sent.get("voteDesc"));
		waitFor(t::isFinishing);
	}

	@Test
	public void theReasonTypedForAVoteIsSentWithIt() {
		QuanWeihuiDetailActivity d = open(QuanWeihuiDetailActivity.class, intent(QuanWeihuiDetailActivity.class)
				.putExtra("type", 0).putExtra("groupId", "g-1").putExtra("list", members()));
		request(MyURL.kGetWaitCommitteeMemberList);
		ListView list = d.findViewById(R.id.listView);
		waitFor(() -> {
			later();
			return shows(list, "赵六");
		});
		answer(MyURL.kUpdateWaitCommitteeVoteCount, fail("000", "投票成功"));
		clickText(list, "投TA一票");
		// type() enters the reason into the dialog and confirms; the text is sent as voteDesc.
		type("办事公道", "确定");
		Map<String, String> vote = form(request(MyURL.kUpdateWaitCommitteeVoteCount));
		assertEquals("w-1", vote.get("waitMemberId"));
		assertEquals("办事公道", vote.get("voteDesc"));
	}
}
