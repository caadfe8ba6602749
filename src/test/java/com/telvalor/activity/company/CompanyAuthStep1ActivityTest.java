/*
 * Walks step one of certification through its checks in order. After the name is typed, a type is
 * required, then the legal representative's name. Only when every check passes does saving post
 * all five fields to createCompany, and the screen then closes with result 1001.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.Map;

public class CompanyAuthStep1ActivityTest extends CompanySliceBase {

	@Test
	public void theLegalDetailsAreCheckedInOrderAndSaved() {
		login("13800000001", "u1");
		answer("company/createCompany.shtml", fail("000", "保存成功"));
		UinCompany company = new UinCompany();
		company.setCompanyId("55");
		company.setCompanyName("测试科技");
		company.setIsApprove("0");
		CompanyAuthStep1Activity a = open(CompanyAuthStep1Activity.class, intent(CompanyAuthStep1Activity.class).putExtra("entity", company));
		type(a, R.id.create_auth_nameEt, "测试科技有限公司");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请选择类型", waitToast());
		click(a, R.id.create_auth_typeEt);
		pick("企业");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入法人名称", waitToast());
		type(a, R.id.create_auth_frnameEt, "张三");
		type(a, R.id.create_company_IdEt, "110101199001011234");
		// No request has gone out yet, so both refused saves above were stopped on the device
		// before any server call.
		assertTrue(requests.isEmpty());
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("测试科技有限公司", sent.get("authCompanyName"));
		assertEquals("企业", sent.get("authCompanyType"));
		assertEquals("张三", sent.get("realName"));
		assertEquals("110101199001011234", sent.get("idCard"));
		waitFor(a::isFinishing);
		assertEquals(1001, shadowOf(a).getResultCode());
	}

	/**
	 * Waits 10 ms through later before reading the latest toast; it is used after each refused
	 * save.
	 */
	private static String waitToast() {
		later(10);
		return toast();
	}
}
