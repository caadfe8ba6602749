/*
 * A member (role "3") sees the service account they own in the 服务号管理 tab of BaseTabActivity type
 * 11. They delete it through the swipe menu and the confirmation dialog, and the test checks the
 * companyId and accountId sent, the emptied list and the server's toast text.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CustomServiceAccountFragmentTest extends FragmentTestBase {

	@Test
	public void aMemberDeletesTheServiceAccountTheyOwn() {
		// userId is USER, so the signed-in member owns the account and may delete it.
		answer("service/getServiceAccountList.do", ok(null, "[{\"id\":\"s8\",\"serviceName\":\"售后服务号\",\"userId\":\"13800000000\",\"isPublic\":\"0\"}]"));
		// The delete reply is written out in full, because its resultInfo is the text the toast
		// must show.
		answer("service/deleteServiceAccount.do", "{\"result\":\"000\",\"resultInfo\":\"删除成功\",\"model\":{},\"list\":[]}");
		signIn();
		inCompany("c1", "3");
		// the U服 module (BaseTabActivity, type 11)
		BaseTabActivity a = openType(BaseTabActivity.class, 11);
		later(600);
		RecyclerView lv = tab(a, CustomServiceAccountFragment.class, "服务号管理").getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		assertEquals("c1", form(request("service/getServiceAccountList.do")).get("companyId"));
		assertEquals("售后服务号", ((TextView) row(lv, 0).findViewById(R.id.logoname)).getText().toString());

		tap(lv, 0, R.id.tv_item_bgaswipe_delete);
		clickInDialog("确定");
		assertEquals("s8", form(request("service/deleteServiceAccount.do")).get("accountId"));
		waitFor(() -> rows(lv) == 0);
		assertEquals("删除成功", toast());
	}
}
