/*
 * Tests the music publish form opened with type "3" and classify "音乐". It checks that a loaded
 * entry is re-saved under its own id and that chosen organisations are sent as a comma-joined list
 * of ids.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class CreateMusicPublishActivityTest extends SocialTestBase {

	@Test
	public void anEditedMusicIsSavedUnderItsOwnId() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		// Only the detail and save endpoints are stubbed here. The detail reply, with isSystem 0,
		// fills the form, and the author appearing in its field marks the load as done.
		answer("publish/mobRadioDetail.do", "{\"result\":\"000\",\"uinRadio\":{\"id\":\"r-2\",\"title\":\"夜曲\",\"author\":\"张三\",\"type\":\"3\",\"icon\":\"\",\"isSystem\":0}}");
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateMusicPublishActivity a = open(CreateMusicPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateMusicPublishActivity.class)
				.putExtra("type", "3").putExtra("classify", "音乐").putExtra("id", "r-2").putExtra("title", "发布音乐"));
		waitFor(() -> "张三".equals(((EditText) a.findViewById(R.id.authorEt)).getText().toString()));

		click(a, R.id.confirm_btn);
		// The id from the detail reply, "r-2", must be sent back as id.
		assertEquals("r-2", form(request("publish/radioMarketSave.do")).get("id"));
	}

	@Test
	public void musicShownToChosenOrganisationsIsPublishedWithThem() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateMusicPublishActivity a = open(CreateMusicPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateMusicPublishActivity.class)
				.putExtra("type", "3").putExtra("classify", "音乐").putExtra("title", "发布音乐"));
		click(a, R.id.isPublicTv);
		clickInDialog("组织公开");
		UinCompany first = new UinCompany();
		first.setCompanyId("c-7");
		first.setCompanyName("远航科技");
		UinCompany second = new UinCompany();
		second.setCompanyId("c-8");
		second.setCompanyName("星河传媒");
		ArrayList<UinCompany> chosen = new ArrayList<>();
		chosen.add(first);
		chosen.add(second);
		// Two organisations come back from the picker. Their ids are joined with a comma in list
		// order, giving "c-7,c-8".
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		assertEquals("c-7,c-8", form(request("publish/radioMarketSave.do")).get("companyIds"));
	}
}
