/*
 * Checks the circle picker. It loads company groups, own circles, friends, professors and fans
 * from circle/getGroupListAndUserList1.do, filters them by typed text, and commits the picked
 * circles as a JSON string in quanList with result code 1001.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.ArrayList;

public class TeamActivityTest extends CompanySliceBase {

	@Test
	public void circlesArePickedAndHandedBack() {
		login("13800000001", "u1");
		answer("circle/getGroupListAndUserList1.do", "{\"result\":\"000\",\"myCompanyGroupList\":[{\"id\":\"c1\",\"name\":\"研发团队\"}],"
				+ "\"myGroupList\":[{\"id\":\"g1\",\"name\":\"读书会\"}],\"myFriendList\":[],\"myProfessorList\":[],\"myFansList\":[]}");
		// as the goal form opens it
		TeamActivity a = open(TeamActivity.class, intent(TeamActivity.class).putExtra("teamList", new ArrayList<QuanziEntity>()));
		request("circle/getGroupListAndUserList1.do");
		RecyclerView list = a.findViewById(R.id.recyclerView);
		waitFor(() -> count(list) == 4);
		click(a, R.id.commitBtn);
		// Committing with nothing picked only shows a toast and hands nothing back.
		assertEquals("请选择圈", toast());

		type(a, R.id.query, "读书");
		// After filtering by 读书, three rows remain and the circle sits at position 2.
		assertEquals(3, count(list));
		tap(list, 2);
		assertEquals("共选择了1个 ", text(a, R.id.checkedNum));
		click(a, R.id.commitBtn);
		assertEquals(1001, shadowOf(a).getResultCode());
		// quanList is a JSON string, not a serializable list, so it is parsed before the picked id
		// is read.
		JSONArray picked = JSON.parseArray(shadowOf(a).getResultIntent().getStringExtra("quanList"));
		assertEquals(1, picked.size());
		assertEquals("g1", picked.getJSONObject(0).getString("id"));
		assertTrue(a.isFinishing());
	}
}
