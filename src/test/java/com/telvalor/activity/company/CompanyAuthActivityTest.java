/*
 * Tests the organization certification hub. The isApprove value fetched from searchCompanyInfo
 * decides the button's text and whether it is enabled. Each of the three step cards opens a step
 * screen carrying the organization. Before the steps are done, submitting only shows a toast;
 * after all three report back, it posts createCompany with isApprove 1 and the screen closes.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.Map;

public class CompanyAuthActivityTest extends CompanySliceBase {

	/**
	 * Builds a searchCompanyInfo reply. The steps argument is raw JSON spliced in right after
	 * isApprove, so it must be empty or begin with a comma.
	 */
	private static String company(String isApprove, String steps) {
		return "{\"result\":\"000\",\"company\":{\"companyId\":\"55\",\"companyName\":\"测试科技\",\"isApprove\":\"" + isApprove + "\"" + steps + "}}";
	}

	private CompanyAuthActivity open() {
		UinCompany entity = new UinCompany();
		entity.setCompanyId("55");
		entity.setIsApprove("0");
		return open(CompanyAuthActivity.class, intent(CompanyAuthActivity.class).putExtra("id", "55").putExtra("name", "测试科技").putExtra("entity", entity));
	}

	@Test
	public void theOrganizationIsSentForReviewOnceTheThreeStepsAreDone() {
		login("13800000001", "u1");
		answer("company/searchCompanyInfo.shtml", company("0", ""));
		CompanyAuthActivity a = open();
		waitFor(() -> "开始认证".equals(text(a, R.id.authBtn)));
		click(a, R.id.authBtn);
		assertEquals("请完整认证信息", toast());

		// Each pair is a step card and the check icon that must turn visible once that step's
		// screen returns result 1001 with no data.
		for (int[] step : new int[][]{{R.id.cardView, R.id.step1Iv}, {R.id.cardView2, R.id.step2Iv}, {R.id.cardView3, R.id.step3Iv}}) {
			click(a, step[0]);
			later(300);
			Intent stepScreen = shadowOf(a).peekNextStartedActivityForResult().intent;
			assertEquals("55", ((UinCompany) stepScreen.getSerializableExtra("entity")).getCompanyId());
			result(a, 1001, null);
			assertEquals(View.VISIBLE, a.findViewById(step[1]).getVisibility());
		}
		answer("company/createCompany.shtml", fail("000", "提交成功"));
		click(a, R.id.authBtn);
		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("测试科技", sent.get("companyName"));
		assertEquals("1", sent.get("isApprove"));
		waitFor(a::isFinishing);
	}

	@Test
	public void theStoredStateDecidesWhatTheButtonOffers() {
		login("13800000001", "u1");
		String steps = ",\"authCompanyName\":\"测试科技有限公司\",\"businessLicense\":\"lic.png\",\"delegateLogo\":\"letter.png\"";
		// With isApprove 1 and all three step fields stored, the button reads 认证中, is disabled,
		// and the third check shows. With isApprove 3, it reads 重新提交 and is enabled.
		answer("company/searchCompanyInfo.shtml", company("1", steps));
		CompanyAuthActivity pending = open();
		waitFor(() -> "认证中".equals(text(pending, R.id.authBtn)));
		assertFalse(pending.findViewById(R.id.authBtn).isEnabled());
		assertEquals(View.VISIBLE, pending.findViewById(R.id.step3Iv).getVisibility());

		answer("company/searchCompanyInfo.shtml", company("3", steps));
		CompanyAuthActivity refused = open();
		waitFor(() -> "重新提交".equals(text(refused, R.id.authBtn)));
		assertTrue(((Button) refused.findViewById(R.id.authBtn)).isEnabled());
	}
}
