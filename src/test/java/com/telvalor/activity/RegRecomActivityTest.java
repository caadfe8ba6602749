/*
 * Drives the registration recommendation screen against a stubbed "company/getRegRecom.do" answer
 * whose "list" fills the card titled "您可能认识的人" and whose "list1" fills the card titled "职场大咖".
 * openFor stubs that answer, opens the screen with company, user id and user name extras, and
 * checks the ids sent; cards then waits for the pager's adapter and counts its pages. The five
 * tests cover two cards and skip, friend requests one or all, following experts one or all, a
 * single card, and no cards, which sends the user to login.
 */
package com.telvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class RegRecomActivityTest extends AppTestBase {

	/**
	 * A one-person array, used wherever a list only needs to be non-empty.
	 */
	private static final String PEOPLE = "[{\"userName\":\"13811111111\",\"nickName\":\"李雷\"}]";

	/**
	 * Two people, so the tap on row 1 can be checked against the second name and the all button
	 * against the comma-joined pair.
	 */
	private static final String TWO = "[{\"userName\":\"13811111111\",\"nickName\":\"李雷\"},{\"userName\":\"13822222222\",\"nickName\":\"韩梅梅\"}]";
	private static final String EXPERTS = "[{\"userName\":\"13933333333\",\"nickName\":\"王老师\"},{\"userName\":\"13944444444\",\"nickName\":\"赵老师\"}]";

	/**
	 * Every test goes through here, so each also proves the screen sends companyId "c-2" and
	 * userId "u-9" from its extras; the userName extra reappears later as the follower in the
	 * expert requests.
	 */
	private RegRecomActivity openFor(String model) {
		answer("company/getRegRecom.do", ok(model, "[]"));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegRecomActivity.class).putExtra("companyId", "c-2")
				.putExtra("userId", "u-9").putExtra("userName", "13800000000");
		RegRecomActivity a = open(RegRecomActivity.class, i);
		Map<String, String> sent = form(request("company/getRegRecom.do"));
		assertEquals("c-2", sent.get("companyId"));
		assertEquals("u-9", sent.get("userId"));
		return a;
	}

	/**
	 * The count is read only after the adapter is non-null, because the pager may not have one
	 * until the screen handles the answer.
	 */
	private static int cards(RegRecomActivity a) {
		ViewPager pager = a.findViewById(R.id.viewPager);
		waitFor(() -> pager.getAdapter() != null);
		return pager.getAdapter().getCount();
	}

	@Test
	public void suggestionCardsAreShownAndSkipGoesToTheMainScreen() {
		// Both lists non-empty gives two pages, and the first attached child is the people card.
		RegRecomActivity a = openFor("{\"list\":" + PEOPLE + ",\"list1\":" + PEOPLE + "}");
		assertEquals(2, cards(a));
		ViewPager pager = a.findViewById(R.id.viewPager);
		assertEquals("您可能认识的人", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_mTitleResource)).getText().toString());
		// No screen starts while suggestions are shown; only the skip click leads to MainActivity.
		assertNull(nextStarted());
		click(a, R.id.tv_skip);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** The shown card with this title. */
	private static View card(RegRecomActivity a, String title) {
		ViewPager pager = a.findViewById(R.id.viewPager);
		// Only the pager's attached children are searched, so a card must already be laid out; an
		// absent title fails with an AssertionError naming it.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View c = pager.getChildAt(i);
			if (title.equals(((TextView) c.findViewById(R.id.tv_mTitleResource)).getText().toString())) {
				return c;
			}
		}
		throw new AssertionError("no card " + title);
	}

	/**
	 * Clicks the focus button of one row in the card's root container, then idles so the request
	 * and toast are handled before the test reads them.
	 */
	private static void tapRow(View card, int row) {
		((ViewGroup) card.findViewById(R.id.root)).getChildAt(row).findViewById(R.id.focusBtn).performClick();
		idle();
	}

	@Test
	public void peopleIMayKnowAreAskedToBeFriendsOneOrAll() {
		RegRecomActivity a = openFor("{\"list\":" + TWO + ",\"list1\":[]}");
		cards(a);
		View card = card(a, "您可能认识的人");
		// Row 1 is the second person, so friendUserName must be "13822222222"; the all button then
		// sends both names, joined with a comma in list order, to the plural path.
		tapRow(card, 1);
		Map<String, String> sent = form(request("circle/addFriend.shtml"));
		assertEquals("13822222222", sent.get("friendUserName"));
		assertEquals("u-9", sent.get("userId"));
		assertEquals("添加好友申请已发送", toast());
		card.findViewById(R.id.all_btn).performClick();
		assertEquals("13811111111,13822222222", form(request("circle/addFriends.shtml")).get("friendUserName"));
	}

	@Test
	public void expertsAreFollowedOneOrAll() {
		// The expert card's row 0 is "13933333333"; the follower is sent as userName taken from
		// the intent extra, not as the user id.
		RegRecomActivity a = openFor("{\"list\":" + PEOPLE + ",\"list1\":" + EXPERTS + "}");
		cards(a);
		View card = card(a, "职场大咖");
		tapRow(card, 0);
		Map<String, String> sent = form(request("user/watchProfessor.shtml"));
		assertEquals("13933333333", sent.get("professorName"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("关注成功", toast());
		card.findViewById(R.id.all_btn).performClick();
		sent = form(request("user/watchProfessors.shtml"));
		assertEquals("13933333333,13944444444", sent.get("professorName"));
		assertEquals("13800000000", sent.get("userName"));
		assertEquals("全部关注成功", toast());
	}

	@Test
	public void onlyOneKindOfSuggestionStillShowsItsCard() {
		// With only the people list filled, one page shows and the screen stays open.
		RegRecomActivity a = openFor("{\"list\":" + PEOPLE + ",\"list1\":[]}");
		assertEquals(1, cards(a));
		assertNull(nextStarted());
	}

	@Test
	public void noSuggestionsGoesToLogin() {
		// Both lists empty gives zero pages and starts LoginActivity instead.
		RegRecomActivity a = openFor("{\"list\":[],\"list1\":[]}");
		assertEquals(0, cards(a));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
