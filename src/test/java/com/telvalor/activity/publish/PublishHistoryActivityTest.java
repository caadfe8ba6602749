/*
 * Covers the publish history screen: the first page request carries the signed-in user and
 * company, a row's edit button opens the command-publish editor, which fetches the article detail
 * by id and fills its fields, and a load-more request asks for the next page number and appends
 * its rows.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class PublishHistoryActivityTest extends SocialTestBase {

	@Test
	public void aPublishedArticleOpensInTheEditorFilledFromTheServer() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("publish/radioList.do", ok(null, "[" + PublishSendAcitityTest.ARTICLE + "]"));
		// The list reuses the stored-article JSON from the send test, while the detail reply is
		// written out by hand with its record under "uinRadio".
		answer("publish/mobRadioDetail.do", "{\"result\":\"000\",\"uinRadio\":{\"id\":\"r-1\",\"title\":\"春季新品\",\"author\":\"张三\",\"type\":\"2\",\"icon\":\"\"}}");
		PublishHistoryActivity a = open(PublishHistoryActivity.class);
		Map<String, String> asked = form(request("publish/radioList.do"));
		assertEquals("13800000001", asked.get("userName"));
		assertEquals("c-1", asked.get("companyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("春季新品"));

		tap(list, 0, R.id.editBtn);
		Intent edit = nextStarted();
		assertEquals(CreateCommandPublishActivity.class.getName(), edit.getComponent().getClassName());
		CreateCommandPublishActivity e = open(CreateCommandPublishActivity.class, edit);
		assertEquals("r-1", form(request("publish/mobRadioDetail.do")).get("id"));
		// The author is polled because the field is filled from the detail reply, not from the
		// intent.
		waitFor(() -> "张三".equals(((EditText) e.findViewById(R.id.authorEt)).getText().toString()));
		assertEquals("春季新品", ((EditText) e.findViewById(R.id.titleTv)).getText().toString());
	}

	@Test
	public void theNextPageIsAskedForAndAddedBelowTheFirst() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		StringBuilder page1 = new StringBuilder("[");
		// Ten articles with ids r-0 through r-9 and distinct titles make up the first page.
		for (int i = 0; i < 10; i++) {
			page1.append(i == 0 ? "" : ",").append(PublishSendAcitityTest.ARTICLE.replace("r-1", "r-" + i).replace("春季新品", "文章" + i));
		}
		answer("publish/radioList.do", ok(null, page1 + "]"));
		PublishHistoryActivity a = open(PublishHistoryActivity.class);
		BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.lv)).getAdapter();
		assertEquals("1", form(request("publish/radioList.do")).get("page"));
		waitFor(() -> adapter.getData().size() == 10);

		// Clearing the log means the lookup below finds the load-more request and not the first
		// page's.
		requests.clear();
		answer("publish/radioList.do", ok(null, "[" + PublishSendAcitityTest.ARTICLE.replace("r-1", "r-10") + "]"));
		a.onLoadMoreRequested();
		later(600);
		assertEquals("2", form(request("publish/radioList.do")).get("page"));
		waitFor(() -> adapter.getData().size() == 11);
	}
}
