/*
 * Tests the business-line screen. It is opened at the top level, a line's child level is opened
 * from its row, and creating a new line passes the level shown as the parent to the create screen.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.bean.UinFlowProduct;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class ControlCenterProductActivityTest extends ControlTestBase {

	@Test
	public void businessLinesAreBrowsedByLevelAndANewOneGoesUnderTheLevelShown() {
		login("13800000000");
		answer("flowProduct/getList.do", ok(null, "[{\"id\":\"p1\",\"name\":\"零售\",\"content\":\"门店\",\"childNum\":2,\"isSystem\":1}]"));
		ControlCenterProductActivity a = open(ControlCenterProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ControlCenterProductActivity.class).putExtra("name", "私人").putExtra("id", "0"));
		later(600);
		Map<String, String> sent = form(request("flowProduct/getList.do"));
		// The list is paged, and the first load asks for page 1.
		assertEquals("1", sent.get("page"));
		assertEquals("", sent.get("parentId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> text(list, "零售") != null);

		requests.clear();
		// Tapping isNextTv on 零售 reloads the list with parentId p1. It also adds 零售 to the
		// breadcrumb view with id menu.
		tapRow(list, 0, R.id.isNextTv, false);
		assertEquals("p1", form(request("flowProduct/getList.do")).get("parentId"));
		assertNotNull(text(a.findViewById(R.id.menu), "零售"));

		// The save action opens CreateControlCenterProductActivity, passing the currently shown
		// line p1 as the parent extra.
		menu(a.getToolbar(), R.id.action_save);
		Intent create = shadowOf(a).getNextStartedActivity();
		assertEquals(CreateControlCenterProductActivity.class.getName(), create.getComponent().getClassName());
		assertEquals("p1", ((UinFlowProduct) create.getSerializableExtra("parent")).getId());
	}
}
