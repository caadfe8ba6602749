/*
 * Opens the resume detail screen with a user model parsed from JSON. It then chooses the U会 target
 * from the share menu and checks that the forwarded share entity carries a resume link built from
 * that user's id.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class ResumeDetailedActivityTest extends ListTestBase {

	@Test
	public void aSharedResumeLinksToTheShownUser() {
		login("13800000000");
		answer("user/getStudyAndWorkExperienceList.shtml", "{\"result\":\"000\",\"resultInfo\":\"\",\"workList\":[],\"studyList\":[]}");
		// Only the id u7 matters below; it reappears as userId in the share URL.
		UserModel shown = JSON.parseObject("{\"id\":\"u7\",\"nickName\":\"王五\",\"gender\":\"男\",\"age\":\"28\",\"workYear\":\"5\"}", UserModel.class);
		ResumeDetailedActivity d = open(ResumeDetailedActivity.class, intent(ResumeDetailedActivity.class).putExtra("userModel", shown));
		menu(d, R.id.action_share);
		// The share menu offers its targets by label, and choosing U会 starts ShareUActivity.
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		// Only userId comes from the shown model; the other query values are what this signed-in
		// state produces.
		assertEquals("share/resume.shtml?userId=u7&basicId=&companyId=0&isApp=0", shared.getUrl());
	}
}
