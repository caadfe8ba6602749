/*
 * Tests the resume library against a mock server. openLibrary logs in, stores an organisation and
 * role, serves two resumes plus the user's own work and study history, and waits for the list. Row
 * 0 is a header for the user's own resume, and the two library resumes follow in pinyin order, 李四
 * then 王五. Tests drive search, the filter bar, row menus, header entries, swipe deletion and the
 * manage sheet, then check form fields and started intents. Whether the organisation id is 0
 * decides which header entries show.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.activity.control.ControlCenterLActivity;
import com.telvalor.activity.resume.CreateResumeActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** The resume library of the current organisation. */
public class ResumeCenterActivityTest extends ListTestBase {

	private static final String ME = "13800000000";
	/**
	 * Two resumes out of pinyin order. r2 belongs to ME, and r1 belongs to another user with
	 * userId u9.
	 */
	private static final String RESUMES = "[{\"id\":\"r1\",\"userId\":\"u9\",\"realName\":\"王五\",\"userName\":\"13900000001\",\"gender\":\"男\",\"workYear\":\"3\"},"
			+ "{\"id\":\"r2\",\"realName\":\"李四\",\"userName\":\"" + ME + "\",\"gender\":\"女\",\"workYear\":\"5\"}]";

	/**
	 * Sets a gender on the logged-in user and stores it with keep before opening. The history
	 * reply uses result 000 with one work entry and one study entry, which appear in the header
	 * row. Waits for three rows: the header plus the two resumes.
	 */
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
		// The first library request: current is 1, the organisation is 7, and the realName,
		// education and address filters are empty.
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
		// The header counts the two library resumes. It joins position and company, or education
		// and school, with " | ".
		assertEquals("简历(2)", ((TextView) a.findViewById(R.id.numTv)).getText().toString());
		waitFor(() -> "经理 | 甲公司".equals(((TextView) a.findViewById(R.id.workContentTv)).getText().toString()));
		assertEquals("本科 | 某大学", ((TextView) a.findViewById(R.id.studyContentTv)).getText().toString());

		// The cut keeps only the first object. indexOf finds the "}," after r1 and +1 keeps its
		// closing brace, so the reply is [r1] and the list holds the header plus 王五.
		answer("resume/showAllResume", ok(null, RESUMES.substring(0, RESUMES.indexOf("},") + 1) + "]"));
		((EditText) a.findViewById(R.id.search_view)).setText("王");
		waitFor(() -> "王".equals(form(last("resume/showAllResume")).get("realName")));
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
	}

	@Test
	public void eachPickedFilterReloadsTheLibraryWithTheFiltersChosenSoFar() {
		ResumeCenterActivity a = openLibrary("7", "1");
		request("resume/showAllResume");
		// Each pick reloads at once, and the later requests still carry the earlier choices. The
		// age range 20-30岁 is sent as age 2, and the three address levels are joined with no
		// separator.
		click(a, R.id.selectionTv);
		click(a, R.id.study_stv);
		pick("本科");
		waitFor(() -> "本科".equals(form(last("resume/showAllResume")).get("education")));
		click(a, R.id.age_stv);
		pick("20-30岁");
		waitFor(() -> "2".equals(form(last("resume/showAllResume")).get("age")));
		click(a, R.id.address_stv);
		pick("广东省", "广州市", "天河区");
		waitFor(() -> "广东省广州市天河区".equals(form(last("resume/showAllResume")).get("address")));
		Map<String, String> asked = form(last("resume/showAllResume"));
		assertEquals("本科", asked.get("education"));
		assertEquals("2", asked.get("age"));
	}

	/**
	 * Opens the menu of the row at position through bmb3, then clicks the entry with the given
	 * text.
	 */
	private static void rowMenu(RecyclerView lv, int position, String entry) {
		row(lv, position, R.id.bmb3).performClick();
		idle();
		clickText(dialog().getWindow().getDecorView(), entry);
	}

	@Test
	public void aRowsMenuSharesTheResumeAsksItsOwnerAsFriendAndStartsAnInterview() {
		ResumeCenterActivity a = openLibrary("7", "1");
		RecyclerView lv = a.findViewById(R.id.lv);
		// Row 2 is 王五 (r1), so the shared URL carries its userId u9, its id r1 and organisation 7.
		rowMenu(lv, 2, "分享");
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		assertEquals("r1", shared.getId());
		assertEquals("share/resume.shtml?userId=u9&basicId=r1&companyId=7&isApp=0", shared.getUrl());

		answer("circle/addFriend.shtml", ok(null, "[]"));
		// The friend request goes from the logged-in user u1 to the resume's userName.
		rowMenu(lv, 2, "加圈友");
		Map<String, String> sent = form(request("circle/addFriend.shtml"));
		assertEquals("u1", sent.get("userId"));
		assertEquals("13900000001", sent.get("friendUserName"));
		waitFor(() -> "申请已发送".equals(toast()));

		// 开启面试 starts the flow list for a result with isSeleted true, so the intent is read with
		// getNextStartedActivityForResult.
		rowMenu(lv, 2, "开启面试");
		Intent flows = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ResumeBindMatterActivty.class.getName(), flows.getComponent().getClassName());
		assertTrue(flows.getBooleanExtra("isSeleted", false));
	}

	/**
	 * Clicks the view with the given id and returns the intent that click started.
	 */
	private static Intent started(ResumeCenterActivity a, int id) {
		click(a, id);
		later();
		return nextStarted();
	}

	@Test
	public void theHeaderLeadsToMyResumesTheHubGroupsCollectedAndInterviewSettings() {
		ResumeCenterActivity a = openLibrary("7", "1");
		// Inside organisation 7, action3 is hidden and action4 leads to interview settings.
		// action2 opens BaseTabActivity with type 28.
		assertEquals(android.view.View.GONE, a.findViewById(R.id.action3).getVisibility());
		Intent next = started(a, R.id.rl_layout);
		assertEquals(MyResumeListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isCenter", false));
		assertEquals(ResumeContactActivity.class.getName(), started(a, R.id.action0).getComponent().getClassName());
		assertEquals(ResumeGroupActivity.class.getName(), started(a, R.id.action1).getComponent().getClassName());
		next = started(a, R.id.action2);
		assertEquals(BaseTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(28, next.getIntExtra("type", 0));
		next = started(a, R.id.action4);
		assertEquals(ResumeBindMatterActivty.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("isSeleted", true));
		assertEquals(CreateResumeActivity.class.getName(), started(a, R.id.fab).getComponent().getClassName());
	}

	@Test
	public void personallyTheHeaderShowsMyDeliveredResumesInsteadOfInterviewSettings() {
		// With organisation 0 the entries swap: action4 is hidden and action3 opens
		// BaseTabActivity with type 29.
		ResumeCenterActivity a = openLibrary("0", "1");
		assertEquals(android.view.View.GONE, a.findViewById(R.id.action4).getVisibility());
		Intent next = started(a, R.id.action3);
		assertEquals(BaseTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(29, next.getIntExtra("type", 0));
	}

	@Test
	public void iDeleteMyOwnResumeButNotAnothersAsAMember() {
		// Role 3 in organisation 7. Deleting 王五's resume at row 2 is refused with a toast, while
		// ME's own resume at row 1, r2, is deleted after confirmation.
		ResumeCenterActivity a = openLibrary("7", "3");
		RecyclerView lv = a.findViewById(R.id.lv);
		swipeLeft(lv, 2);
		tap(lv, 2, R.id.tv_item_bgaswipe_delete);
		assertEquals("你没有权限删除", toast());

		// The reload after the delete returns only r1, leaving the header plus 王五.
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

	@Test
	public void theManageSheetBindsAnInterviewFlowAndLeadsToGroupingAndCopying() {
		ResumeCenterActivity a = openLibrary("7", "1");
		click(a, R.id.mgrTv);
		clickText(dialog().getWindow().getDecorView(), "添加到分组");
		assertEquals(SelectResumeGroupListActivity.class.getName(), nextStarted().getComponent().getClassName());
		click(a, R.id.mgrTv);
		clickText(dialog().getWindow().getDecorView(), "简历复制");
		assertEquals(CopyResumeGroupListActivity.class.getName(), nextStarted().getComponent().getClassName());

		click(a, R.id.mgrTv);
		// action2 in the sheet opens ControlCenterLActivity to pick a flow. A result with code
		// 1001 carrying flow m5 binds it to organisation 7 through bindProcess.
		dialog().getWindow().getDecorView().findViewById(R.id.action2).performClick();
		Intent flows = nextStarted();
		assertEquals(ControlCenterLActivity.class.getName(), flows.getComponent().getClassName());
		UinFlowMatter flow = new UinFlowMatter();
		flow.setId("m5");
		ArrayList<UinFlowMatter> picked = new ArrayList<>();
		picked.add(flow);
		answer("company/bindProcess.shtml", ok(null, "[]"));
		shadowOf(a).receiveResult(flows, 1001, new Intent().putExtra("list", picked));
		Map<String, String> sent = form(request("company/bindProcess.shtml"));
		assertEquals("m5", sent.get("processId"));
		assertEquals("7", sent.get("companyId"));
		waitFor(() -> "绑定成功".equals(toast()));
	}
}
