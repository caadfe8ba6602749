/*
 * Serves two applicants for user u-1: u-2 is still open (state "0") and u-3 is already refused
 * (state "2"). The test then checks how the refused row looks. It also checks that agreeing to u-2
 * sends state "1", shows the server's resultInfo as a toast and loads the list again.
 */
package com.yc.everydaymeeting.quanzi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import org.junit.Test;

import java.util.Map;


public class WorkExperienceApplyListActivityTest extends AppTestBase {

	@Test
	public void anOpenRequestIsAgreedAndTheListReloads() {
		SysUserModel user = login("13800000000");
		user.setId("u-1");
		// Writing the user back and clearing the cached login makes the screen read id u-1, which
		// the userId assertions rely on.
		MyApplication.getInstance().getSP().edit().putString("user", JSON.toJSONString(user)).commit();
		LoginInformation.getInstance().setUser(null);
		answer(MyURL.kApplySecretList, ok("null", "[{\"currentId\":\"u-2\",\"nickName\":\"小李\",\"state\":\"0\"},"
				+ "{\"currentId\":\"u-3\",\"nickName\":\"小赵\",\"state\":\"2\"}]"));
		answer(MyURL.kRefuseOragreeSecret, "{\"result\":\"000\",\"resultInfo\":\"已同意\"}");
		WorkExperienceApplyListActivity a = open(WorkExperienceApplyListActivity.class);
		assertEquals("u-1", form(request(MyURL.kApplySecretList)).get("userId"));
		ListView list = a.findViewById(R.id.listview);
		// Rows arrive asynchronously after the answered request.
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Row 1 is u-3; a null recycled view makes the adapter build a fresh row.
		View refused = list.getAdapter().getView(1, null, list);
		assertEquals("已拒绝", ((Button) refused.findViewById(R.id.addBtn)).getText().toString());
		assertEquals(View.GONE, refused.findViewById(R.id.refuseBtn).getVisibility());

		list.getAdapter().getView(0, null, list).findViewById(R.id.addBtn).performClick();
		Map<String, String> sent = form(request(MyURL.kRefuseOragreeSecret));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("u-2", sent.get("currentId"));
		assertEquals("1", sent.get("state"));
		waitFor(() -> "已同意".equals(toast()));
		// A second call to the list endpoint is the reload after agreeing.
		waitFor(() -> requests.stream().filter(r -> r.getPath().endsWith(MyURL.kApplySecretList)).count() == 2);
	}
}
