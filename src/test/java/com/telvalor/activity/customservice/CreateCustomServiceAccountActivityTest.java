/*
 * Tests the service account form. The first test saves with no type and expects a refusal. It then
 * fills the type, visibility, seat and a custom button through the form's pickers and checks each
 * field of the save request. The later tests open an existing account passed as the entity extra,
 * save it without changes, and check that its stored types, seat, admins, button and team ids are
 * sent back. Each reply is registered just before the action that asks for it.
 */
package com.telvalor.activity.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.bean.UinServiceSeat;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** A U服 service account: type, visibility with its admins, seat and a custom button, then saved. */
public class CreateCustomServiceAccountActivityTest extends ListTestBase {

	@Test
	public void aNewAccountNeedsATypeThenIsSavedWithItsAdminsSeatAndButton() {
		// u-1 is the user id the type list request must carry; c-1 is the company whose admins are
		// listed.
		login("13800000000", "u-1");
		inCompany("13800000000", "c-1", "1");
		CreateCustomServiceAccountActivity a = open(CreateCustomServiceAccountActivity.class);
		((EditText) a.findViewById(R.id.nameTv)).setText("小助手");
		menu(a, R.id.action_save);
		assertEquals("请选择类型", toast());
		// Without a type the save is stopped on the device, so no save request is recorded.
		assertFalse(requests.stream().anyMatch(r -> r.getPath().endsWith("saveServiceAccount.do")));

		// Picking 医疗 should later send its id, 6, as serviceType.
		answer("uinServer/getListURecord.do", ok(null, "[{\"id\":5,\"name\":\"教育\"},{\"id\":6,\"name\":\"医疗\"}]"));
		click(a, R.id.typeTv);
		assertEquals("u-1", form(request("uinServer/getListURecord.do")).get("userId"));
		pick("医疗");
		assertEquals("医疗", ((TextView) a.findViewById(R.id.typeTv)).getText().toString());

		answer("company/getCompanyAdminUserList.do", ok(null,
				"[{\"id\":\"1\",\"nickName\":\"张三\",\"mobile\":\"13900000001\"},{\"id\":\"2\",\"nickName\":\"李四\",\"mobile\":\"13900000002\"}]"));
		click(a, R.id.isPublicTv);
		// Choosing 组织公开 loads the company's admins and shows their count, here 2名人员. The same
		// choice is asserted below as isSystem 2.
		pick("组织公开");
		assertEquals("c-1", form(request("company/getCompanyAdminUserList.do")).get("companyId"));
		assertEquals("2名人员", ((TextView) a.findViewById(R.id.fuzerenTv)).getText().toString());

		click(a, R.id.seatTv);
		Intent seats = nextStarted();
		assertEquals(CustomServiceSeatActivity.class.getName(), seats.getComponent().getClassName());
		// The seat picker is opened in selection mode.
		assertTrue(seats.getBooleanExtra("isSeleted", false));
		UinServiceSeat seat = new UinServiceSeat();
		seat.setId("s-1");
		seat.setSeatName("前台");
		ArrayList<UinServiceSeat> picked = new ArrayList<>();
		picked.add(seat);
		// The seat list comes back under list with result code 1001. The seat's name fills the
		// field and its id is sent as seatId.
		shadowOf(a).receiveResult(seats, 1001, new Intent().putExtra("list", picked));
		assertEquals("前台", ((TextView) a.findViewById(R.id.seatTv)).getText().toString());

		((SwitchCompat) a.findViewById(R.id.isMobile)).setChecked(true);
		click(a, R.id.buttonTypeTv);
		// Choosing 自定义 is sent as customType 3, together with the typed name and address.
		clickText(dialog().getWindow().getDecorView(), "自定义");
		((EditText) a.findViewById(R.id.customNameTv)).setText("官网");
		((EditText) a.findViewById(R.id.customAddressTv)).setText("http://example.invalid/");

		answer("service/saveServiceAccount.do", ok(null, "[]"));
		menu(a, R.id.action_save);
		Map<String, String> sent = form(request("service/saveServiceAccount.do"));
		assertEquals("小助手", sent.get("serviceName"));
		assertEquals("6", sent.get("serviceType"));
		assertEquals("s-1", sent.get("seatId"));
		assertEquals("2", sent.get("isSystem"));
		// The admins' mobiles, not their ids or nicknames, are joined by a comma in list order.
		assertEquals("13900000001,13900000002", sent.get("adminUserNames"));
		assertEquals("3", sent.get("customType"));
		assertEquals("官网", sent.get("customName"));
		assertEquals("http://example.invalid/", sent.get("customAddress"));
		assertEquals("0", sent.get("relationType"));
		// The screen finishes once the save reply has been handled.
		waitFor(a::isFinishing);
	}

	@Test
	public void anOpenedAccountKeepsItsTypesSeatAndAdminsWhenSaved() {
		login("13800000000", "u-1");
		inCompany("13800000000", "c-1", "1");
		// The entity holds a saved account, and each stored value should come back unchanged in
		// the save request. The misspelt key chlidType is the field name that is both read and
		// sent.
		com.telvalor.bean.UinServiceAccount account = com.alibaba.fastjson.JSON.parseObject("{\"id\":\"a-1\",\"serviceName\":\"小助手\","
				+ "\"serviceType\":\"5\",\"serviceTypeName\":\"教育\",\"chlidType\":\"3,7\",\"chlidTypeName\":\"小学,中学\",\"customType\":1,\"relationType\":1,"
				+ "\"uinServiceMobileSeat\":{\"id\":\"s-1\",\"seatName\":\"前台\"},\"adminUserList\":[{\"id\":\"1\",\"mobile\":\"13900000001\"}]}",
				com.telvalor.bean.UinServiceAccount.class);
		CreateCustomServiceAccountActivity a = open(CreateCustomServiceAccountActivity.class,
				intent(CreateCustomServiceAccountActivity.class).putExtra("entity", account));
		// customType 1 shows on the button as 预约 without any picking.
		assertEquals("预约", ((TextView) a.findViewById(R.id.buttonTypeTv)).getText().toString());
		answer("service/saveServiceAccount.do", ok(null, "[]"));
		menu(a, R.id.action_save);
		Map<String, String> sent = form(request("service/saveServiceAccount.do"));
		assertEquals("a-1", sent.get("id"));
		assertEquals("5", sent.get("serviceType"));
		assertEquals("3,7", sent.get("chlidType"));
		assertEquals("s-1", sent.get("seatId"));
		// The stored admin's mobile becomes adminUserNames, just as a freshly picked admin would.
		assertEquals("13900000001", sent.get("adminUserNames"));
		assertEquals("1", sent.get("customType"));
		assertEquals("1", sent.get("relationType"));
	}

	@Test
	public void anOpenedTeamAccountSavedWithoutPickingKeepsItsTeams() {
		login("13800000000", "u-1");
		inCompany("13800000000", "c-1", "1");
		// isSystem 3 with teamIds and no team picked: the stored team ids must still be sent.
		com.telvalor.bean.UinServiceAccount account = com.alibaba.fastjson.JSON.parseObject("{\"id\":\"a-1\",\"serviceName\":\"小助手\","
				+ "\"serviceType\":\"5\",\"isSystem\":3,\"teamIds\":\"4,9\"}", com.telvalor.bean.UinServiceAccount.class);
		CreateCustomServiceAccountActivity a = open(CreateCustomServiceAccountActivity.class,
				intent(CreateCustomServiceAccountActivity.class).putExtra("entity", account));
		answer("service/saveServiceAccount.do", ok(null, "[]"));
		menu(a, R.id.action_save);
		Map<String, String> sent = form(request("service/saveServiceAccount.do"));
		assertEquals("3", sent.get("isSystem"));
		assertEquals("4,9", sent.get("teamIds"));
	}
}
