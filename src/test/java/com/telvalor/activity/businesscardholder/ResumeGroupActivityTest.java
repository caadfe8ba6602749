/*
 * Tests the resume-group screen against stubbed group endpoints. openGroups logs in and stubs
 * countGroup with one group. It stubs queryGroup with the source and target choices, then waits
 * for the group row and the choices request. Each test starts from there: building a group through
 * the pickers, renaming and deleting from the long-press menu, and opening the group list and
 * smart lists. The last test shows a failed choices load is asked for again once a source is
 * picked.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Resume groups: listed with their source and target, a new group built from the pickers, the group lists. */
public class ResumeGroupActivityTest extends ListTestBase {

	/**
	 * One group whose row is expected to read name-source-target(count), for example
	 * 应届-学历分组-本科(4).
	 */
	private static final String GROUPS = "[{\"id\":\"rg1\",\"name\":\"应届\",\"resouce\":\"学历分组\",\"target\":\"本科\",\"countSize\":4}]";

	private ResumeGroupActivity openGroups() {
		login("13800000000", "u1");
		answer("uinResumeCompanyRef/countGroup.do", ok(null, GROUPS));
		// The choices object holds two option lists; the 硕士 target picked in the new-group test is
		// one of the "list1" entries.
		answer("uinResumeCompanyRef/queryGroup.do", ok("{\"list\":[\"某大学\"],\"list1\":[\"大专\",\"本科\",\"硕士\"]}", "[]"));
		ResumeGroupActivity a = open(ResumeGroupActivity.class);
		LinearLayout groups = a.findViewById(R.id.myGroupLayout);
		waitFor(() -> groups.getChildCount() == 1);
		// Taking the queryGroup request here guarantees the choices were asked for before a test
		// opens the form.
		request("uinResumeCompanyRef/queryGroup.do");
		later();
		return a;
	}

	@Test
	public void aNewGroupIsBuiltFromASourceAndATarget() {
		ResumeGroupActivity a = openGroups();
		// Both loads send the logged-in user's id, and countGroup also sends type "user".
		Map<String, String> asked = form(request("uinResumeCompanyRef/countGroup.do"));
		assertEquals("u1", asked.get("id"));
		assertEquals("user", asked.get("type"));
		assertEquals("u1", form(request("uinResumeCompanyRef/queryGroup.do")).get("id"));
		// The first row's text joins name, source and target with dashes and adds the count in
		// brackets.
		assertEquals("应届-学历分组-本科(4)", ((TextView) ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildAt(0)).getText().toString());

		click(a, R.id.addGroupBtn);
		View form = dialog().getWindow().getDecorView();
		((EditText) form.findViewById(R.id.tv_group)).setText("硕士生");
		form.findViewById(R.id.tv_res).performClick();
		// The source must be picked before the target, since the target offered depends on it.
		pick("学历分组");
		pick("硕士");
		assertEquals("硕士", ((TextView) form.findViewById(R.id.tv_target)).getText().toString());
		// The success text is made by editing the standard ok reply, so the toast check shows the
		// server's message is displayed, not a fixed string.
		answer("uinResumeCompanyRef/saveUinCardCompanyRef.do", ok(null, "[]").replace("成功", "添加成功"));
		// The refreshed list answers with a second group, so reaching two rows proves the screen
		// reloaded after saving.
		answer("uinResumeCompanyRef/countGroup.do", ok(null, GROUPS.replace("}]", "},{\"id\":\"rg2\",\"name\":\"硕士生\",\"resouce\":\"学历分组\",\"target\":\"硕士\",\"countSize\":0}]")));
		clickText(form, "确定");

		Map<String, String> saved = form(request("uinResumeCompanyRef/saveUinCardCompanyRef.do"));
		assertEquals("硕士生", saved.get("name"));
		assertEquals("学历分组", saved.get("resouce"));
		assertEquals("硕士", saved.get("target"));
		assertEquals("user", saved.get("type"));
		// No inCompany call is made in this test, and the save carries companyId "0".
		assertEquals("0", saved.get("companyId"));
		assertEquals("u1", saved.get("userId"));
		waitFor(() -> "添加成功".equals(toast()));
		waitFor(() -> ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildCount() == 2);
	}

	@Test
	public void aGroupIsRenamedAndDeletedFromTheLongPressMenu() {
		ResumeGroupActivity a = openGroups();
		View group = ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildAt(0);
		group.performLongClick();
		// Lets the long-press menu appear before an entry is chosen from it.
		idle();
		choose("编辑分组");
		answer("uinResumeCompanyRef/saveUinCardCompanyRef.do", ok(null, "[]").replace("成功", "修改成功"));
		// The reload answers with the new name, so the first row's text confirms the rename
		// reached the list.
		answer("uinResumeCompanyRef/countGroup.do", ok(null, GROUPS.replace("应届", "新人")));
		type("新人", "确定");
		Map<String, String> renamed = form(request("uinResumeCompanyRef/saveUinCardCompanyRef.do"));
		assertEquals("新人", renamed.get("name"));
		// Renaming reuses the save endpoint and differs from creating only by carrying the
		// existing id rg1.
		assertEquals("rg1", renamed.get("id"));
		waitFor(() -> "修改成功".equals(toast()));
		LinearLayout groups = a.findViewById(R.id.myGroupLayout);
		waitFor(() -> "新人-学历分组-本科(4)".equals(((TextView) groups.getChildAt(0)).getText().toString()));

		groups.getChildAt(0).performLongClick();
		idle();
		// Both replies are stubbed before choosing, because delete and reload fire as soon as 删除分组
		// is chosen.
		answer("uinResumeCompanyRef/delUinCardCompanyRef.do", ok(null, "[]").replace("成功", "删除成功"));
		answer("uinResumeCompanyRef/countGroup.do", ok(null, "[]"));
		choose("删除分组");
		assertEquals("rg1", form(request("uinResumeCompanyRef/delUinCardCompanyRef.do")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// The reload returns an empty list, so zero rows shows the screen refreshed after
		// deleting.
		waitFor(() -> groups.getChildCount() == 0);
	}

	@Test
	public void aGroupAndTheSmartListsOpenTheirResumeLists() {
		ResumeGroupActivity a = openGroups();
		((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildAt(0).performClick();
		Intent list = nextStarted();
		assertEquals(ResumeGroupListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("rg1", list.getStringExtra("id"));
		// The group list gets the group's id and its bare name as title, without source, target or
		// count.
		assertEquals("应届", list.getStringExtra("title"));

		// Each smart list opens the same chooser screen, told apart only by its type code: 最近新增
		// "1", 近30天看过的简历 "0", 未分组 "2".
		String[][] smart = {{"最近新增", "1"}, {"近30天看过的简历", "0"}, {"未分组", "2"}};
		for (String[] s : smart) {
			clickText(a.getWindow().getDecorView(), s[0]);
			Intent choose = nextStarted();
			assertEquals(ChooseResumeListActivity.class.getName(), choose.getComponent().getClassName());
			assertEquals(s[1], choose.getStringExtra("type"));
		}
	}

	@Test
	public void pickingASourceBeforeItsChoicesLoadedAsksForThemAgain() {
		login("13800000000", "u1");
		answer("uinResumeCompanyRef/countGroup.do", ok(null, GROUPS));
		// The first choices load fails, so the source picker opens with nothing loaded.
		answer("uinResumeCompanyRef/queryGroup.do", fail("999", "服务器繁忙"));
		ResumeGroupActivity a = open(ResumeGroupActivity.class);
		waitFor(() -> ((LinearLayout) a.findViewById(R.id.myGroupLayout)).getChildCount() == 1);
		request("uinResumeCompanyRef/queryGroup.do");
		later();

		click(a, R.id.addGroupBtn);
		View form = dialog().getWindow().getDecorView();
		form.findViewById(R.id.tv_res).performClick();
		// The good reply is stubbed only after the picker opens, so a second request can only come
		// from the retry.
		answer("uinResumeCompanyRef/queryGroup.do", ok("{\"list\":[\"某大学\"],\"list1\":[\"大专\",\"本科\",\"硕士\"]}", "[]"));
		pick("学历分组");
		// Two queryGroup requests are expected: the failed one at start and the one made when a
		// source is picked.
		waitFor(() -> requests.stream().filter(r -> r.getPath().contains("queryGroup")).count() == 2);
	}
}
