/*
 * Checks that the add button on the audit tab whose pid argument is 13 starts BigCafeGroupActivity
 * for a result, with that pid and type 1.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telvalor.activity.fragment.ManagerAuditFragment;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ManagerAuditActivityTest extends CompanySliceBase {

	@Test
	public void aNewCategoryIsAddedUnderTheTabsParent() {
		login("13800000001", "u1");
		ManagerAuditActivity a = open(ManagerAuditActivity.class);
		Fragment teachers = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			// Fragments are matched by their pid argument rather than by position in the fragment
			// manager.
			if (f instanceof ManagerAuditFragment && f.getArguments().getInt("pid") == 13) {
				teachers = f;
			}
		}
		teachers.getView().findViewById(R.id.fab_button_group).performClick();
		Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(BigCafeGroupActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(13, add.getIntExtra("pid", 0));
		assertEquals(1, add.getIntExtra("type", 0));
	}
}
