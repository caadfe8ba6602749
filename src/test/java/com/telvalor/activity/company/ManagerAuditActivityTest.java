package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.fragment.ManagerAuditFragment;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class ManagerAuditActivityTest extends CompanySliceBase {

	@Test
	public void aProposedCategoryIsApprovedAndANewOneAdded() {
		login("13800000001", "u1");
		answer("uinHigherClass/getUinHigherClasseAuditList.do", ok(null, "[{\"id\":61,\"name\":\"儿科医生\",\"status\":0},"
				+ "{\"id\":62,\"name\":\"牙医\",\"status\":1}]"));
		answer("uinHigherClass/audit.do", ok(null, "[]"));
		ManagerAuditActivity a = open(ManagerAuditActivity.class);
		assertEquals("12", form(request("uinHigherClass/getUinHigherClasseAuditList.do")).get("pid"));
		Fragment doctors = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f instanceof ManagerAuditFragment && f.getArguments().getInt("pid") == 12) {
				doctors = f;
			}
		}
		RecyclerView list = doctors.getView().findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		assertEquals("儿科医生", ((android.widget.TextView) row(list, 0).findViewById(com.necer.ncalendar.R.id.name)).getText().toString());

		requests.clear();
		assertFalse(row(list, 1).findViewById(R.id.tv_item_bgaswipe_delete).isShown());
		tap(list, 0, R.id.tv_item_bgaswipe_delete);
		assertEquals("61", form(request("uinHigherClass/audit.do")).get("id"));
		assertEquals("审核成功", toast());
		request("uinHigherClass/getUinHigherClasseAuditList.do");

		doctors.getView().findViewById(R.id.fab_button_group).performClick();
		Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(BigCafeGroupActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(12, add.getIntExtra("pid", 0));
		assertEquals(1, add.getIntExtra("type", 0));
	}
}
