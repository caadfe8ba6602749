/*
 * Checks that replacing the customer linked in a subject's row sends the whole edited link list
 * under the subject's own id. The subject carries one linked row. The test feeds back a picked
 * entity for row 0 as the list screen would, taps save, and reads the saved form.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvalor.bean.UinObjectResult;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ObjectLinkDetailActivityTest extends SliceTestBase {

	@Test
	public void aReplacedLinkedObjectIsSavedWithTheSubjectItBelongsTo() {
		signIn();
		UinObjectResult subject = new UinObjectResult();
		subject.setId(1);
		subject.setObjectJson("[{\"oid\":\"7\",\"is_specified\":true,\"object\":{\"id\":7,\"name\":\"客户\"},"
				+ "\"uinObjectResult\":{\"id\":3,\"objectTitle\":\"华东贸易公司\"}}]");
		answer("schedule/setObjectContent.do", ok("null", "[]"));
		ObjectLinkDetailActivity a = open(ObjectLinkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ObjectLinkDetailActivity.class).putExtra("entity", subject));

		// the user picks another customer for the row in ObjectListActivity
		UinObjectResult picked = new UinObjectResult();
		picked.setId(4);
		picked.setObjectTitle("华北建设公司");
		// Request code 1000, result code 1001 and position 0 form the reply that stands for a pick
		// made for the first linked row.
		a.onActivityResult(1000, 1001, new Intent().putExtra("entity", picked).putExtra("position", 0));
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("schedule/setObjectContent.do"));
		// The id comes from the subject passed in the intent (1), not from the picked entity (4).
		assertEquals("1", sent.get("id"));
		assertTrue(sent.get("objectJson"), sent.get("objectJson").contains("华北建设公司"));
		waitFor(a::isFinishing);
	}
}
