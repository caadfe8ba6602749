/*
 * Checks the help-request screen opened for a matter. Sending a request posts the title, content,
 * picked colleague and signed-in user under the matter id. Typing a search term fetches page 1 of
 * requests with that title text, and these replace the rows already shown.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.bean.UinTargetRecourse;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

public class TargetQuestionActivityTest extends SliceTestBase {

	@Test
	public void aHelpRequestGoesToThePickedColleague() {
		signIn();
		// as the matter page's help button opens it: the matter id as targetId
		TargetQuestionActivity a = open(TargetQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				TargetQuestionActivity.class).putExtra("targetId", "m1"));
		((TextView) a.findViewById(R.id.titleTv)).setText("打印机选型");
		((EditText) a.findViewById(R.id.contentEt)).setText("哪款适合财务部");
		click(a, R.id.personTv);
		Intent picker = nextStarted();
		UserModel colleague = new UserModel();
		colleague.setNickName("王五");
		colleague.setMobile("13900000000");
		ArrayList<UserModel> picked = new ArrayList<>();
		picked.add(colleague);
		// Feeds the picker's answer straight back with result code 2 and the chosen users under
		// memberlist; the person view then shows the colleague's nickname.
		shadowOf(a).receiveResult(picker, 2, new Intent().putExtra("memberlist", picked));
		assertEquals("王五", ((TextView) a.findViewById(R.id.personTv)).getText().toString());
		click(a, R.id.sendCircleBtn);

		// The form keys here are lower-case (targetid, recoursename, createname), unlike the
		// camel-case keys of the other requests in this package.
		Map<String, String> sent = form(request("target/createRecourseTarget.do"));
		assertEquals("m1", sent.get("targetid"));
		assertEquals("打印机选型", sent.get("title"));
		assertEquals("哪款适合财务部", sent.get("content"));
		// The colleague is identified by mobile number and the creator by the signed-in login.
		assertEquals("13900000000", sent.get("recoursename"));
		assertEquals("13800000000", sent.get("createname"));
		waitFor(() -> "创建成功".equals(toast()));
	}

	/**
	 * One help request as JSON with the given id, unquoted, the given title and an empty user
	 * list.
	 */
	private static String help(String id, String title) {
		return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\"请帮忙\",\"createname\":\"13900000000\","
				+ "\"user\":{\"nickName\":\"王五\"},\"userList\":[]}";
	}

	@Test
	public void aTypedSearchShowsTheFirstPageOfHelpRequestsWithThatText() {
		signIn();
		answer("target/recourseTargetList.do", ok(null, "[" + help("1", "打印机选型") + "," + help("2", "差旅报销") + "]"));
		TargetQuestionActivity a = open(TargetQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				TargetQuestionActivity.class).putExtra("targetId", "m1"));
		later(300);
		RecyclerView list = rows(a.findViewById(R.id.recyclerView), 2);

		answer("target/recourseTargetList.do", ok(null, "[" + help("1", "打印机选型") + "]"));
		requests.clear();
		((EditText) a.findViewById(R.id.query)).setText("打印");
		Map<String, String> asked = form(request("target/recourseTargetList.do"));
		assertEquals("打印", asked.get("title"));
		assertEquals("1", asked.get("page"));
		// Exactly one row after the search means the first page replaced the two rows shown before
		// rather than being added to them.
		rows(list, 1);
		assertEquals("打印机选型", ((UinTargetRecourse) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getTitle());
	}
}
