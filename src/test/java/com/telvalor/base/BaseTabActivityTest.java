/*
 * Opens the shared tab screen as type 38, which is titled 目标类型. The toolbar's second menu item
 * starts SearchGoalActivity with type "目标", so the import searches the shared goal types.
 */
package com.telvalor.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.telvalor.activity.contact.SearchGoalActivity;
import com.yc.everydaymeeting.AppTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseTabActivityTest extends AppTestBase {

	@Test
	public void importingAGoalTypeSearchesTheSharedGoalTypes() {
		login("13800000000");
		BaseTabActivity a = open(BaseTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseTabActivity.class).putExtra("type", 38));
		assertEquals("目标类型", a.getToolbarTitle().getText().toString());
		Toolbar toolbar = a.getToolbar();
		// The item is chosen by its index, so reordering the toolbar menu would point this tap at
		// another action.
		toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(1).getItemId(), 0);
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchGoalActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("目标", search.getStringExtra("type"));
	}
}
