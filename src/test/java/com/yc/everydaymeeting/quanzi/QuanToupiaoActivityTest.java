/*
 * Covers the circle vote screens: the list, the new-vote form, the detail screen where a member
 * votes, and the voter list. vote() builds one vote as JSON whose isVote flag is switched between
 * not yet voted and voted, so the detail test can reply with one state before voting and the other
 * after. Requests go to the MyURL paths and the forms are checked by reading the posted fields;
 * the detail test swaps its stubbed replies mid-test so the reload after voting shows the voted
 * state.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/** Circle votes: the list, a new vote, voting and the voters. */
public class QuanToupiaoActivityTest extends ListTestBase {

	/**
	 * Two options with 2 and 1 votes, adding up to the vote's voteCount of 3 shown as the total.
	 */
	private static final String OPTIONS = "[{\"id\":\"d-1\",\"voteDetailContent\":\"周五\",\"voteCount\":2,\"isSelected\":\"0\"},"
			+ "{\"id\":\"d-2\",\"voteDetailContent\":\"周六\",\"voteCount\":1,\"isSelected\":\"1\"}]";

	/**
	 * isVote goes into the JSON unchanged; "0" and "1" are the two values the tests use.
	 */
	private static String vote(String isVote) {
		return "{\"id\":\"v-1\",\"title\":\"聚会时间\",\"type\":\"单选\",\"isVote\":\"" + isVote + "\",\"voteCount\":3,"
				+ "\"createTime\":\"2026-01-05 09:00:00\",\"user\":{\"nickName\":\"张三\"},\"voteDetailList\":" + OPTIONS
				+ ",\"voteUserList\":[{\"nickName\":\"李四\",\"userName\":\"13900000000\"}]}";
	}

	@Before
	public void signIn() {
		login("13800000000", "u-1");
	}

	@Test
	public void theGroupsVotesAreListedAndOneOpensOrANewOneIsStarted() {
		answer(MyURL.kGetGroupVoteList, ok(null, "[" + vote("0") + "]"));
		QuanToupiaoActivity a = open(QuanToupiaoActivity.class,
				intent(QuanToupiaoActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1"));
		Map<String, String> asked = form(request(MyURL.kGetGroupVoteList));
		assertEquals("g-1", asked.get("groupId"));
		assertEquals("13800000000", asked.get("userName"));
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
		waitFor(() -> {
			later();
			return shows(list, "聚会时间");
		});
		// The row's vote button opens the detail screen for that vote's id.
		clickText(list, "立即投票");
		Intent detail = nextStarted();
		assertEquals(QuanToupiaoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("v-1", detail.getStringExtra("id"));
		menu(a, R.id.action_save);
		Intent create = nextStarted();
		assertEquals(CreateQuanToupiaoActivity.class.getName(), create.getComponent().getClassName());
		assertEquals("tx-g-1", create.getStringExtra("timGroupId"));
		// the page's own button starts the same form, so its vote is shared to the same chat
		click(a, R.id.PostPollBtn);
		assertEquals("tx-g-1", nextStarted().getStringExtra("timGroupId"));
	}

	@Test
	public void aVoteRowShowsTheAuthorsPictureAsTheAvatarAndTheVotesPictureAsTheLogo() {
		// Puts one icon on the vote and a different one on its author, so the two pictures can be
		// told apart.
		answer(MyURL.kGetGroupVoteList, ok(null, "[" + vote("0").replace("\"user\":{", "\"icon\":\"/up/vote.png\",\"user\":{\"icon\":\"/up/zhangsan.png\",") + "]"));
		QuanToupiaoActivity a = open(QuanToupiaoActivity.class,
				intent(QuanToupiaoActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1"));
		request(MyURL.kGetGroupVoteList);
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
		waitFor(() -> {
			later();
			return shows(list, "聚会时间");
		});
		// The checks read each image's loaded path through its content description.
		assertEquals("/up/zhangsan.png", list.findViewById(R.id.quan_toupiao_userIcon).getContentDescription().toString());
		assertEquals("/up/vote.png", list.findViewById(R.id.quan_toupiao_logo).getContentDescription().toString());
	}

	private static EditText option(ListView options, int i) {
		return options.getChildAt(i).findViewById(R.id.option_Et);
	}

	@Test
	public void aNewVoteNeedsATitleAndTwoOptionsThenIsPosted() {
		answer(MyURL.kCreateGroupVote, fail("000", "发布成功"));
		CreateQuanToupiaoActivity c = open(CreateQuanToupiaoActivity.class,
				intent(CreateQuanToupiaoActivity.class).putExtra("groupId", "g-1").putExtra("timGroupId", "tx-g-1"));
		menu(c, R.id.action_save);
		assertEquals("请输入标题", toast());
		((EditText) c.findViewById(R.id.quan_toupiao_titleEt)).setText("聚会时间");
		ListView options = c.findViewById(R.id.quan_toupiao_optionListView);
		// Clicking the third-option field adds a row, giving three option fields.
		click(c, R.id.option3_Et);
		later();
		assertEquals(3, options.getChildCount());
		// A comma inside an option is removed on save, giving "周五晚上", since the options are joined
		// with commas; one filled option is still refused.
		option(options, 0).setText("周五,晚上");
		menu(c, R.id.action_save);
		assertEquals("投票至少需要两个选项", toast());
		// Row 2 is filled while row 1 stays empty, and the empty one is left out of the posted
		// list.
		option(options, 2).setText("周六");
		click(c, R.id.quan_toupiao_type);
		clickText(dialog().getWindow().getDecorView(), "多选，最多两项");
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request(MyURL.kCreateGroupVote));
		assertEquals("g-1", sent.get("groupId"));
		assertEquals("聚会时间", sent.get("title"));
		// type is sent as the label text of the chosen entry.
		assertEquals("多选，最多两项", sent.get("type"));
		assertEquals("周五晚上,周六", sent.get("voteDetailContents"));
		assertEquals("13800000000", sent.get("createName"));
		// isHidename is sent as "1" without the form touching it.
		assertEquals("1", sent.get("isHidename"));
		// The end time is whatever the form shows by default, read back from its view.
		assertEquals(((TextView) c.findViewById(R.id.quan_toupiao_endtime)).getText().toString(), sent.get("endTime"));
		waitFor(c::isFinishing);
	}

	@Test
	public void aPickedOptionIsVotedThenTheVotersCanBeSeen() {
		answer(MyURL.kSearchGroupVoteInfo, ok(vote("0"), "[]"));
		QuanToupiaoDetailActivity d = open(QuanToupiaoDetailActivity.class,
				intent(QuanToupiaoDetailActivity.class).putExtra("id", "v-1"));
		assertEquals("v-1", form(request(MyURL.kSearchGroupVoteInfo)).get("voteId"));
		// The total "共3票" comes from the vote's voteCount of 3.
		waitFor(() -> "共3票".equals(((TextView) d.findViewById(R.id.quan_toupiao_num)).getText().toString()));
		ListView options = d.findViewById(R.id.toupiaoLayout);
		later();
		// Voting with nothing picked is refused before any request goes out.
		click(d, R.id.toupiaoBtn);
		assertEquals("请选择投票选项", toast());
		clickText(options, "周五");
		clickText(options, "周六");
		// The replies are swapped before the click, so the reload after voting returns isVote "1".
		answer(MyURL.kGroupVoting, fail("000", "投票成功"));
		answer(MyURL.kSearchGroupVoteInfo, ok(vote("1"), "[]"));
		click(d, R.id.toupiaoBtn);
		// single choice: only the last picked option counts
		assertEquals("d-2", form(request(MyURL.kGroupVoting)).get("voteDetailIds"));
		waitFor(() -> "已投票，查看结果".equals(((TextView) d.findViewById(R.id.toupiaoBtn)).getText().toString()));
		assertEquals("投票成功", toast());

		// Once voted, the same button opens the voter list instead.
		click(d, R.id.toupiaoBtn);
		Intent voters = nextStarted();
		assertEquals(QuanToupiaoPersonDetailActivity.class.getName(), voters.getComponent().getClassName());
		QuanToupiaoPersonDetailActivity p = open(QuanToupiaoPersonDetailActivity.class, voters);
		RecyclerView lv = p.findViewById(R.id.lv);
		later();
		assertTrue(shows(lv, "李四"));
	}
}
