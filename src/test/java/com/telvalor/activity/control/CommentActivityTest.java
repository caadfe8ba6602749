/*
 * Tests liking and commenting on a matter of type 事项, whose entity is parsed from JSON and passed
 * in the intent. A like posts a 点赞 record. The comment button leads to a second screen that posts
 * a 评论 record and finishes. A matter already liked gets a toast and no request.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CommentActivityTest extends ControlTestBase {

	/**
	 * isFavour is the only field that changes between the tests: "0" in the like test and "1" in
	 * the already-liked test.
	 */
	private CommentActivity open(String isFavour) {
		login("13800000000");
		UinFlowMatter matter = JSON.parseObject("{\"id\":\"m1\",\"matterName\":\"采购申请\",\"favourCount\":3,\"commentCount\":5,"
				+ "\"collectCount\":1,\"buyCount\":0,\"isFavour\":\"" + isFavour + "\"}", UinFlowMatter.class);
		CommentActivity a = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("id", "m1").putExtra("type", "事项").putExtra("entity", matter).putExtra("index", 1));
		return a;
	}

	@Test
	public void aSharedMatterTypeIsLikedAndCommentedOn() {
		CommentActivity a = open("0");
		click(a, R.id.dianzanLayout);
		Map<String, String> like = form(request("commandStar/saveStarDetail.do"));
		assertEquals("m1", like.get("objectId"));
		assertEquals("事项", like.get("objectType"));
		assertEquals("点赞", like.get("type"));
		assertEquals("13800000000", like.get("userName"));

		// Clearing here keeps the like request from being found again when the comment request to
		// the same path is looked up.
		requests.clear();
		click(a, R.id.pinlunLayout);
		Intent toComment = shadowOf(a).getNextStartedActivity();
		assertEquals(CommentOnActivity.class.getName(), toComment.getComponent().getClassName());
		CommentOnActivity c = open(CommentOnActivity.class, toComment);
		((EditText) c.findViewById(R.id.contentTv)).setText("很实用");
		menu(c.getToolbar(), R.id.action_save);
		Map<String, String> comment = form(request("commandStar/saveStarDetail.do"));
		assertEquals("m1", comment.get("objectId"));
		assertEquals("事项", comment.get("objectType"));
		assertEquals("评论", comment.get("type"));
		assertEquals("很实用", comment.get("content"));
		waitFor(() -> "评论成功".equals(toast()));
		assertTrue(c.isFinishing());
	}

	@Test
	public void aMatterAlreadyLikedIsNotLikedAgain() {
		CommentActivity a = open("1");
		click(a, R.id.dianzanLayout);
		assertEquals("已经赞过了", toast());
		// The wait gives any late request time to arrive before the saveStarDetail count is
		// checked to be zero.
		later(500);
		assertEquals(0, requestsTo("commandStar/saveStarDetail.do"));
	}
}
