/*
 * Exercises the screen listing the user's own big-shot accounts. It loads them by userId and opens
 * the edit screen with the tapped account passed as a serialized entity. A swipe delete, confirmed
 * in a dialog, posts that row's id as accountId. Asking for more rows appends a second page below
 * the first.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UinHigher;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class BigCafeSettingActivityTest extends CompanySliceBase {

	@Test
	public void myBigShotAccountsAreListedEditedAndDeleted() {
		login("13800000001", "u1");
		answer("uinHigher/getUinHighers.do", ok(null, "[{\"id\":31,\"name\":\"张律师\",\"userId\":\"u1\",\"configId\":4},"
				+ "{\"id\":32,\"name\":\"张顾问\",\"userId\":\"u1\",\"configId\":4}]"));
		// The delete reply carries result 000 and the message 删除成功. The row count falling from 2
		// to 1 confirms that the deleted account leaves the list.
		answer("service/deleteServiceAccount.do", fail("000", "删除成功"));
		BigCafeSettingActivity a = open(BigCafeSettingActivity.class);
		assertEquals("u1", form(request("uinHigher/getUinHighers.do")).get("userId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 2);
		assertNotNull(withText(row(list, 0), "张律师"));

		tap(list, 0, R.id.list_itease_layout);
		Intent edit = nextStarted();
		assertEquals(CreateBigCafeSettingActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(Integer.valueOf(31), ((UinHigher) edit.getSerializableExtra("entity")).getId());

		tap(list, 1, R.id.tv_item_bgaswipe_delete);
		pick("确定");
		assertEquals("32", form(request("service/deleteServiceAccount.do")).get("accountId"));
		waitFor(() -> count(list) == 1);
	}

	@Test
	public void theNextPageOfBigShotAccountsIsAddedBelowTheFirst() {
		login("13800000001", "u1");
		// Builds a first page of ten accounts with ids 40 to 49, named 大咖0 to 大咖9.
		StringBuilder page1 = new StringBuilder("[");
		for (int i = 0; i < 10; i++) {
			page1.append(i == 0 ? "" : ",").append("{\"id\":" + (40 + i) + ",\"name\":\"大咖" + i + "\",\"userId\":\"u1\",\"configId\":4}");
		}
		answer("uinHigher/getUinHighers.do", ok(null, page1 + "]"));
		// Only a request whose page field is 2 gets the single extra account, id 50, so the count
		// grows from 10 to 11.
		answerWhen("uinHigher/getUinHighers.do", "page", "2", ok(null, "[{\"id\":50,\"name\":\"大咖10\",\"userId\":\"u1\",\"configId\":4}]"));
		BigCafeSettingActivity a = open(BigCafeSettingActivity.class);
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> count(list) == 10);

		requests.clear();
		// the list reached its end (as a finger's drag to the last row asks)
		a.onLoadMoreRequested();
		later(600);
		assertEquals("2", form(request("uinHigher/getUinHighers.do")).get("page"));
		waitFor(() -> count(list) == 11);
	}
}
