/*
 * Tests the control request form. Opened with a control type, it shows the type's name and submits
 * the title with the type's id and isEnd 0, then finishes after the server's message. Opened
 * without a type, saving asks first for a title and then for a type, and sends nothing.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateScheduleExamineActivityTest extends SliceTestBase {

	@Test
	public void aControlRequestOfTheChosenTypeIsSubmitted() {
		signIn();
		answer("schedule/saveApproveNew.do", "{\"result\":\"000\",\"resultInfo\":\"提交成功\"}");
		UinFlowControl type = new UinFlowControl();
		type.setId("c5");
		type.setControlName("报销");
		CreateScheduleExamineActivity a = open(CreateScheduleExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateScheduleExamineActivity.class).putExtra("controlType", type));
		assertEquals("报销", ((TextView) a.findViewById(R.id.create_schedule_typeTv)).getText().toString());
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("差旅报销");
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("schedule/saveApproveNew.do"));
		assertEquals("差旅报销", sent.get("approveTitle"));
		// approveType carries the type's id, c5, not the name shown on screen.
		assertEquals("c5", sent.get("approveType"));
		assertEquals("0", sent.get("isEnd"));
		waitFor(() -> "提交成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aControlNeedsATitleAndAType() {
		signIn();
		CreateScheduleExamineActivity a = open(CreateScheduleExamineActivity.class);
		menu(a, R.id.action_save);
		// The title is checked before the type, so the type's toast appears only once a title has
		// been entered.
		assertEquals("请输入管控名称", toast());
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("差旅报销");
		menu(a, R.id.action_save);
		assertEquals("请选择管控类型", toast());
		assertTrue(requests.isEmpty());
	}
}
