/*
 * Tests NearbyPeopleActivity, with PhoneLocation shadowing the phone's position. Opening sends the
 * position and page 1 to selectNearbyPeople. A tapped person's card is fetched by user name and
 * opened in EditNameCardActivity. Paging asks for page 2 after a full page of 10, a missing city
 * ends in a GPS toast, and the menu switches sharing off before leaving.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.PhoneLocation;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** People nearby: my position finds them, a tap opens their card, the menu clears my position. */
@Config(shadows = PhoneLocation.class)
public class NearbyPeopleActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	/** The phone knows where it is (GPS) and which city that is. */
	private static void phoneAt(double lat, double lng, String city) {
		PhoneLocation.at(lat, lng, city);
	}

	@Test
	public void myPositionFindsPeopleNearbyAndATapOpensTheirCard() {
		login(ME);
		phoneAt(39.9, 116.4, "北京市");
		// One nearby person, whose juli value 120米 is shown unchanged in tv_jl.
		answer("nearbyPeople/selectNearbyPeople.do", ok(null, "[{\"userName\":\"13900000001\",\"juli\":\"120米\",\"userModel\":{\"nickName\":\"邻居\"}}]"));
		answer("user/getBusinessCardByUserName.do", ok("{\"id\":\"n1\",\"realName\":\"邻居\"}", "[]"));
		NearbyPeopleActivity a = open(NearbyPeopleActivity.class);
		RecyclerView lv = a.findViewById(R.id.lv);
		Map<String, String> asked = form(request("nearbyPeople/selectNearbyPeople.do"));
		assertEquals(ME, asked.get("userName"));
		assertEquals("1", asked.get("page"));
		// the position goes in Baidu's coordinates (bd09ll), a few hundred metres off the GPS one
		assertEquals(39.9, Double.parseDouble(asked.get("latitude")), 0.01);
		assertEquals(116.4, Double.parseDouble(asked.get("longitude")), 0.02);
		assertTrue(Double.parseDouble(asked.get("longitude")) != 116.4);
		waitFor(() -> lv.getAdapter().getItemCount() == 1);
		later();
		assertEquals("120米", ((TextView) row(lv, 0, R.id.tv_jl)).getText().toString());

		// Tapping the row asks for that person's card with currentUserName set to their userName.
		// Once the reply is handled, the editor opens with the returned card n1.
		tap(lv, 0, 0);
		assertEquals("13900000001", form(request("user/getBusinessCardByUserName.do")).get("currentUserName"));
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent card = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("n1", ((UinUserBusinessCard) card.getSerializableExtra("entity")).getId());
	}

	/**
	 * Builds count people starting at index from, with a comma before every entry but the first.
	 * Each userName is 1390000 followed by 1000 plus the index, so index 0 gives 13900001000 and
	 * index 12 gives 13900001012. juli is the index in metres, so the first of people(10, 3) shows
	 * 10米.
	 */
	private static String people(int from, int count) {
		StringBuilder b = new StringBuilder("[");
		for (int i = from; i < from + count; i++) {
			b.append(i == from ? "" : ",").append("{\"userName\":\"1390000").append(1000 + i).append("\",\"juli\":\"").append(i).append("米\",\"userModel\":{\"nickName\":\"邻居\"}}");
		}
		return b.append("]").toString();
	}

	@Test
	public void aFullPageLetsTheNextPageBeAddedOnScrollingDown() {
		login(ME);
		phoneAt(39.9, 116.4, "北京市");
		// A first page of exactly 10 people.
		answer("nearbyPeople/selectNearbyPeople.do", ok(null, people(0, 10)));
		NearbyPeopleActivity a = open(NearbyPeopleActivity.class);
		RecyclerView lv = a.findViewById(R.id.lv);
		request("nearbyPeople/selectNearbyPeople.do");
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().size() == 10);
		answer("nearbyPeople/selectNearbyPeople.do", ok(null, people(10, 3)));
		// Scrolling to the last row loads page 2. Its 3 people are appended after the first 10,
		// giving 13 in all and putting 10米 at position 10.
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		later();
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().size() == 13);
		assertEquals("2", form(last("nearbyPeople/selectNearbyPeople.do")).get("page"));
		assertEquals("10米", ((TextView) row(lv, 10, R.id.tv_jl)).getText().toString());

		// Page 2 held fewer than 10 people, so scrolling to the end again must send no further
		// request.
		int asked = (int) requests.stream().filter(r -> r.getPath().contains("selectNearbyPeople")).count();
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		later();
		later();
		assertEquals(asked, (int) requests.stream().filter(r -> r.getPath().contains("selectNearbyPeople")).count());
	}

	@Test
	public void withoutMyCityIAmToldToCheckTheGps() {
		login(ME);
		// A position that has no city name.
		phoneAt(39.9, 116.4, null);
		open(NearbyPeopleActivity.class);
		waitFor(() -> "当前无法定位,请检查网络/GPS".equals(toast()));
	}

	@Test
	public void theMenuClearsMyPositionAndLeaves() {
		login(ME);
		NearbyPeopleActivity a = open(NearbyPeopleActivity.class);
		menu(a, R.id.action_save);
		// Confirming sends openStatus 0 for ME, and the screen finishes.
		clickText(dialog().getWindow().getDecorView(), "确定");
		Map<String, String> sent = form(request("nearbyPeople/o_r_nearbyPeople.do"));
		assertEquals(ME, sent.get("userName"));
		assertEquals("0", sent.get("openStatus"));
		waitFor(a::isFinishing);
	}
}
