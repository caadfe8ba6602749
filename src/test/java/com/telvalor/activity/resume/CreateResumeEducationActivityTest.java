/*
 * Checks the education editor. Saving without a degree shows a prompt. A picked degree with a
 * typed school and start date still needs a graduation date. Once that date is set, the entry is
 * posted as JSON to resume/saveStudyExperience under the intent's basicId, a success toast shows
 * and the screen finishes.
 */
package com.telvalor.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** Adding an education entry to my resume. */
public class CreateResumeEducationActivityTest extends ListTestBase {

	@Test
	public void aPickedDegreeAndSchoolAreSavedToTheResume() {
		login("13800000000", "u1");
		// The basicId arrives as the string "31" and is sent as the number 31.
		CreateResumeEducationActivity a = open(CreateResumeEducationActivity.class, intent(CreateResumeEducationActivity.class).putExtra("basicId", "31"));
		click(a, R.id.saveBtn);
		assertEquals("请输入学历", toast());

		click(a, R.id.tv_identifier);
		pick("硕士");
		assertEquals("硕士", ((TextView) a.findViewById(R.id.tv_identifier)).getText().toString());
		((TextView) a.findViewById(R.id.et_shcoolName)).setText("某大学");
		((TextView) a.findViewById(R.id.tv_startTime)).setText("2010-09-01");
		click(a, R.id.saveBtn1);
		assertEquals("请输入毕业时间", toast());
		((TextView) a.findViewById(R.id.tv_endTime)).setText("2013-07-01");
		answer("resume/saveStudyExperience", ok(null, "[]"));
		click(a, R.id.saveBtn1);

		JSONObject sent = JSONObject.parseObject(request("resume/saveStudyExperience").getBody().readUtf8());
		assertEquals(31, sent.getIntValue("basicId"));
		assertEquals("硕士", sent.getString("education"));
		assertEquals("某大学", sent.getString("schoolName"));
		assertEquals("2010-09-01", sent.getString("startStudyTime"));
		assertEquals("2013-07-01", sent.getString("endStudyTime"));
		waitFor(() -> "操作成功".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
