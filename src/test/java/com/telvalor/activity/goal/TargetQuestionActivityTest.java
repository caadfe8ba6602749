package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
		shadowOf(a).receiveResult(picker, 2, new Intent().putExtra("memberlist", picked));
		assertEquals("王五", ((TextView) a.findViewById(R.id.personTv)).getText().toString());
		click(a, R.id.sendCircleBtn);

		Map<String, String> sent = form(request("target/createRecourseTarget.do"));
		assertEquals("m1", sent.get("targetid"));
		assertEquals("打印机选型", sent.get("title"));
		assertEquals("哪款适合财务部", sent.get("content"));
		assertEquals("13900000000", sent.get("recoursename"));
		assertEquals("13800000000", sent.get("createname"));
		waitFor(() -> "创建成功".equals(toast()));
	}
}
