/*
 * Checks that a professor search retyped while the earlier reply is still delayed leaves a single
 * copy of the first page.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class FindProfessorFragmentTest extends SocialTestBase {

	@Test
	public void aNameTypedWhileTheLastSearchIsAnsweredShowsItsFirstPageOnlyOnce() {
		me("13800000001", "u-1");
		answer("uinServer/getListConfig.do", ok(null, "[{\"id\":1,\"name\":\"教育\"}]"));
		answer("order/searchProfessorNew.shtml", ok(null, "[{\"id\":1,\"name\":\"张教授\"},{\"id\":2,\"name\":\"李教授\"}]"));
		countRequests();
		FindProfessorActivity a = open(FindProfessorActivity.class);
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);

		// the first search is on its way on a slow network when the next letter is typed
		answerDelay = 300;
		((EditText) a.findViewById(R.id.query)).setText("教");
		later(600);
		((EditText) a.findViewById(R.id.query)).setText("教授");
		later(600);
		answerDelay = 0;
		quiet();
		// Both searches receive the same two-professor reply. A count of 2 means one page is
		// shown; 4 would mean both replies were appended.
		assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
	}
}
