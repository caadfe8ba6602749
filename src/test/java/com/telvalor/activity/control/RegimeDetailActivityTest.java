/*
 * Checks RegimeDetailActivity against one canned regime reply. The shared open helper signs a user
 * in, answers the detail request, opens the screen for regime r1 and waits for the title, so each
 * test starts from a loaded detail. One test reads the labelled fields and the joined signer list,
 * then follows the edit menu to the editor with the regime passed as an extra. The other test
 * signs in as a user who is not the regime's creator and expects deletion to be refused with no
 * request sent.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegimeDetailActivityTest extends ControlTestBase {

	/**
	 * The creator's mobile, 13900000009, decides who may delete. The two nickNames are joined with
	 * a comma into the 签发人 line.
	 */
	private static final String REGIME = "{\"id\":\"r1\",\"regimeTitle\":\"考勤制度\",\"regimeType\":\"人事管理\",\"regimeCode\":\"12345678\","
			+ "\"level\":\"内部\",\"validTime\":\"2030-01-01\",\"regimeDesc\":\"九点上班\",\"createTime\":\"2024-05-01\",\"isSystem\":1,"
			+ "\"createUser\":{\"mobile\":\"13900000009\"},\"userList\":[{\"nickName\":\"张三\"},{\"nickName\":\"李四\"}]}";

	/**
	 * One user name is used both to sign in and to set the company, so a test chooses the viewer
	 * by this single value.
	 */
	private RegimeDetailActivity open(String userName) {
		login(userName);
		company(userName, "c1", "3");
		answer("regime/getRegimeInfo.do", ok(REGIME, "[]"));
		RegimeDetailActivity a = open(RegimeDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegimeDetailActivity.class).putExtra("id", "r1").putExtra("type", true));
		assertEquals("r1", form(request("regime/getRegimeInfo.do")).get("regimeId"));
		// The title appears only after the reply is handled, so waiting for it makes the remaining
		// fields safe to read.
		waitFor(() -> "考勤制度".contentEquals(text(a, R.id.title_tv)));
		return a;
	}

	private static CharSequence text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText();
	}

	@Test
	public void theDetailShowsTheRegimeAndItsSignersAndOpensTheEditor() {
		RegimeDetailActivity a = open("13900000009");
		assertEquals("类型：人事管理", text(a, R.id.type_tv).toString());
		assertEquals("编号：12345678", text(a, R.id.code_tv).toString());
		assertEquals("机密等级：内部", text(a, R.id.level_tv).toString());
		assertEquals("有效日期：2030-01-01", text(a, R.id.time_tv).toString());
		assertEquals("签发人：张三,李四", text(a, R.id.create_user_tv).toString());
		assertEquals("签发日期：2024-05-01", text(a, R.id.create_time_tv).toString());

		menu(a.getToolbar(), R.id.action_edit);
		// The clock is moved forward before the started intent is read, because the menu action
		// may not start the editor at once.
		later(300);
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(CreateControlCenterRegimeActivity.class.getName(), edit.getComponent().getClassName());
		// The entity extra carries the loaded regime, so its id is still r1.
		assertEquals("r1", ((UinRegime) edit.getSerializableExtra("entity")).getId());
	}

	@Test
	public void onlyItsCreatorMayDeleteARegime() {
		// 13800000000 differs from the creator's mobile in REGIME, so this viewer is not the
		// creator.
		RegimeDetailActivity a = open("13800000000");
		menu(a.getToolbar(), R.id.action_delete);
		assertEquals("你没有权限删除", toast());
		// Half a second is allowed to pass so that a delete request sent late would still be
		// counted.
		later(500);
		assertTrue(requestsTo("regime/deleteRegime.do") == 0);
	}
}
