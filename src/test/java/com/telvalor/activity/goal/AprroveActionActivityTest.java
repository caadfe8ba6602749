/*
 * Checks approving a matter with a remark. Opened with isAgree 1, the page hides its refuse
 * button. Applying sends the matter id, isAgree and the typed text as remark, then shows the
 * server's message and finishes.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class AprroveActionActivityTest extends SliceTestBase {

	@Test
	public void aMatterIsApprovedWithAnOpinion() {
		signIn();
		answer("schedule/setMatterIsAgree.do", "{\"result\":\"000\",\"resultInfo\":\"审批成功\"}");
		// as the matter page's "同意" opens it
		AprroveActionActivity a = open(AprroveActionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AprroveActionActivity.class).putExtra("type", "3").putExtra("positionId", "m1").putExtra("matterId", "m1")
				.putExtra("isAgree", "1").putExtra("models", "[]"));
		assertEquals(View.GONE, a.findViewById(R.id.refuseBtn).getVisibility());
		((EditText) a.findViewById(R.id.contentEt)).setText("同意采购");
		click(a, R.id.applyBtn);

		Map<String, String> sent = form(request("schedule/setMatterIsAgree.do"));
		// positionId and matterId both hold m1 here, so this check alone cannot tell which extra
		// the id is taken from.
		assertEquals("m1", sent.get("id"));
		assertEquals("1", sent.get("isAgree"));
		assertEquals("同意采购", sent.get("remark"));
		waitFor(() -> "审批成功".equals(toast()));
		waitFor(a::isFinishing);
	}
}
