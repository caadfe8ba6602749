/*
 * Opens BaseTabActivity with type 30 to host AppoinmentPersoanlFragment, which lists the users who
 * booked the signed-in user's offers. The first load sends type "0". Picking 时间 in the tv_choice
 * popup reloads with type "1" and shows that label on the chooser. Each row shows the nickname
 * with the gender in brackets: "F" appears as 女, and a missing gender leaves the brackets empty. A
 * row's join_meeting button starts ChatActivity with the booker's userName as "identify".
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.fragment.FragmentTestBase;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class AppoinmentPersoanlFragmentTest extends FragmentTestBase {

	@Test
	public void theUsersWhoBookedMyOffersAreSortedByTimeAndOneIsMessaged() {
		// The reply is set before signing in so that the fragment's first load already receives
		// it.
		answer("order/appoinmentPersoanl.do", ok(null, "[{\"userName\":\"13900000001\",\"count\":3,\"time\":\"2024-05-02\","
				+ "\"startTime\":\"2024-01-10\",\"userModel\":{\"nickName\":\"李四\",\"gender\":\"F\"}}]"));
		signIn();
		// the personal centre's 预约 service
		BaseTabActivity a = openType(BaseTabActivity.class, 30);
		AppoinmentPersoanlFragment f = find(a, AppoinmentPersoanlFragment.class);
		assertEquals("0", form(request("order/appoinmentPersoanl.do")).get("type"));
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("李四 (女)", ((TextView) row(lv, 0).findViewById(R.id.name)).getText().toString());
		// A count of 3 is rendered as 预约次数：3次.
		assertEquals("预约次数：3次", ((TextView) row(lv, 0).findViewById(R.id.numTv)).getText().toString());

		// Cleared so the next request read is the reload caused by the sort choice, not the first
		// load.
		requests.clear();
		f.getView().findViewById(R.id.tv_choice).performClick();
		clickInPopup("时间");
		assertEquals("1", form(request("order/appoinmentPersoanl.do")).get("type"));
		assertEquals("时间", ((TextView) f.getView().findViewById(R.id.tv_choice)).getText().toString());
		waitFor(() -> rows(lv) == 1);

		tap(lv, 0, R.id.join_meeting);
		Intent chat = nextStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000001", chat.getStringExtra("identify"));
	}

	@Test
	public void aBookerWithoutAGenderIsListedWithEmptyBrackets() {
		answer("order/appoinmentPersoanl.do", ok(null, "[{\"userName\":\"13900000002\",\"count\":1,\"time\":\"2024-05-03\","
				+ "\"startTime\":\"2024-01-11\",\"userModel\":{\"nickName\":\"王五\"}}]"));
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 30);
		AppoinmentPersoanlFragment f = find(a, AppoinmentPersoanlFragment.class);
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("王五 ()", ((TextView) row(lv, 0).findViewById(R.id.name)).getText().toString());
	}
}
