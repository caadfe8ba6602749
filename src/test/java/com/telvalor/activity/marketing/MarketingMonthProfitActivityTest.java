/*
 * Checks the monthly commission screen: it asks for the current month, lists entries with their
 * times, and totals them in the header. Picking a different month through the header's dialog
 * restarts at page 1 for that month. A load-more page is added into the header total. The wheels
 * helper walks the picker dialog's view tree to reach its NumberPicker wheels.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.allen.library.SuperTextView;
import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MarketingMonthProfitActivityTest extends CompanySliceBase {

	@Test
	public void theMonthsCommissionIsListedAndTotalledPerMonth() {
		login("13800000001", "u1");
		// Two entries of 10 and 2.5 give the header total of 12.5 asserted below.
		answer("hp/moneyList.do", ok(null, "[{\"money\":\"10\",\"productName\":\"云会议\",\"createTime\":\"2026-12-01 10:00:00\"},"
				+ "{\"money\":\"2.5\",\"productName\":\"短信包\",\"createTime\":\"2026-12-02 11:30:00\"}]"));
		MarketingMonthProfitActivity a = open(MarketingMonthProfitActivity.class);
		// The first request sends the current month in yyyy-MM form.
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), form(request("hp/moneyList.do")).get("month"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		// The createTime of the second entry is shown as month, day and hour:minute.
		assertNotNull(withText(row(list, 1), "12月02日 11:30"));
		SuperTextView header = a.findViewById(R.id.sv_month_profit);
		assertNotNull(withText(header, "本月收益：￥12.5"));

		requests.clear();
		header.getRightIconIV().performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		List<NumberPicker> wheels = new ArrayList<>();
		// Gathers every NumberPicker in the dialog in tree order, so index 1 is taken to be the
		// month wheel.
		wheels(picker.getWindow().getDecorView(), wheels);
		Calendar other = Calendar.getInstance();
		// Setting the day to 1 first keeps the month change from rolling over: a 31st moved into a
		// 30-day month would land in the next month.
		other.set(Calendar.DAY_OF_MONTH, 1);
		// Steps back one month with wraparound while the year stays the same: month 0 becomes 11,
		// and month 5 becomes 4.
		other.set(Calendar.MONTH, (other.get(Calendar.MONTH) + 11) % 12);
		// The wheel gets the 0-based Calendar month value.
		wheels.get(1).setValue(other.get(Calendar.MONTH));
		pick("确定");
		later(300);
		assertEquals(new SimpleDateFormat("yyyy-MM").format(other.getTime()), form(request("hp/moneyList.do")).get("month"));
		// A new month restarts paging, so page is "1".
		assertEquals("1", form(request("hp/moneyList.do")).get("page"));
		assertNotNull(withText(header, new SimpleDateFormat("yyyy年MM月").format(other.getTime())));
	}

	@Test
	public void theHeaderTotalsEveryLoadedPage() {
		login("13800000001", "u1");
		StringBuilder page = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			// Ten entries of 0.1 fill the first page.
			page.append(i == 0 ? "" : ",").append("{\"money\":\"0.1\",\"productName\":\"云会议\",\"createTime\":\"2026-12-01 10:00:00\"}");
		}
		answer("hp/moneyList.do", ok(null, page.append("]").toString()));
		MarketingMonthProfitActivity a = open(MarketingMonthProfitActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);
		answer("hp/moneyList.do", ok(null, "[{\"money\":\"0.2\",\"productName\":\"短信包\",\"createTime\":\"2026-12-02 11:30:00\"}]"));
		requests.clear();
		a.onLoadMoreRequested();
		later(300);
		assertEquals("2", form(request("hp/moneyList.do")).get("page"));
		waitFor(() -> count(list) == 11);
		// The header adds both pages: ten times 0.1 plus 0.2 gives 1.2.
		assertNotNull(withText(a.findViewById(R.id.sv_month_profit), "本月收益：￥1.2"));
	}

	/**
	 * Depth-first search that adds each NumberPicker it finds and does not look inside a picker's
	 * own children.
	 */
	private static void wheels(View v, List<NumberPicker> found) {
		if (v instanceof NumberPicker) {
			found.add((NumberPicker) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				wheels(((ViewGroup) v).getChildAt(i), found);
			}
		}
	}
}
