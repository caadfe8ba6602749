/*
 * Walks CreateBindMatterActivity through its save checks in order. Without positions it asks for
 * positions, then for a matter, then for admins. Only with all three does it send bindProcess and
 * finish. Positions and matters come back as activity results with code 1001 and a list extra,
 * while admins arrive through an EventBus event, so the inputs reach the screen by two routes.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** Setting up an interview flow: a matter flow bound to positions and admins (from the interview settings' button). */
public class CreateBindMatterActivityTest extends ListTestBase {

	@Test
	public void aFlowIsBoundToThePickedPositionsAndAdmins() {
		login("13800000000", "u1");
		inCompany("13800000000", "7", "1");
		CreateBindMatterActivity a = open(CreateBindMatterActivity.class);
		menu(a, R.id.action_save);
		assertEquals("请选择岗位", toast());

		click(a, R.id.typeTv);
		Intent positions = nextStarted();
		assertEquals(BaseTabActivity.class.getName(), positions.getComponent().getClassName());
		// The position picker is BaseTabActivity with type 41. The matter picker uses type 35.
		assertEquals(41, positions.getIntExtra("type", 0));
		ArrayList<UinFlowPosition> picked = new ArrayList<>();
		// Two positions with ids 31 and 32 (30 plus i), later sent as positionId 31,32.
		for (int i = 1; i <= 2; i++) {
			UinFlowPosition p = new UinFlowPosition();
			p.setId("" + (30 + i));
			p.setPositionName("岗位" + i);
			picked.add(p);
		}
		shadowOf(a).receiveResult(positions, 1001, new Intent().putExtra("list", picked));
		// The picked position names are joined with commas in typeTv.
		assertEquals("岗位1,岗位2", ((TextView) a.findViewById(R.id.typeTv)).getText().toString());
		menu(a, R.id.action_save);
		assertEquals("请选择事项", toast());

		click(a, R.id.matter_tv);
		Intent matters = nextStarted();
		assertEquals(35, matters.getIntExtra("type", 0));
		UinFlowMatter flow = new UinFlowMatter();
		flow.setId("m5");
		flow.setMatterName("面试流程");
		ArrayList<UinFlowMatter> flows = new ArrayList<>();
		flows.add(flow);
		shadowOf(a).receiveResult(matters, 1001, new Intent().putExtra("list", flows));
		menu(a, R.id.action_save);
		assertEquals("请选管理员", toast());

		click(a, R.id.addfuzhirenBtn);
		assertEquals(MemberManagerAcitivty.class.getName(), nextStarted().getComponent().getClassName());
		ArrayList<UserModel> admins = new ArrayList<>();
		for (String m : new String[] {"13900000001", "13900000002"}) {
			UserModel u = new UserModel();
			u.setMobile(m);
			admins.add(u);
		}
		// Admins are posted as a MEMBER_CODE event, not returned from MemberManagerAcitivty. After
		// idle lets the screen handle the event, fuzerenTv counts two people.
		EventBus.getDefault().post(new EventCenter<>(EventCenter.MEMBER_CODE, admins));
		idle();
		assertEquals("2名人员", ((TextView) a.findViewById(R.id.fuzerenTv)).getText().toString());

		answer("company/bindProcess.shtml", ok(null, "[]"));
		menu(a, R.id.action_save);
		Map<String, String> sent = form(request("company/bindProcess.shtml"));
		assertEquals("m5", sent.get("processId"));
		assertEquals("31,32", sent.get("positionId"));
		// adminIds joins the admins' mobile numbers in list order.
		assertEquals("13900000001,13900000002", sent.get("adminIds"));
		assertEquals("7", sent.get("companyId"));
		waitFor(() -> "创建成功".equals(toast()));
		assertTrue(a.isFinishing());
	}
}
