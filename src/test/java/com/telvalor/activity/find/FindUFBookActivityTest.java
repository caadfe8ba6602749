/*
 * Checks that picking a service account from the title dialog asks for that account's customers.
 * After the account list loads, choosing 线上店 must send its id s7 together with the user's phone
 * number.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class FindUFBookActivityTest extends SocialTestBase {

	@Test
	public void pickingAServiceAccountAsksForThatAccountsCustomers() {
		me("13800000001", "u-1");
		answer("service/getMyServiceAccountList.do", ok(null, "[{\"id\":\"s7\",\"serviceName\":\"线上店\"},{\"id\":\"s8\",\"serviceName\":\"门店\"}]"));
		answer("circle/serviceCustomerList.do", ok(null, "[]"));
		FindUFBookActivity a = open(FindUFBookActivity.class);
		request("service/getMyServiceAccountList.do");
		settle();

		paceTap();
		a.findViewById(R.id.toolbar_title).performClick();
		idle();
		clickInDialog("线上店");
		assertEquals("13800000001", sentWith("circle/serviceCustomerList.do", "serviceAccountId", "s7").get("userName"));
	}
}
