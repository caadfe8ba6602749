package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvalor.activity.im.ui.CircleReleaseActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CircleReleaseFragmentTest extends FragmentTestBase {

	@Test
	public void aGroupsPageListsWhatWasPublishedInTheGroup() {
		answer("commandStar/getCirclePublishListNew.do", ok(null, "[" + ARTICLE + "]"));
		login("13800000000");
		// as TimGroupDetailActivity's 发布 opens it
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseActivity.class).putExtra("groupId", "g5");
		CircleReleaseActivity a = open(CircleReleaseActivity.class, i);
		Map<String, String> sent = form(request("commandStar/getCirclePublishListNew.do"));
		assertEquals("g5", sent.get("circleId"));
		assertEquals("新品发布", ((TextView) row(listOf(a, CircleReleaseFragment.class, 1), 0).findViewById(R.id.tv_title)).getText().toString());
	}
}
