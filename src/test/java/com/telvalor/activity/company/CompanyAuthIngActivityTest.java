/*
 * Checks the certification status screen in the two states it is opened for. Under review
 * (isApprove 1), it hides the edit link and shows the content text. Once certified (isApprove 2),
 * it shows the success title, hides that text, and lets the edit link reopen the certification
 * form for the organization.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CompanyAuthIngActivityTest extends CompanySliceBase {

	/** As the organization's admin page opens it for a certification under review or done. */
	private CompanyAuthIngActivity open(String isApprove) {
		login("13800000001", "u1");
		UinCompany company = new UinCompany();
		company.setCompanyId("55");
		company.setIsApprove(isApprove);
		return open(CompanyAuthIngActivity.class, intent(CompanyAuthIngActivity.class).putExtra("entity", company));
	}

	@Test
	public void underReviewNothingCanBeResubmitted() {
		CompanyAuthIngActivity a = open("1");
		assertEquals(View.GONE, a.findViewById(R.id.editTv).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.contentTv).getVisibility());
	}

	@Test
	public void aCertifiedOrganizationSeesSuccessAndMayResubmit() {
		CompanyAuthIngActivity a = open("2");
		assertEquals("恭喜你，组织认证已成功", text(a, R.id.titleTv));
		assertEquals(View.GONE, a.findViewById(R.id.contentTv).getVisibility());
		click(a, R.id.editTv);
		Intent form = nextStarted();
		assertEquals(CompanyAuthActivity.class.getName(), form.getComponent().getClassName());
		// The id extra is the entity's companyId, since only the entity was passed in.
		assertEquals("55", form.getStringExtra("id"));
	}
}
