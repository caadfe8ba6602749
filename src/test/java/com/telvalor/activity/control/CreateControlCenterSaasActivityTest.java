/*
 * Tests the SaaS service form. It covers publishing a service on a third-party market, showing and
 * deleting an existing service, the isSystem value an organization admin's save gets, and the
 * refusal when a member edits a built-in service. Each test opens the screen with extras or an
 * entity, goes through its dialogs and child screens by hand, and checks either the request's form
 * fields or that no request went out.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

public class CreateControlCenterSaasActivityTest extends ControlTestBase {

	@Test
	public void aServiceOfferedOnAThirdPartyMarketIsPublishedWithItsPriceAndMarket() {
		login("13800000000");
		answer("publish/serveCreateSave.do", done("ok"));
		CreateControlCenterSaasActivity a = open(CreateControlCenterSaasActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterSaasActivity.class).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("代驾");
		((EditText) a.findViewById(R.id.costEt)).setText("99.5");
		((EditText) a.findViewById(R.id.numEt)).setText("10");
		((EditText) a.findViewById(R.id.serviceAgreement)).setText("按次计费");
		click(a, R.id.create_saas_entryTv);
		// Choosing this entry in the dialog makes the market field usable. The choice is sent as
		// enter.
		tapInDialog("第三方服务市场");
		click(a, R.id.san_entryTv);
		ShadowActivity.IntentForResult market = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ServiceListActivity.class.getName(), market.intent.getComponent().getClassName());
		// The screen passes the list of markets to choose from as parcelables under "list". There
		// are three of them, and the second is the one picked below.
		ArrayList<SysMobileMenu> offered = market.intent.getParcelableArrayListExtra("list");
		assertEquals(3, offered.size());
		assertEquals("猪八戒", offered.get(1).getName());
		// The market list answers with result code 1500 and the chosen name under "name".
		shadowOf(a).receiveResult(market.intent, 1500, new Intent().putExtra("name", "猪八戒"));
		idle();
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("publish/serveCreateSave.do"));
		assertEquals("代驾", sent.get("name"));
		// Price and amount are sent as the text typed, so "99.5" stays as it is.
		assertEquals("99.5", sent.get("price"));
		assertEquals("10", sent.get("num"));
		assertEquals("第三方服务市场", sent.get("enter"));
		assertEquals("猪八戒", sent.get("enterMarket"));
		assertEquals("按次计费", sent.get("serviceAgreement"));
		assertEquals("1", sent.get("isSystem"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void theEditScreenShowsThePriceAndAmountAndDeletesTheService() {
		login("13800000000");
		company("13800000000", "c1", "3");
		UinServiceProduct service = JSON.parseObject("{\"id\":\"s1\",\"name\":\"代驾\",\"isSystem\":2,\"price\":1,\"num\":1,"
				+ "\"createUser\":{\"mobile\":\"13800000000\"}}", UinServiceProduct.class);
		CreateControlCenterSaasActivity a = open(CreateControlCenterSaasActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterSaasActivity.class).putExtra("entity", service).putExtra("type", true));
		// An entity price of 1 is shown as "1", not "1.0".
		assertEquals("1", ((EditText) a.findViewById(R.id.costEt)).getText().toString());
		assertEquals("1", ((EditText) a.findViewById(R.id.numEt)).getText().toString());
		click(a, R.id.deleteBtn);
		tapInDialog("确定");
		// Deleting goes to the publish delete endpoint with the service id. The flowProduct
		// endpoint gets no call.
		assertEquals("s1", form(request("publish/deleteServe.do")).get("id"));
		assertEquals(0, requestsTo("flowProduct/delete.do"));
	}

	@Test
	public void aServiceSavedByTheOrganizationAdminIsSharedWithinTheService() {
		login("13800000000");
		company("13800000000", "c1", "1");
		// The per-account flag for the current company is stored under a key prefixed with the
		// account name. Setting it to 1 is what changes isSystem.
		com.yc.everydaymeeting.MyApplication.getInstance().getSP().edit().putInt("13800000000_current_company_is_default", 1).commit();
		answer("publish/serveCreateSave.do", done("ok"));
		CreateControlCenterSaasActivity a = open(CreateControlCenterSaasActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterSaasActivity.class).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("代驾");
		((EditText) a.findViewById(R.id.costEt)).setText("99.5");
		((EditText) a.findViewById(R.id.numEt)).setText("10");
		menu(a.getToolbar(), R.id.action_save);

		// With that flag set, the save sends isSystem "4" in place of the "1" given as an extra.
		assertEquals("4", form(request("publish/serveCreateSave.do")).get("isSystem"));
	}

	@Test
	public void aMemberCannotSaveHisOwnBuiltInService() {
		login("13800000000");
		company("13800000000", "c1", "3");
		// The entity has isSystem 4 and was created by the logged-in account, so a save opened
		// from it is refused.
		UinServiceProduct service = JSON.parseObject("{\"id\":\"s1\",\"name\":\"代驾\",\"isSystem\":4,\"price\":1,\"num\":1,"
				+ "\"createUser\":{\"mobile\":\"13800000000\"}}", UinServiceProduct.class);
		CreateControlCenterSaasActivity a = open(CreateControlCenterSaasActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterSaasActivity.class).putExtra("entity", service).putExtra("type", true));
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("系统内置服务，你没有权限修改", toast());
		// later gives any queued save time to go out, so the zero count shows that the refusal
		// stopped the request.
		later(500);
		assertEquals(0, requestsTo("publish/serveCreateSave.do"));
	}
}
