/*
 * Checks that a chat-history row rebound to different content updates its share icon. The first
 * history holds a shared item of type 0, shown with the icon hidden. After a reload, the same row
 * holds a type 2 shared item and the icon becomes visible.
 */
package com.telvalor.activity.im.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserImMessageActivityTest extends SocialTestBase {

	/** The chat history holding one shared item of this share type and title. */
	private static String oneShare(int type, String title) {
		// The share payload is JSON held as a string inside msgContent.data, so its quotes are
		// escaped twice: once for Java and once for the outer JSON.
		String data = "{\\\"type\\\":" + type + ",\\\"title\\\":\\\"" + title + "\\\",\\\"content\\\":\\\"请查看\\\"}";
		return ok(null, "[{\"itemType\":1,\"msgContent\":{\"data\":\"" + data + "\"}}]");
	}

	@Test
	public void aRowThatShowedAMatterShowsTheShareIconOfAMeetingBoundToItLater() {
		me("13800000001", "u-1");
		answer("im/getMsgHistory.do", oneShare(0, "周报事项"));
		UserImMessageActivity a = open(UserImMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				UserImMessageActivity.class).putExtra("type", "C2C").putExtra("fromAccount", "13800000001").putExtra("toAccount", "13900000000"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> list.getChildCount() == 1 && "周报事项".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText()));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_share_icon).getVisibility());

		// the user pulls the history down and the same row now holds a shared meeting
		answer("im/getMsgHistory.do", oneShare(2, "年度总结会"));
		// onRefresh is called directly to reload the history.
		a.onRefresh();
		// frame() runs inside the poll so the list lays out and rebinds the row between checks.
		waitFor(() -> { frame(); return "年度总结会".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText()); });
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_share_icon).getVisibility());
	}
}
