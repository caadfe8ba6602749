/*
 * Tests the interview settings list. It loads getResumeBindMatterList for the current organisation
 * page by page and shows each flow's matterName and memberNames. Its floating button opens
 * CreateBindMatterActivity, and it adds page 2 after a full page of 10.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** Interview settings (resume library header "面试设置"): the flows bound to positions; the button creates one. */
public class ResumeBindMatterActivtyTest extends ListTestBase {

	@Test
	public void theBoundFlowsAreListedAndANewOneCanBeSetUp() {
		login("13800000000", "u1");
		inCompany("13800000000", "7", "1");
		answer("flow/getResumeBindMatterList.do", ok(null, "[{\"id\":1,\"postionName\":\"前端工程师\",\"matterName\":\"技术面试\",\"memberNames\":\"王五,李四\"}]"));
		ResumeBindMatterActivty a = open(ResumeBindMatterActivty.class, intent(ResumeBindMatterActivty.class).putExtra("isSeleted", false));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// An empty list also shows one item, the empty view. So the wait also requires row 0 not
		// to be of the EMPTY_VIEW type.
		waitFor(() -> lv.getAdapter().getItemCount() == 1 && lv.getAdapter().getItemViewType(0) != com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW);
		Map<String, String> asked = form(request("flow/getResumeBindMatterList.do"));
		assertEquals("7", asked.get("companyId"));
		assertEquals("1", asked.get("page"));
		later();
		assertEquals("技术面试", ((TextView) row(lv, 0, R.id.matter_typeTv)).getText().toString());
		assertEquals("王五,李四", ((TextView) row(lv, 0, R.id.memberTv)).getText().toString());

		click(a, R.id.fab_button_group);
		assertEquals(CreateBindMatterActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Flows with ids from from+1 onward and matching names. For example, flows(10, 3) gives ids 11
	 * to 13, named 流程11 to 流程13.
	 */
	private static String flows(int from, int count) {
		StringBuilder b = new StringBuilder("[");
		for (int i = from; i < from + count; i++) {
			b.append(i == from ? "" : ",").append("{\"id\":").append(i + 1).append(",\"matterName\":\"流程").append(i + 1).append("\"}");
		}
		return b.append("]").toString();
	}

	@Test
	public void aFullPageLetsTheNextPageBeAddedOnScrollingDown() {
		login("13800000000", "u1");
		inCompany("13800000000", "7", "1");
		answer("flow/getResumeBindMatterList.do", ok(null, flows(0, 10)));
		ResumeBindMatterActivty a = open(ResumeBindMatterActivty.class, intent(ResumeBindMatterActivty.class).putExtra("isSeleted", false));
		later();
		RecyclerView lv = a.findViewById(R.id.lv);
		// Here the screen sends two list requests on opening, so both are awaited before the data
		// size is checked.
		waitFor(() -> requests.stream().filter(r -> r.getPath().contains("getResumeBindMatterList")).count() == 2);
		later();
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().size() == 10);
		answer("flow/getResumeBindMatterList.do", ok(null, flows(10, 3)));
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		later();
		waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) lv.getAdapter()).getData().size() == 13);
		// The request that added the extra rows asked for page 2.
		assertEquals("2", form(last("flow/getResumeBindMatterList.do")).get("page"));
	}
}
