package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindNameCardActivityTest extends SocialTestBase {

	@Test
	public void aStoredCardFoundByNameOpensInTheCardEditor() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("user/getBusinessCardStoreList.do", ok(null, "[{\"id\":\"c-2\",\"sort\":\"Z\",\"realName\":\"赵六\",\"companyName\":\"乙公司\",\"userName\":\"13900000009\"}]"));
		FindNameCardActivity a = open(FindNameCardActivity.class);
		((EditText) a.findViewById(R.id.query)).setText("赵");
		later(600);
		Map<String, String> asked = sentWith("user/getBusinessCardStoreList.do", "realName", "赵");
		assertEquals("13800000001", asked.get("currentUserName"));
		assertEquals("c-1", asked.get("companyId"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("赵六"));

		tap(list, 0, R.id.list_itease_layout);
		Intent edit = nextStarted();
		assertEquals(EditNameCardActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("c-2", ((UinUserBusinessCard) edit.getSerializableExtra("entity")).getId());
	}
}
