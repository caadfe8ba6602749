/*
 * Two tests of the resume-to-group picker. The first opens it in selection mode and checks the
 * resume list request. It checks that adding with nothing ticked is refused, and that one ticked
 * resume and a checked group send the add request and close the screen. The second opens it
 * without selection mode and uses a row's boom menu. Its first entry asks for confirmation, and
 * only 确定 starts an SMS to the resume's phone number.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Adding resumes to groups (resume library's manage sheet, "添加到分组"). */
public class SelectResumeGroupListActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	@Test
	public void tickedResumesAreAddedToTheChosenGroup() {
		login(ME, "u1");
		answer("user/getResumeList.do", ok(null, "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\"},{\"id\":\"r2\",\"realName\":\"李四\",\"gender\":\"女\"}]"));
		answer("uinResumeCompanyRef/countGroup.do", ok(null, "[{\"id\":\"rg1\",\"name\":\"应届\",\"resouce\":\"学历分组\",\"target\":\"本科\"}]"));
		SelectResumeGroupListActivity a = open(SelectResumeGroupListActivity.class, intent(SelectResumeGroupListActivity.class).putExtra("isSelected", true));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Two resumes give three items; row 2 turns out to be resume r1.
		waitFor(() -> lv.getAdapter().getItemCount() == 3);
		Map<String, String> asked = form(request("user/getResumeList.do"));
		assertEquals(ME, asked.get("userName"));
		// No company was joined, so the resume list is asked for with companyId "0".
		assertEquals("0", asked.get("companyId"));
		request("uinResumeCompanyRef/countGroup.do");
		later();

		click(a, R.id.addBtn);
		// The same refusal message as the card picker is expected when no resume is ticked.
		assertEquals("请选择要分组的名片", toast());
		tap(lv, 2, R.id.rl_layout);
		answer("uinResumeCompanyRef/addResumeToGroup.do", ok(null, "[]").replace("成功", "添加成功"));
		click(a, R.id.addBtn);
		// The group checkbox reads name-source-target, without a count.
		checkBox("应届-学历分组-本科").setChecked(true);
		clickText(dialog().getWindow().getDecorView(), "确定");
		Map<String, String> sent = form(request("uinResumeCompanyRef/addResumeToGroup.do"));
		// Resume ids travel in the cardIds field, as they do for cards.
		assertEquals("r1", sent.get("cardIds"));
		assertEquals("rg1", sent.get("groupIds"));
		assertEquals("0", sent.get("companyId"));
		assertEquals(ME, sent.get("userName"));
		waitFor(() -> "添加成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void theResumeIsTextedOnlyWhenTheMessageIsConfirmed() {
		login(ME, "u1");
		answer("user/getResumeList.do", ok(null, "[{\"id\":\"r1\",\"realName\":\"王五\",\"gender\":\"男\",\"phoneNumber\":\"13900000001\"}]"));
		answer("uinResumeCompanyRef/countGroup.do", ok(null, "[]"));
		SelectResumeGroupListActivity a = open(SelectResumeGroupListActivity.class, intent(SelectResumeGroupListActivity.class));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// One resume gives two items.
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		// Drains activities started while opening, so the null check after 取消 only sees starts
		// caused by the menu.
		while (nextStarted() != null) {
		}

		boomButton(lv, 0);
		// Cancelling the confirmation must start nothing.
		clickText(dialog().getWindow().getDecorView(), "取消");
		assertNull(nextStarted());
		boomButton(lv, 0);
		clickText(dialog().getWindow().getDecorView(), "确定");
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The resume's phoneNumber becomes the smsto: URI of the SENDTO intent.
		assertEquals("smsto:13900000001", sms.getDataString());
	}

	/**
	 * Always presses the bmb3 button on row 1, whatever index is; index picks the entry in the
	 * menu grid. idle() after each click lets the dialog open and the entry's action run.
	 */
	private static void boomButton(RecyclerView lv, int index) {
		row(lv, 1, R.id.bmb3).performClick();
		idle();
		grid(dialog().getWindow().getDecorView()).getChildAt(index).performClick();
		idle();
	}

	/**
	 * Depth-first search that checks the view itself before its children in order; it returns the
	 * first GridLayout found, or null if there is none.
	 */
	private static GridLayout grid(View v) {
		if (v instanceof GridLayout) {
			return (GridLayout) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				GridLayout found = grid(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
