package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.Map;

public class CompanyAuthStep2ActivityTest extends CompanySliceBase {

	@Test
	public void theUploadedLicenceIsSavedWithTheRegistration() {
		login("13800000001", "u1");
		answer("company/createCompany.shtml", fail("000", "保存成功"));
		UinCompany company = new UinCompany();
		company.setCompanyId("55");
		company.setCompanyName("测试科技");
		company.setIsApprove("0");
		CompanyAuthStep2Activity a = open(CompanyAuthStep2Activity.class, intent(CompanyAuthStep2Activity.class).putExtra("entity", company));
		type(a, R.id.create_auth_accountEt, "91110000");
		type(a, R.id.create_auth_moneyEt, "100万");
		menu(a.getToolbar(), R.id.action_save);
		later(10);
		assertEquals("请上传营业执照", toast());

		click(a, R.id.uploadBtn);
		pickPhoto(a, "http://files.example/licence.png");
		request("ftp/uploadFiles.do");
		waitFor(() -> "http://files.example/licence.png".equals(a.findViewById(R.id.logo).getTag()));
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("91110000", sent.get("companyCode"));
		assertEquals("100万", sent.get("regMoney"));
		assertEquals("http://files.example/licence.png", sent.get("businessLicense"));
		waitFor(a::isFinishing);
	}
}
