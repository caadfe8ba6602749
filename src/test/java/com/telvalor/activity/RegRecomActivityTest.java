package com.telvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class RegRecomActivityTest extends AppTestBase {

	private static final String PEOPLE = "[{\"userName\":\"13811111111\",\"nickName\":\"李雷\"}]";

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

	private static int cards(RegRecomActivity a) {
		ViewPager pager = a.findViewById(R.id.viewPager);
		waitFor(() -> pager.getAdapter() != null);
		return pager.getAdapter().getCount();
	}

	@Test
	public void suggestionCardsAreShownAndSkipGoesToTheMainScreen() {
		RegRecomActivity a = openFor("{\"list\":" + PEOPLE + ",\"list1\":" + PEOPLE + "}");
		assertEquals(2, cards(a));
		ViewPager pager = a.findViewById(R.id.viewPager);
		assertEquals("您可能认识的人", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_mTitleResource)).getText().toString());
		assertNull(nextStarted());
		click(a, R.id.tv_skip);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void onlyOneKindOfSuggestionStillShowsItsCard() {
		RegRecomActivity a = openFor("{\"list\":" + PEOPLE + ",\"list1\":[]}");
		assertEquals(1, cards(a));
		assertNull(nextStarted());
	}

	@Test
	public void noSuggestionsGoesToLogin() {
		RegRecomActivity a = openFor("{\"list\":[],\"list1\":[]}");
		assertEquals(0, cards(a));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
