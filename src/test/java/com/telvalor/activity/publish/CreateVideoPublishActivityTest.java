/*
 * Tests the video publish form, opened with type "5" and classify "视频", which saves through
 * publish/radioSave.do. It checks that type and classify are passed through and that an edited
 * video loads its detail and is re-saved under its id. It also checks that one click opens the
 * layout editor exactly once, and that chosen organisations are sent as companyIds.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

public class CreateVideoPublishActivityTest extends SocialTestBase {

	@Test
	public void aVideoIsPublishedUnderTheClassifyItWasOpenedWith() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioSave.do", okInfo("ok"));
		CreateVideoPublishActivity a = open(CreateVideoPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVideoPublishActivity.class)
				.putExtra("type", "5").putExtra("classify", "视频").putExtra("title", "发布视频"));
		((EditText) a.findViewById(R.id.titleTv)).setText("新品发布会");

		click(a, R.id.confirm_btn);
		Map<String, String> sent = form(request("publish/radioSave.do"));
		assertEquals("5", sent.get("type"));
		assertEquals("视频", sent.get("classify"));
	}

	@Test
	public void anEditedVideoIsSavedUnderItsOwnId() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		// The video form loads its detail from publish/mobRadioMarketDetail.do, unlike the article
		// and music forms, which use publish/mobRadioDetail.do.
		answer("publish/mobRadioMarketDetail.do", "{\"result\":\"000\",\"uinRadio\":{\"id\":\"r-5\",\"title\":\"新品发布会\",\"author\":\"张三\",\"type\":\"5\",\"icon\":\"\"}}");
		answer("publish/radioSave.do", okInfo("ok"));
		CreateVideoPublishActivity a = open(CreateVideoPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVideoPublishActivity.class)
				.putExtra("type", "5").putExtra("classify", "视频").putExtra("id", "r-5").putExtra("title", "发布视频"));
		// The author appearing in its field shows the detail reply was applied before the submit.
		waitFor(() -> "张三".equals(((EditText) a.findViewById(R.id.authorEt)).getText().toString()));

		click(a, R.id.confirm_btn);
		// The loaded id "r-5" must be sent back with the save.
		assertEquals("r-5", form(request("publish/radioSave.do")).get("id"));
	}

	@Test
	public void theLayoutEditorOpensOnce() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		CreateVideoPublishActivity a = open(CreateVideoPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVideoPublishActivity.class)
				.putExtra("type", "5").putExtra("classify", "视频").putExtra("title", "发布视频"));

		click(a, R.id.contentTv);
		// Advancing time by 300 ms lets any delayed start happen before the started activities are
		// read.
		later(300);
		// The first start is the layout editor, titled "文章排版". The null result of the second read
		// shows that a single click did not open it twice.
		assertEquals("文章排版", nextStarted().getStringExtra("title"));
		assertNull(nextStarted());
	}

	@Test
	public void aVideoShownToChosenOrganisationsIsPublishedWithThem() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioSave.do", okInfo("ok"));
		CreateVideoPublishActivity a = open(CreateVideoPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVideoPublishActivity.class)
				.putExtra("type", "5").putExtra("classify", "视频").putExtra("title", "发布视频"));
		click(a, R.id.isPublicTv);
		clickInDialog("组织公开");
		UinCompany company = new UinCompany();
		company.setCompanyId("c-7");
		company.setCompanyName("远航科技");
		ArrayList<UinCompany> chosen = new ArrayList<>();
		chosen.add(company);
		// Request code 1001 with the organisation list under "list" stands in for the organisation
		// picker's reply.
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		assertEquals("c-7", form(request("publish/radioSave.do")).get("companyIds"));
	}
}
