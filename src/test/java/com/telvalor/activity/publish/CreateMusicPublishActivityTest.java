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
		answer("publish/mobRadioDetail.do", "{\"result\":\"000\",\"uinRadio\":{\"id\":\"r-2\",\"title\":\"夜曲\",\"author\":\"张三\",\"type\":\"3\",\"icon\":\"\",\"isSystem\":0}}");
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateMusicPublishActivity a = open(CreateMusicPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateMusicPublishActivity.class)
				.putExtra("type", "3").putExtra("classify", "音乐").putExtra("id", "r-2").putExtra("title", "发布音乐"));
		waitFor(() -> "张三".equals(((EditText) a.findViewById(R.id.authorEt)).getText().toString()));

		click(a, R.id.confirm_btn);
		assertEquals("r-2", form(request("publish/radioMarketSave.do")).get("id"));
	}
}
