/*
 * Sets 08:00 to 10:00 on an empty grid and saves. It then reopens the grid with the saved result's
 * extras, changes only the end to 12:00 and saves again. The start chosen first must survive the
 * reopen.
 */
package com.yc.everydaymeeting.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvalor.activity.goal.SliceTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;

import org.junit.Test;

import java.util.ArrayList;

/** The appointment grid: half-hour slots between the chosen start and end hours. */
public class ScheduleAppointmentGridActivityTest extends SliceTestBase {

	@Test
	public void reopenedWithSavedTimesChangingOnlyTheEndKeepsTheStart() {
		signIn();
		// An empty worklist and empty times open the grid with nothing chosen yet.
		ScheduleAppointmentGridActivity first = open(ScheduleAppointmentGridActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
				ScheduleAppointmentGridActivity.class).putExtra("worklist", new ArrayList<ScheduleAppointmentOption>()).putExtra("startTime", "").putExtra("endTime", ""));
		click(first, R.id.startTimeTv);
		pick(8, 0);
		userPause();
		click(first, R.id.endTimeTv);
		pick(10, 0);
		menu(first, R.id.action_save);

		// the caller passes the saved slots and times back when the grid is opened again
		ScheduleAppointmentGridActivity again = open(ScheduleAppointmentGridActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
				ScheduleAppointmentGridActivity.class).putExtras(shadowOf(first).getResultIntent()));
		click(again, R.id.endTimeTv);
		pick(12, 0);
		menu(again, R.id.action_save);
		// The saved slots come back as a serializable list under "worklist".
		ArrayList<ScheduleAppointmentOption> slots = (ArrayList<ScheduleAppointmentOption>) shadowOf(again).getResultIntent().getSerializableExtra("worklist");
		// Half-hour slots from 08:00 to 12:00 give 4 × 2 = 8, the first starting at 08:00 and the
		// last (index 7) ending at 12:00.
		assertEquals(8, slots.size());
		assertEquals("08:00", slots.get(0).getStartTime());
		assertEquals("12:00", slots.get(7).getEndTime());
	}
}
