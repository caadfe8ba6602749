/*
 * Tests the seat picker and the seat form, both after the sign-in that runs before each test. The
 * picker, opened in selection mode, loads page 1 of seats. Tapping a row's title checks only that
 * row, and saving returns it with result code 1001. The add button opens the seat form, and the
 * refresh broadcast makes the picker reload its first page. The form test turns on the SMS notice,
 * declines the charge warning so the switch goes back off, picks a shift and checks the save
 * request.
 */
package com.telvalor.activity.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvalor.bean.UinServiceSeat;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** Service seats: one picked for a service account, a new one added from the picker and saved. */
public class CustomServiceSeatActivityTest extends ListTestBase {

	@Before
	public void signIn() {
		login("13800000000", "u-1");
		inCompany("13800000000", "c-1", "1");
	}

	@Test
	public void aSeatIsPickedAndReturnedAndTheAddButtonOpensTheSeatForm() {
		answer("service/getServiceSeatList.do", ok(null, "[{\"id\":\"s-1\",\"seatName\":\"前台\",\"teamList\":[]},{\"id\":\"s-2\",\"seatName\":\"售后\",\"teamList\":[]}]"));
		CustomServiceSeatActivity a = open(CustomServiceSeatActivity.class,
				intent(CustomServiceSeatActivity.class).putExtra("isSeleted", true).putExtra("list", new ArrayList<UinServiceSeat>()));
		// later() lets the queued load run before its request is read.
		later();
		assertEquals("1", form(request("service/getServiceSeatList.do")).get("page"));
		RecyclerView lv = a.findViewById(R.id.lv);
		// Advancing time inside the wait lets the reply arrive and the rows bind. Both rows are
		// needed before the second can be tapped.
		waitFor(() -> {
			later();
			return lv.getAdapter().getItemCount() >= 2;
		});
		// Tapping the second row's title selects 售后 (s-2) and leaves 前台 unchecked; only the tapped
		// row is checked.
		tap(lv, 1, R.id.title);
		assertTrue(((CheckBox) row(lv, 1, R.id.checkBox)).isChecked());
		assertFalse(((CheckBox) row(lv, 0, R.id.checkBox)).isChecked());
		menu(a, R.id.action_save);
		assertEquals(1001, shadowOf(a).getResultCode());
		ArrayList<?> picked = (ArrayList<?>) shadowOf(a).getResultIntent().getSerializableExtra("list");
		assertEquals("s-2", ((UinServiceSeat) picked.get(0)).getId());

		click(a, R.id.fab_button_group);
		assertEquals(CreateCustomServiceSeatActivity.class.getName(), nextStarted().getComponent().getClassName());
		// a saved seat (the form's broadcast) reloads the picker from its first page
		a.sendBroadcast(new Intent("com.telvalor.refresh_customservice_seat"));
		waitFor(() -> {
			later();
			// Two requests are expected: the first load and the reload caused by the broadcast.
			// The second must ask for page 1.
			return requests.size() == 2;
		});
		assertEquals("1", form(requests.get(1)).get("page"));
	}

	@Test
	public void aNewSeatWarnsOfTheSmsChargeAndIsSaved() {
		CreateCustomServiceSeatActivity c = open(CreateCustomServiceSeatActivity.class);
		((EditText) c.findViewById(R.id.nameTv)).setText("前台");
		((SwitchCompat) c.findViewById(R.id.isMobile)).setChecked(true);
		((EditText) c.findViewById(R.id.mobileNum)).setText("02512345678");
		SwitchCompat sms = c.findViewById(R.id.isSmsNoticSwitch);
		// Turning the SMS switch on shows the charge warning. Its negative button declines, and
		// the switch is turned back off, so isMobileMessage is sent as 0.
		sms.setChecked(true);
		idle();
		AlertDialog warn = (AlertDialog) dialog();
		assertTrue(shows(warn.getWindow().getDecorView(), "此为收费项目，开通后将按每条短信0.1元自动收费。是否继续操作？"));
		warn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(sms.isChecked());
		click(c, R.id.classTypeTv);
		// 晚班 is chosen from the shift dialog and sent as seatClasses.
		clickText(dialog().getWindow().getDecorView(), "晚班");

		answer("service/saveServiceMobileSeat.do", ok(null, "[]"));
		menu(c, R.id.action_save);
		Map<String, String> sent = form(request("service/saveServiceMobileSeat.do"));
		assertEquals("前台", sent.get("seatName"));
		assertEquals("02512345678", sent.get("mobileno"));
		assertEquals("0", sent.get("isMobileMessage"));
		assertEquals("晚班", sent.get("seatClasses"));
		assertEquals("0", sent.get("openMetting"));
		// companyId is the c-1 set in signIn.
		assertEquals("c-1", sent.get("companyId"));
		waitFor(c::isFinishing);
	}
}
