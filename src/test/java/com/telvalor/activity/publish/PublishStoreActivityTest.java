/*
 * Checks the material store list. Its request carries the user, the company and page "1". The edit
 * button opens the market editor with the article's id and classify. The delete button, after
 * confirmation, sends the id to publish/deleteRadioFlag.do and removes the row.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class PublishStoreActivityTest extends SocialTestBase {

	@Test
	public void aStoredArticleOpensInItsEditorAndIsDeletedAfterConfirming() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("publish/radioListMarket.do", ok(null, "[" + PublishSendAcitityTest.ARTICLE + "]"));
		answer("publish/deleteRadioFlag.do", okInfo("ok"));
		PublishStoreActivity a = open(PublishStoreActivity.class);
		Map<String, String> asked = form(request("publish/radioListMarket.do"));
		assertEquals("u-1", asked.get("userId"));
		assertEquals("c-1", asked.get("companyId"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("春季新品"));

		tap(list, 0, R.id.editBtn);
		Intent edit = nextStarted();
		assertEquals(CreateCommandMarketPublishActivity.class.getName(), edit.getComponent().getClassName());
		// The editor receives the id and the classify value as separate string extras.
		assertEquals("r-1", edit.getStringExtra("id"));
		assertEquals("文章", edit.getStringExtra("classify"));

		later(500);
		tap(list, 0, R.id.deleteBtn);
		clickInDialog("确定");
		assertEquals("r-1", form(request("publish/deleteRadioFlag.do")).get("id"));
		waitFor(() -> "删除成功".equals(toast()));
		// After the success toast, the deleted row is gone from the adapter's data.
		assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
	}
}
