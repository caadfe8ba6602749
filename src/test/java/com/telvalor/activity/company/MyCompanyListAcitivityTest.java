/*
 * Checks the organization picker opened with isSeleted. It requests user/myJoinCompanys.do for the
 * logged-in user id with page -1 and lists both organizations; tapping one returns it alone in the
 * list extra with result code 1001 and finishes the screen.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class MyCompanyListAcitivityTest extends CompanySliceBase {

	@Test
	public void pickingAnOrganizationReturnsIt() {
		login("13800000001", "u1");
		answer("user/myJoinCompanys.do", ok(null, "[{\"companyId\":\"55\",\"companyName\":\"测试科技\"},"
				+ "{\"companyId\":\"56\",\"companyName\":\"第二组织\"}]"));
		MyCompanyListAcitivity a = open(MyCompanyListAcitivity.class, intent(MyCompanyListAcitivity.class).putExtra("isSeleted", true));
		// The load starts after a delay, so later(500) runs before its request is looked up.
		later(500);
		Map<String, String> sent = form(request("user/myJoinCompanys.do"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("-1", sent.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		assertNotNull(withText(row(list, 1), "第二组织"));
		// Tapping the second row returns only that organization, not the whole list.
		tap(list, 1);

		assertEquals(1001, shadowOf(a).getResultCode());
		List<UinCompany> picked = (List<UinCompany>) shadowOf(a).getResultIntent().getSerializableExtra("list");
		assertEquals(1, picked.size());
		assertEquals("56", picked.get(0).getCompanyId());
		assertEquals(true, a.isFinishing());
	}
}
