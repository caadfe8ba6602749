package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

/** The résumé library for adding friends: its search box. */
public class ResumeAddFriendListActivityTest extends ListTestBase {

	@Test
	public void theNameTypedInTheSearchBoxIsSearchedFor() {
		login("13800000000");
		ResumeAddFriendListActivity a = open(ResumeAddFriendListActivity.class);
		later();
		request("user/getResumeListOnType.do");
		requests.clear();
		((EditText) a.findViewById(R.id.query)).setText("张三");
		assertEquals("张三", form(request("user/getResumeListOnType.do")).get("key"));
	}
}
