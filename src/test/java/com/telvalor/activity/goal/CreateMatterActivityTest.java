package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CreateMatterActivityTest extends SliceTestBase {

	@Test
	public void aMatterGoesToItsHandlerAndARefusalIsShown() {
		signIn();
		answer("schedule/saveMatter.do", fail("500", "事项名称重复"));
		CreateMatterActivity a = open(CreateMatterActivity.class);
		menu(a, R.id.action_save);
		assertEquals("请输入事项名称", toast());
		assertTrue(requests.isEmpty());

		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("采购打印机");
		menu(a, R.id.action_draft);
		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("采购打印机", sent.get("matterTitle"));
		assertEquals("13800000000", sent.get("managePerson"));
		assertEquals("3", sent.get("isEnd"));
		waitFor(() -> "事项名称重复".equals(toast()));
		assertFalse(a.isFinishing());
	}
}
