/*
 * Drives the service-setup screen through its dialogs, pickers and package list, then parses the
 * JSON body it saves. The first test fills in one package and checks every field that reaches the
 * save request. The second test adds, deletes and re-adds package rows, and checks that the
 * surviving names keep their order.
 */
package com.telvalor.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;

public class CreateServiceMarketModelActivityTest extends CompanySliceBase {

	@Test
	public void aServiceIsConfiguredWithAPackageAndSaved() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		// The current store is read from a preference keyed by the logged-in phone number, and the
		// save body must carry this value as storeId "s5".
		MyApplication.getInstance().getSP().edit().putString("13800000001_current_store_id", "s5").commit();
		answer("publish/saveOrUpdateServiceConfig.do", ok(null, "[]"));
		CreateServiceMarketModelActivity a = open(CreateServiceMarketModelActivity.class);
		RecyclerView list = a.findViewById(R.id.recyclerView);
		type(a, R.id.service_nameTv, "上门保洁");

		a.findViewById(R.id.service_openTv).performClick();
		// Confirming the visibility dialog's default choice shows "对外服务", and the body later sends
		// isPublic as "0".
		pick("确定");
		assertEquals("对外服务", text(a, R.id.service_openTv));
		a.findViewById(R.id.service_typeTv).performClick();
		UinServiceProduct saas = new UinServiceProduct();
		saas.setId("p3");
		saas.setName("保洁系统");
		ArrayList<UinServiceProduct> products = new ArrayList<>();
		products.add(saas);
		// The product pick comes back under request code 1001 as a "list" extra, and its first
		// item's id "p3" becomes serviceId.
		result(a, 1001, new Intent().putExtra("list", products));

		tap(list, 0, R.id.pay_typeTv);
		pick("确定");
		tap(list, 0, R.id.service_teamTv);
		// The intent is only peeked, not consumed, so it can be copied into the result that
		// follows.
		Intent teams = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(MyTeamAcitivity.class.getName(), teams.getComponent().getClassName());
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("3");
		team.setTeamName("市场团队");
		ArrayList<UinCompanyTeam> picked = new ArrayList<>();
		picked.add(team);
		// The team pick reuses request code 1001; copying the started intent keeps its component,
		// and team id "3" ends up as the package's teamId.
		result(a, 1001, new Intent(teams).putExtra("list", picked));
		menu(a.getToolbar(), R.id.action_save);

		// The save request's body is JSON, not a form, so it is parsed whole before its fields are
		// read.
		JSONObject sent = JSON.parseObject(request("publish/saveOrUpdateServiceConfig.do").getBody().readUtf8());
		assertEquals("上门保洁", sent.getString("name"));
		assertEquals("0", sent.getString("isPublic"));
		assertEquals("p3", sent.getString("serviceId"));
		assertEquals("55", sent.getString("companyId"));
		assertEquals("s5", sent.getString("storeId"));
		assertEquals("u1", sent.getString("userId"));
		assertEquals("N", sent.getString("isHome"));
		// Only the first package row exists here, so index 0 holds the pay mode and team set
		// above.
		JSONObject pack = sent.getJSONArray("packageList").getJSONObject(0);
		assertEquals("免费", pack.getString("payMode"));
		assertEquals("3", pack.getString("teamId"));
		waitFor(a::isFinishing);
	}

	@Test
	public void aPackageAddedAfterADeletionLeavesTheOthersNamesAlone() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("publish/saveOrUpdateServiceConfig.do", ok(null, "[]"));
		CreateServiceMarketModelActivity a = open(CreateServiceMarketModelActivity.class);
		RecyclerView list = a.findViewById(R.id.recyclerView);
		// The first child of the adapter's footer is the row that adds a package each time it is
		// clicked.
		android.view.View addRow = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().getChildAt(0);
		// One row is there from the start, so two clicks make rows 0, 1 and 2 for the three names
		// below.
		addRow.performClick();
		addRow.performClick();
		((android.widget.TextView) row(list, 0).findViewById(R.id.service_nameTv)).setText("甲");
		((android.widget.TextView) row(list, 1).findViewById(R.id.service_nameTv)).setText("乙");
		((android.widget.TextView) row(list, 2).findViewById(R.id.service_nameTv)).setText("丙");
		// Deleting row 1 drops "乙"; rows then run "甲", "丙".
		tap(list, 1, R.id.deletBtn);
		addRow.performClick();
		// Fetching row 2 confirms the re-added row exists before saving, giving three packages in
		// all.
		row(list, 2);
		menu(a.getToolbar(), R.id.action_save);

		JSONObject sent = JSON.parseObject(request("publish/saveOrUpdateServiceConfig.do").getBody().readUtf8());
		// Three rows are sent: "甲" at 0, "丙" moved up to 1, and the new blank row at 2.
		assertEquals(3, sent.getJSONArray("packageList").size());
		assertEquals("甲", sent.getJSONArray("packageList").getJSONObject(0).getString("name"));
		assertEquals("丙", sent.getJSONArray("packageList").getJSONObject(1).getString("name"));
	}
}
