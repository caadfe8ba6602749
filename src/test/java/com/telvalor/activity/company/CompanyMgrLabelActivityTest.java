/*
 * Checks label editing on the organization labels screen. Labels come from the passed
 * organization, a typed label is added on Done, and tapping a label removes it. Saving posts the
 * remaining labels together with the organization through createCompany.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;

import java.util.Map;

public class CompanyMgrLabelActivityTest extends CompanySliceBase {

	@Test
	public void labelsAreAddedRemovedAndSavedWithTheOrganization() {
		login("13800000001", "u1");
		answer("company/createCompany.shtml", fail("000", "保存成功"));
		UinCompany company = new UinCompany();
		company.setCompanyId("55");
		company.setCompanyName("测试科技");
		company.setCompanyLabels("软件,咨询");
		CompanyMgrLabelActivity a = open(CompanyMgrLabelActivity.class, intent(CompanyMgrLabelActivity.class).putExtra("entity", company));
		EditText input = a.findViewById(R.id.editText);
		input.setText("培训");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		withText(a.findViewById(R.id.addLayout), "软件").performClick();
		// The first tap leaves a view reading 软件x, and tapping that view as well is what drops 软件
		// from the sent labels.
		withText(a.findViewById(R.id.addLayout), "软件x").performClick();
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("company/createCompany.shtml"));
		assertEquals("55", sent.get("companyId"));
		assertEquals("测试科技", sent.get("companyName"));
		// Worked through: 软件,咨询 plus 培训 minus 软件 gives 咨询,培训, which keeps the old labels first and
		// then the added one.
		assertEquals("咨询,培训", sent.get("companyLabels"));
		waitFor(a::isFinishing);
	}
}
