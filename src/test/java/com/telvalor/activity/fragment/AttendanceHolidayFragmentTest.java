/*
 * Checks the holidays list under a slow network, its search box, and opening an entry for editing.
 * answerDelay holds back each stubbed reply, so the first load is awaited with later and waitFor,
 * and settle then lets any further work finish before the exact row count is checked. The delay is
 * reset before the search so that the query's request is answered at once.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.attendance.CreateHolidayActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class AttendanceHolidayFragmentTest extends FragmentTestBase {

	@Test
	public void theHolidaysAreListedOnceSearchedAndOneOpens() {
		answer("commandCheckWork/getCheckCommonList.do", ok(null, "[{\"id\":\"h1\",\"remark\":\"国庆\",\"type\":\"0\",\"day\":\"2024-10-01\"},"
				+ "{\"id\":\"h2\",\"remark\":\"调休上班\",\"type\":\"1\",\"day\":\"2024-10-12\"}]"));
		signIn();
		inCompany("c1", "1");
		// a slow network: the answers come after the screen's delayed load has started
		answerDelay = 1500;
		// the attendance admin's 考勤 tile
		BaseTabActivity a = openType(BaseTabActivity.class, 10);
		AttendanceHolidayFragment f = find(a, AttendanceHolidayFragment.class);
		RecyclerView lv = f.getView().findViewById(R.id.lv);
		later(1000);
		// The wait uses at least two rather than exactly two, so a duplicated load still ends the
		// wait and is then caught by the exact assertion after settle.
		waitFor(() -> rows(lv) >= 2);
		settle();
		assertEquals(2, rows(lv));
		assertEquals("国庆", ((TextView) row(lv, 0).findViewById(R.id.title)).getText().toString());

		answerDelay = 0;
		requests.clear();
		((EditText) f.getView().findViewById(R.id.query)).setText("国庆");
		assertEquals("国庆", form(request("commandCheckWork/getCheckCommonList.do")).get("remark"));
		waitFor(() -> rows(lv) == 2);

		// Row 1 is h2, the second fixture entry, which the editor's entity is expected to match.
		tap(lv, 1, 0);
		Intent edit = nextStarted();
		assertEquals(CreateHolidayActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("h2", ((UinCheckWorkHolidayCommon) edit.getSerializableExtra("entity")).getId());
	}
}
