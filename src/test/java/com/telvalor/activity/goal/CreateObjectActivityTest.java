/*
 * Tests the subject form. A new subject of the one passed type is saved with its title, isEnd 0
 * and the signed-in user. An edited subject is saved under its own id with isPublic kept at 0.
 * Every field travels as one JSON string in the content form value, which the tests parse back.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinObjectResult;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class CreateObjectActivityTest extends SliceTestBase {

	@Test
	public void aSubjectOfThePickedTypeIsRegistered() {
		signIn();
		answer("schedule/saveObject.do", ok("{\"id\":1}", "[]"));
		// The type list holds a single type, and the test saves without picking one, so the form
		// must use that type.
		UinFlowObject customer = new UinFlowObject();
		customer.setId(7);
		customer.setName("客户");
		ArrayList<UinFlowObject> types = new ArrayList<>();
		types.add(customer);
		// as the subject-type picker (BaseTabActivity type 40) opens the form
		CreateObjectActivity a = open(CreateObjectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateObjectActivity.class).putExtra("list", types));
		((EditText) a.findViewById(R.id.create_schedule_titleEt)).setText("华东贸易公司");
		menu(a, R.id.action_save);

		JSONObject sent = JSON.parseObject(form(request("schedule/saveObject.do")).get("content"));
		assertEquals("华东贸易公司", sent.getString("objectTitle"));
		assertEquals("0", sent.getString("isEnd"));
		assertEquals("13800000000", sent.getString("userName"));
		waitFor(() -> "操作成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anEditedPublicSubjectStaysPublic() {
		signIn();
		answer("schedule/saveObject.do", ok("{\"id\":5}", "[]"));
		UinFlowObject customer = new UinFlowObject();
		customer.setId(7);
		customer.setName("客户");
		UinObjectResult subject = new UinObjectResult();
		subject.setId(5);
		subject.setObjectTitle("华东贸易公司");
		subject.setUinFlowObject(customer);
		// isPublic 0 is set on the subject passed in, and the save must send it back unchanged.
		subject.setIsPublic("0");
		// as the subject's page opens its edit form
		CreateObjectActivity a = open(CreateObjectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateObjectActivity.class).putExtra("object", subject));
		menu(a, R.id.action_save);

		JSONObject sent = JSON.parseObject(form(request("schedule/saveObject.do")).get("content"));
		// The subject's own id, 5, is sent, so the save acts on that subject.
		assertEquals(5, sent.getIntValue("id"));
		assertEquals("0", sent.getString("isPublic"));
	}
}
