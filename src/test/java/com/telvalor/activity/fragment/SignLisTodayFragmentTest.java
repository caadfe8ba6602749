/*
 * Checks today's sign-in ranking as the attendance statistics open it. The list request carries
 * the group, the chosen month and today's date. A header row shows the user's own rank, and
 * colleagues follow below it. Liking a colleague sends that sign's id and the signed-in user, then
 * raises the shown count.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SignLisTodayFragmentTest extends FragmentTestBase {

	@Test
	public void todaysEarlyBirdsAreRankedWithMineOnTopAndAColleagueIsLiked() {
		answer("commandCheckWork/getMonthCheckSignList.do", "{\"result\":\"000\",\"resultInfo\":\"\",\"jsonModel\":{\"ranking\":4,"
				+ "\"user\":{\"nickName\":\"我\",\"signTime\":\"08:30\",\"ranking\":3},"
				+ "\"hardWorkList\":[{\"id\":\"s1\",\"userName\":\"13900000000\",\"nickName\":\"小李\",\"signTime\":\"08:01\",\"favourCount\":2,\"isFavour\":\"0\"}]}}");
		answer("commandCheckWork/favourCheckWorkUser.do", "{\"result\":\"000\",\"resultInfo\":\"点赞成功\"}");
		signIn();
		// as the attendance statistics open the rankings
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class)
				.putExtra("type", 20).putExtra("groupId", "g3").putExtra("choiceTime", "2025-06"));
		SignLisTodayFragment f = find(a, SignLisTodayFragment.class);
		Map<String, String> sent = form(request("commandCheckWork/getMonthCheckSignList.do"));
		assertEquals("g3", sent.get("groupId"));
		assertEquals("2025-06", sent.get("month"));
		// The day comes from the device clock, so the expected value is formatted the same way at
		// run time rather than fixed.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.get("day"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		// There is one hardWorkList entry, but the header takes position 0, so that entry is
		// reached below as row 1.
		waitFor(() -> rows(lv) == 1);
		// the header holds my own rank (ranking 3 shows as the 4th)
		assertEquals("4", ((TextView) row(lv, 0).findViewById(R.id.tv_index)).getText().toString());
		assertEquals("小李", ((TextView) row(lv, 1).findViewById(R.id.tv_name)).getText().toString());

		// Taps the like icon on the colleague's row, not on the header.
		tap(lv, 1, R.id.iv_like);
		Map<String, String> like = form(request("commandCheckWork/favourCheckWorkUser.do"));
		assertEquals("s1", like.get("signId"));
		assertEquals(USER, like.get("userName"));
		waitFor(() -> "点赞成功".equals(toast()));
		// The server's list still says 2, so the 3 can only come from the fragment adding the
		// successful like to that row itself.
		assertEquals("3", ((TextView) row(lv, 1).findViewById(R.id.tv_favourCount)).getText().toString());
	}
}
