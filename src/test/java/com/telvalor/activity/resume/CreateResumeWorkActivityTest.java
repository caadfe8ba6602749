/*
 * Checks the work-entry editor opened with basicId "31" and an optional entry to edit. A new entry
 * is posted as JSON to resume/saveWorkExperience with no id. Required fields are prompted for one
 * at a time with nothing sent. An edited entry is shown in the fields and saved under its own id.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvalor.bean.WorkExperience;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** Adding a work entry to my resume (from the resume page, with the resume's id). */
public class CreateResumeWorkActivityTest extends ListTestBase {

	/**
	 * Signs in and opens the editor; a null entry starts a new one, while a WorkExperience is
	 * edited, with its values put into the fields.
	 */
	private CreateResumeWorkActivity editor(WorkExperience editing) {
		login("13800000000", "u1");
		return open(CreateResumeWorkActivity.class, intent(CreateResumeWorkActivity.class).putExtra("basicId", "31")
				.putExtra("workExperience", editing));
	}

	/**
	 * Sets a field's text directly; dates are entered this way too.
	 */
	private static void type(CreateResumeWorkActivity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void aNewWorkEntryIsSavedToTheResume() {
		CreateResumeWorkActivity a = editor(null);
		type(a, R.id.tv_company, "甲公司");
		type(a, R.id.et_postionName, "经理");
		type(a, R.id.startTime, "2015-03-01");
		type(a, R.id.endTime, "2018-06-30");
		type(a, R.id.xet_Remark, "带团队");
		answer("resume/saveWorkExperience", ok(null, "[]"));
		click(a, R.id.saveBtn);

		JSONObject sent = JSONObject.parseObject(request("resume/saveWorkExperience").getBody().readUtf8());
		assertEquals(31, sent.getIntValue("basicId"));
		assertEquals("甲公司", sent.getString("companyName"));
		assertEquals("经理", sent.getString("positionName"));
		assertEquals("2015-03-01", sent.getString("startWorkTime"));
		assertEquals("2018-06-30", sent.getString("endWorkTime"));
		assertEquals("带团队", sent.getString("workDesc"));
		assertNull(sent.get("id"));
		waitFor(() -> "操作成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void eachRequiredFieldIsAskedForInTurn() {
		CreateResumeWorkActivity a = editor(null);
		// Each click stops at the first empty required field, in the order company, position,
		// start time, end time.
		click(a, R.id.save);
		assertEquals("请输入公司", toast());
		type(a, R.id.tv_company, "甲公司");
		click(a, R.id.save);
		assertEquals("请输入职位", toast());
		type(a, R.id.et_postionName, "经理");
		click(a, R.id.save);
		assertEquals("请输入入职时间", toast());
		type(a, R.id.startTime, "2015-03-01");
		click(a, R.id.save);
		assertEquals("请输入离职时间", toast());
		// No request is logged while any required field is still empty.
		assertTrue(requests.isEmpty());
	}

	@Test
	public void anEditedEntryKeepsItsId() {
		WorkExperience old = new WorkExperience();
		old.setId(12);
		old.setCompanyName("乙公司");
		old.setPositionName("主管");
		old.setStartWorkTime("2019-01-01");
		old.setEndWorkTime("2020-01-01");
		CreateResumeWorkActivity a = editor(old);
		assertEquals("乙公司", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());
		type(a, R.id.et_postionName, "总监");
		click(a, R.id.save);
		JSONObject sent = JSONObject.parseObject(request("resume/saveWorkExperience").getBody().readUtf8());
		// The passed entry's id, 12, is kept in the saved JSON next to the changed position.
		assertEquals(12, sent.getIntValue("id"));
		assertEquals("总监", sent.getString("positionName"));
	}
}
