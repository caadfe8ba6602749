/*
 * Opens the withdrawal records through the save action on WithdrawMoneyActivity's toolbar. It then
 * checks that CashRecordsActivity asks for the current month, lists each withdrawal with its time
 * and shows their sum.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.company.CompanySliceBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CashRecordsActivityTest extends CompanySliceBase {

	@Test
	public void theMonthsWithdrawalsAreListedWithTheirTotal() {
		login("13800000001", "u1");
		answer("hp/fetchMoneyList.do", ok(null, "[{\"money\":\"50\",\"createTime\":\"2026-12-03 09:15:00\"},{\"money\":\"20.5\",\"createTime\":\"2026-12-05 18:00:00\"}]"));
		WithdrawMoneyActivity withdraw = open(WithdrawMoneyActivity.class, intent(WithdrawMoneyActivity.class).putExtra("nowMoney", "120.5"));
		menu(withdraw.getToolbar(), R.id.action_save);
		CashRecordsActivity a = open(CashRecordsActivity.class, nextStarted());
		// The month sent is the current one as yyyy-MM, so the expected value is taken from
		// today's date rather than fixed.
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), form(request("hp/fetchMoneyList.do")).get("month"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		// createTime is shown with only month, day, hour and minute, in the pattern MM月dd日 HH:mm.
		assertNotNull(withText(row(list, 0), "12月03日 09:15"));
		// The header shows the total of the two withdrawals, 50 + 20.5 = 70.5.
		assertNotNull(withText(a.findViewById(R.id.sv_month_profit), "提现 ￥70.5"));
	}
}
