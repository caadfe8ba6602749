/*
 * Tests the service list screen. Both the scope picked in a popup and the name typed in the query
 * box end up in the same command/mobileServiceList.do request.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ControlCenterSaasActivityTest extends ControlTestBase {

	@Test
	public void servicesAreListedByTheNameTypedAndTheScopePicked() {
		login("13800000000");
		answer("command/mobileServiceList.do", ok(null, "[]"));
		ControlCenterSaasActivity a = open(ControlCenterSaasActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterSaasActivity.class).putExtra("id", "0"));
		later(600);
		// Consumes the initial load and clears the record, so the assertions below only see the
		// request made after both choices.
		request("command/mobileServiceList.do");
		requests.clear();
		click(a, R.id.selectTv);
		// The popup choice 不公开 is sent as isSystem 1.
		tapInPopup("不公开");
		((EditText) a.findViewById(R.id.query)).setText("代驾");
		// Lets the clock run so the search, which is not sent at once after typing, is sent.
		later(600);
		Map<String, String> sent = form(request("command/mobileServiceList.do"));
		assertEquals("代驾", sent.get("name"));
		assertEquals("1", sent.get("isSystem"));
	}
}
