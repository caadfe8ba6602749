/*
 * Tests the delivery address list and its add and edit form. Each test opens the list, which loads
 * one saved default address. It then adds an address through the region picker, edits the swiped
 * row, or deletes that row after confirming. Saves and deletes are checked by reading the form
 * fields posted to the server.
 */
package com.telvalor.activity.main.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

public class AddressMgrActivityTest extends ListTestBase {

	/**
	 * One address flagged isDefault "1"; editing it must keep that flag.
	 */
	private static final String ONE = "[{\"id\":\"ad-1\",\"nickName\":\"王五\",\"mobile\":\"13900000000\",\"province\":\"江苏省\","
			+ "\"city\":\"南京市\",\"district\":\"鼓楼区\",\"address\":\"中山路1号\",\"zipCode\":\"210000\",\"isDefault\":\"1\"}]";

	@Before
	public void signIn() {
		login("13800000000");
		answer("user/getUserReceiverAddressList.do", ok("null", ONE));
		answer("user/saveUserReceiverAddress.do", ok("null", "[]"));
	}

	/**
	 * Counts the address list requests recorded so far, so a test can tell that the list has
	 * loaded again.
	 */
	private long loads() {
		return requests.stream().filter(r -> r.getPath().endsWith("user/getUserReceiverAddressList.do")).count();
	}

	private AddressMgrActivity openList() {
		AddressMgrActivity list = open(AddressMgrActivity.class);
		RecyclerView rv = list.findViewById(R.id.lv);
		// Waits on the adapter's data rather than on laid-out rows.
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
		return list;
	}

	@Test
	public void aNewAddressWithAPickedRegionIsSavedAndTheListReloads() {
		AddressMgrActivity list = openList();
		click(list, R.id.fab_button_group);
		CreateAddressMgrActivity form = open(CreateAddressMgrActivity.class, nextStarted());
		UiTaps.menu(form, R.id.action_save);
		assertEquals("请输入名称", toast());
		((EditText) form.findViewById(R.id.nameTv)).setText("赵六");
		((EditText) form.findViewById(R.id.mobileTv)).setText("13700000000");
		// the region list loads in the background; the picker opens once it has
		Dialog[] picker = new Dialog[1];
		// The tap is repeated on every poll, because a tap made before the regions have loaded
		// shows no picker.
		waitFor(() -> {
			click(form, R.id.cityTv);
			picker[0] = dialog();
			return picker[0] != null && picker[0].isShowing();
		});
		// Confirms the picker's initial selection; the field then shows province, city and
		// district run together with no spaces.
		UiTaps.tapInDialog("确定");
		assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.cityTv)).getText().toString());
		((EditText) form.findViewById(R.id.addressTv)).setText("长安街1号");
		UiTaps.menu(form, R.id.action_save);
		Map<String, String> sent = form(request("user/saveUserReceiverAddress.do"));
		assertEquals("赵六", sent.get("nickName"));
		assertEquals("13700000000", sent.get("mobile"));
		// Province and district are posted as separate fields rather than as the text shown.
		assertEquals("北京市", sent.get("province"));
		assertEquals("东城区", sent.get("district"));
		assertEquals("长安街1号", sent.get("address"));
		// A new address is posted as not default.
		assertEquals("0", sent.get("isDefault"));
		waitFor(form::isFinishing);
		// The save makes the list load a second time.
		waitFor(() -> loads() == 2);
	}

	@Test
	public void aSwipedRowIsEdited() {
		AddressMgrActivity list = openList();
		RecyclerView rv = list.findViewById(R.id.lv);
		swipeLeft(rv, 0);
		tap(rv, 0, R.id.tv_item_bgaswipe_edit);
		Intent edit = nextStarted();
		CreateAddressMgrActivity form = open(CreateAddressMgrActivity.class, edit);
		// The edit form shows the row's region joined with spaces, unlike the text the picker
		// writes.
		assertEquals("江苏省 南京市 鼓楼区", ((TextView) form.findViewById(R.id.cityTv)).getText().toString());
		((EditText) form.findViewById(R.id.addressTv)).setText("中山路2号");
		UiTaps.menu(form, R.id.action_save);
		Map<String, String> sent = form(request("user/saveUserReceiverAddress.do"));
		assertEquals("ad-1", sent.get("id"));
		assertEquals("南京市", sent.get("city"));
		assertEquals("中山路2号", sent.get("address"));
		// Fields left untouched, such as city and the default flag, are posted back unchanged
		// together with the row's id.
		assertEquals("1", sent.get("isDefault"));
	}

	@Test
	public void aSwipedRowIsDeletedAfterConfirming() {
		AddressMgrActivity list = openList();
		RecyclerView rv = list.findViewById(R.id.lv);
		answer("user/deleteUserReceiverAddress.do", ok("null", "[]"));
		swipeLeft(rv, 0);
		tap(rv, 0, R.id.tv_item_bgaswipe_delete);
		// Deleting asks for confirmation first; the row's id is then posted as addressId.
		UiTaps.tapInDialog("确定");
		assertEquals("ad-1", form(request("user/deleteUserReceiverAddress.do")).get("addressId"));
	}
}
