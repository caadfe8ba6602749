/*
 * Checks how one control row is labelled: with controlMode 1 and controlType 财务, the row must show
 * 管控方式：逐级审批  类型：财务.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ControlCenterControlActivityTest extends ControlTestBase {

	@Test
	public void aControlTypeRowShowsItsControlModeBesideItsType() {
		login("13800000000");
		answer("flow/searchFlowControlList.do", ok(null, "[{\"id\":\"k1\",\"controlName\":\"报销审批\",\"controlMode\":1,"
				+ "\"controlType\":\"财务\",\"isSystem\":1}]"));
		ControlCenterControlActivity a = open(ControlCenterControlActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterControlActivity.class).putExtra("id", "0"));
		later(600);
		// The request is looked up only to confirm that the list was asked for; its fields are not
		// checked.
		request("flow/searchFlowControlList.do");
		RecyclerView list = a.findViewById(R.id.lv);
		waitShown(() -> text(list, "报销审批") != null);
		assertNotNull(text(list, "管控方式：逐级审批  类型：财务"));
	}
}
