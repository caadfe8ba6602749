package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;

import java.util.Map;

/** The resume library of the current organisation. */
public class ResumeCenterActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	private static final String RESUMES = "[{\"id\":\"r1\",\"realName\":\"王五\",\"userName\":\"13900000001\",\"gender\":\"男\",\"workYear\":\"3\"},"
			+ "{\"id\":\"r2\",\"realName\":\"李四\",\"userName\":\"" + ME + "\",\"gender\":\"女\",\"workYear\":\"5\"}]";

	private ResumeCenterActivity openLibrary(String companyId, String role) {
		SysUserModel me = login(ME, "u1");
		me.setGender("男");
		keep(me);
		inCompany(ME, companyId, role);
		answer("resume/showAllResume", ok(null, RESUMES));
		answer("user/getStudyAndWorkExperienceList.shtml", "{\"result\":\"000\",\"workList\":[{\"positionName\":\"经理\",\"companyName\":\"甲公司\"}],"
				+ "\"studyList\":[{\"education\":\"本科\",\"schoolName\":\"某大学\"}]}");
		ResumeCenterActivity a = open(ResumeCenterActivity.class);
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		later();
		return a;
	}

	private static String name(RecyclerView lv, int position) {
		return ((TextView) row(lv, position, R.id.resume_nameTv)).getText().toString();
	}

	@Test
	public void theLibraryIsListedByPinyinAndSearchedByName() {
		ResumeCenterActivity a = openLibrary("7", "1");
		Map<String, String> asked = form(request("resume/showAllResume"));
		assertEquals(ME, asked.get("userName"));
		assertEquals("1", asked.get("current"));
		assertEquals("7", asked.get("companyId"));
		assertEquals("", asked.get("realName"));
		assertEquals("", asked.get("education"));
		assertEquals("", asked.get("address"));
		Map<String, String> mine = form(request("user/getStudyAndWorkExperienceList.shtml"));
		assertEquals("u1", mine.get("userId"));
		assertEquals("7", mine.get("companyId"));

		RecyclerView lv = a.findViewById(R.id.lv);
		assertEquals("李四", name(lv, 1));
		assertEquals("王五", name(lv, 2));
		lv.scrollToPosition(0);
		later();
		assertEquals("简历(2)", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		waitFor(() -> "经理 | 甲公司".equals(((TextView) a.findViewById(R.id.workContentTv)).getText().toString()));
		assertEquals("本科 | 某大学", ((TextView) a.findViewById(R.id.studyContentTv)).getText().toString());

		answer("resume/showAllResume", ok(null, RESUMES.substring(0, RESUMES.indexOf("},") + 1) + "]"));
		((EditText) a.findViewById(R.id.search_view)).setText("王");
		waitFor(() -> "王".equals(form(last("resume/showAllResume")).get("realName")));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
	}

	@Test
	public void iDeleteMyOwnResumeButNotAnothersAsAMember() {
		ResumeCenterActivity a = openLibrary("7", "3");
		RecyclerView lv = a.findViewById(R.id.lv);
		swipeLeft(lv, 2);
		tap(lv, 2, R.id.tv_item_bgaswipe_delete);
		assertEquals("你没有权限删除", toast());

		answer("resume/showAllResume", ok(null, RESUMES.substring(0, RESUMES.indexOf("},") + 1) + "]"));
		swipeLeft(lv, 1);
		tap(lv, 1, R.id.tv_item_bgaswipe_delete);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Map<String, String> sent = form(request("resume/deleteResume.shtml"));
		assertEquals("r2", sent.get("resumeId"));
		assertEquals("7", sent.get("companyId"));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		assertEquals("王五", name(lv, 1));
	}
}
