/*
 * Checks the comment list opened for a shared matter type. The load names the matter as objectId
 * with objectType 事项 and type 评论. A tap on a nested reply opens the input bar, and sending 同意
 * posts a reply that lands in the parent comment's children. The tests also check that only the
 * user's own comment offers deletion, and that a server refusal keeps the row and shows the
 * server's message. rowData reads the adapter's data list, so the assertions see the beans rather
 * than the rendered views.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.control.CommentActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CommentListFragmentTest extends FragmentTestBase {

	@Test
	public void aCommentOnASharedMatterTypeIsRepliedToAndMyOwnIsDeleted() {
		// c1 by 小李 carries one child reply, r1 by 小张; c2 is written by USER and is the only row
		// expected to offer deletion.
		answer("commandStar/getStarDetailList.do", ok(null, "["
				+ "{\"id\":\"c1\",\"content\":\"很实用\",\"fromUser\":{\"mobile\":\"13900000000\",\"nickName\":\"小李\"},"
				+ "\"chilerenList\":[{\"id\":\"r1\",\"content\":\"谢谢\",\"fromUser\":{\"mobile\":\"13700000000\",\"nickName\":\"小张\"}}]},"
				+ "{\"id\":\"c2\",\"content\":\"我的看法\",\"fromUser\":{\"mobile\":\"" + USER + "\",\"nickName\":\"我\"}}]"));
		// The save reply's model is the new child r2, which the list is expected to append under
		// c1, taking its children from one to two.
		answer("commandStar/saveStarDetail.do", ok("{\"id\":\"r2\",\"content\":\"同意\",\"fromUser\":{\"mobile\":\"" + USER + "\",\"nickName\":\"我\"}}", "[]"));
		answer("commandStar/deleteStarDetail.do", ok(null, "[]"));
		signIn();
		UinFlowMatter matter = JSON.parseObject("{\"id\":\"m1\",\"matterName\":\"采购申请\",\"commentCount\":2}", UinFlowMatter.class);
		// as a shared matter type's search screen opens its comments
		CommentActivity a = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("id", "m1").putExtra("type", "事项").putExtra("entity", matter).putExtra("index", 2));
		Map<String, String> load = form(request("commandStar/getStarDetailList.do"));
		assertEquals("评论", load.get("type"));
		assertEquals("m1", load.get("objectId"));
		assertEquals("事项", load.get("objectType"));
		CommentListFragment f = find(a, CommentListFragment.class);
		RecyclerView list = f.getView().findViewById(R.id.lv);
		waitFor(() -> rows(list) == 2);

		// a reply to 小张's answer under 小李's comment
		((ViewGroup) row(list, 0).findViewById(R.id.commentList)).getChildAt(0).performClick();
		idle();
		assertEquals(View.VISIBLE, f.getView().findViewById(R.id.editTextBodyLl).getVisibility());
		((EditText) f.getView().findViewById(R.id.circleEt)).setText("同意");
		f.getView().findViewById(R.id.sendIv).performClick();
		Map<String, String> reply = form(request("commandStar/saveStarDetail.do"));
		assertEquals("c1", reply.get("parentId"));
		assertEquals("13700000000", reply.get("toUserName"));
		assertEquals("同意", reply.get("content"));
		assertEquals("1", reply.get("isFirstComment"));
		waitFor(() -> ((UinCommandStarDetail) rowData(list, 0)).getChilerenList().size() == 2);

		// only my own comment offers 删除
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.deleteBtn).getVisibility());
		tap(list, 1, R.id.deleteBtn);
		assertEquals("c2", form(request("commandStar/deleteStarDetail.do")).get("id"));
		// After a successful delete, c2 drops out of the list, leaving c1 alone.
		waitFor(() -> rows(list) == 1);
		assertEquals("c1", ((UinCommandStarDetail) rowData(list, 0)).getId());
	}

	@Test
	public void aCommentTheServerWillNotDeleteStaysAndItsReasonIsShown() {
		answer("commandStar/getStarDetailList.do", ok(null, "[{\"id\":\"c2\",\"content\":\"我的看法\",\"fromUser\":{\"mobile\":\"" + USER + "\"}}]"));
		// The failure's message is expected word for word as the toast below.
		answer("commandStar/deleteStarDetail.do", fail("001", "评论已被回复，不能删除"));
		signIn();
		CommentActivity a = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("id", "m1").putExtra("type", "事项").putExtra("entity", new UinFlowMatter()).putExtra("index", 2));
		request("commandStar/getStarDetailList.do");
		RecyclerView list = find(a, CommentListFragment.class).getView().findViewById(R.id.lv);
		// Each poll runs later(100) before counting rows, so work posted with a delay can run
		// between checks.
		waitFor(() -> {
			later(100);
			return rows(list) == 1;
		});
		tap(list, 0, R.id.deleteBtn);
		request("commandStar/deleteStarDetail.do");
		waitFor(() -> "评论已被回复，不能删除".equals(toast()));
		// One row is still there after the refusal toast, so a refused delete must leave the list
		// unchanged.
		assertEquals(1, rows(list));
	}

	private static Object rowData(RecyclerView list, int i) {
		return ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i);
	}
}
