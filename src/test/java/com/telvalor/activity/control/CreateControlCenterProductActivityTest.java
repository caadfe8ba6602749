/*
 * Tests the business-line form. It checks a save under a parent with linked goal types, a save
 * shared with picked teams, and opening a picked goal's form. Each save test fills the form,
 * answers the child pickers it opens by delivering results to the screen by hand, saves from the
 * toolbar, and then reads the form fields the save request carried. The sharing test also checks
 * the admin lookup that a team pick triggers before the save.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class CreateControlCenterProductActivityTest extends ControlTestBase {

	@Test
	public void aBusinessLineIsSavedUnderItsParentWithTheGoalTypesLinked() {
		login("13800000000");
		answer("flowProduct/saveOrUpdate.do", done("ok"));
		UinFlowProduct parent = new UinFlowProduct();
		parent.setId("p1");
		parent.setName("零售");
		// The parent bean's id and name are sent as parentId and parentName.
		CreateControlCenterProductActivity a = open(CreateControlCenterProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProductActivity.class)
						.putExtra("id", "0").putExtra("parent", parent).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("社区团购");

		click(a, R.id.addliuchengBtn);
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		// The add button must open the goal-type picker and not some other screen.
		assertEquals(ControlGoalTypeActivity.class.getName(), picker.intent.getComponent().getClassName());
		ArrayList<UinCommandType> goals = new ArrayList<>();
		for (String id : new String[]{"g1", "g2"}) {
			UinCommandType g = new UinCommandType();
			g.setId(id);
			g.setTypeName("目标" + id);
			goals.add(g);
		}
		// The result is the list of picked goals under "list", with result code 1001.
		shadowOf(a).receiveResult(picker.intent, 1001, new Intent().putExtra("list", goals));
		idle();
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowProduct/saveOrUpdate.do"));
		assertEquals("社区团购", sent.get("name"));
		assertEquals("p1", sent.get("parentId"));
		assertEquals("零售", sent.get("parentName"));
		// targetIds joins the goal ids with commas in pick order: g1 then g2 gives "g1,g2".
		assertEquals("g1,g2", sent.get("targetIds"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(broadcast(BroadCastContact.CREATE_CENTER_PRODUCT));
		assertTrue(a.isFinishing());
	}

	@Test
	public void sharedWithPickedTeamsItIsSavedWithTeamScopeAndTheTeamsAdmins() {
		login("13800000000");
		company("13800000000", "c1", "1");
		// The admin lookup returns one user, whose mobile becomes adminUserNames.
		answer("company/getAdminUserListByTeamIds.do", ok(null, "[{\"id\":\"u1\",\"mobile\":\"13900000001\"}]"));
		answer("flowProduct/saveOrUpdate.do", done("ok"));
		// Opened with a company id and no isSystem extra. The sharing choice alone sets the scope.
		CreateControlCenterProductActivity a = open(CreateControlCenterProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProductActivity.class).putExtra("id", "c1"));
		((EditText) a.findViewById(R.id.titleEt)).setText("社区团购");
		click(a, R.id.isPublicTv);
		// Choosing team-public opens the team picker by itself, so the next start-for-result is
		// read without another click.
		pick("团队公开");
		ShadowActivity.IntentForResult teams = shadowOf(a).getNextStartedActivityForResult();
		ArrayList<UinCompanyTeam> picked = new ArrayList<>();
		for (String id : new String[]{"7", "9"}) {
			UinCompanyTeam t = new UinCompanyTeam();
			t.setId(id);
			t.setTeamName("团队" + id);
			picked.add(t);
		}
		// Delivering the picked teams triggers the admin lookup for those team ids.
		shadowOf(a).receiveResult(teams.intent, 1001, new Intent().putExtra("list", picked));
		// Only the prefix is checked, so the lookup's teamIds must start with "7,9" and may carry
		// more after it.
		assertTrue(form(request("company/getAdminUserListByTeamIds.do")).get("teamIds").startsWith("7,9"));
		// The admin label fills after the lookup reply: one returned admin gives "1名人员".
		waitFor(() -> "1名人员".contentEquals(((android.widget.TextView) a.findViewById(R.id.adminTv)).getText()));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("flowProduct/saveOrUpdate.do"));
		// Team sharing saves isSystem "3", even though no isSystem extra was given.
		assertEquals("3", sent.get("isSystem"));
		// teamIds joins the picked team ids in pick order.
		assertEquals("7,9", sent.get("teamIds"));
		assertEquals("13900000001", sent.get("adminUserNames"));
	}

	@Test
	public void tappingAPickedGoalOpensThatGoalsForm() {
		login("13800000000");
		CreateControlCenterProductActivity a = open(CreateControlCenterProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterProductActivity.class).putExtra("id", "0").putExtra("isSystem", 1));
		click(a, R.id.addliuchengBtn);
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		ArrayList<UinCommandType> goals = new ArrayList<>();
		UinCommandType g = new UinCommandType();
		g.setId("g1");
		g.setTypeName("拉新");
		goals.add(g);
		shadowOf(a).receiveResult(picker.intent, 1001, new Intent().putExtra("list", goals));
		idle();

		text(a.findViewById(R.id.liuchengLayout), "拉新").performClick();
		later(300);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(CreateControlCenterGoalActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("g1", ((UinCommandType) started.getSerializableExtra("entity")).getId());
	}
}
