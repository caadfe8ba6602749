/*
 * Drives the new-milestone form for goal g1 through saving: a name, an end date from the date
 * picker and an attached file. The success path uploads the chosen file first and expects the
 * saved form to carry the filePath the upload returned. The failure path expects the server's
 * resultInfo as a toast, with the screen left open.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class LandMarksActivityTest extends SliceTestBase {

	@Test
	public void aMilestoneIsSavedWithItsDateAndUploadedFile() throws Exception {
		signIn();
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"/up/plan.pdf\"}]"));
		answer("target/saveUinTargetDetail.do", "{\"result\":\"000\",\"resultInfo\":\"成功\"}");
		LandMarksActivity a = open(LandMarksActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				LandMarksActivity.class).putExtra("targetId", "g1"));
		((EditText) a.findViewById(R.id.adapter_landmark_name)).setText("签下首单");
		click(a, R.id.adapter_landmark_time);
		// The month passed to pick is zero-based, so 11 goes out as 12 in endTime below.
		pick(2026, 11, 31);
		click(a, R.id.create_schedule_fujianEt);
		tapInDialog("选择文件");
		Intent chooser = nextStarted();
		File file = File.createTempFile("plan", ".pdf");
		Files.write(file.toPath(), "计划".getBytes("UTF-8"));
		// The picked file comes back as the chooser's result, a file URI to a real temp file, so
		// the upload has bytes to send.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The multipart upload must name its file part icon.
		assertTrue(request("ftp/uploadFiles.do").getBody().clone().readUtf8().contains("name=\"icon\""));
		// Waits until the upload is the only request and the attachment grid has its adapter
		// before saving.
		waitFor(() -> requests.size() == 1 && a.findViewById(R.id.gridres) != null
				&& ((android.widget.GridView) a.findViewById(R.id.gridres)).getAdapter() != null);
		menu(a, R.id.action_save);

		Map<String, String> sent = form(request("target/saveUinTargetDetail.do"));
		assertEquals("签下首单", sent.get("name"));
		assertEquals("g1", sent.get("targetId"));
		assertEquals("2026-12-31", sent.get("endTime"));
		assertEquals("/up/plan.pdf", sent.get("filePath"));
		waitFor(a::isFinishing);
	}

	@Test
	public void aRejectedMilestoneSaveShowsTheServersMessage() {
		signIn();
		answer("target/saveUinTargetDetail.do", "{\"result\":\"001\",\"resultInfo\":\"名称重复\"}");
		LandMarksActivity a = open(LandMarksActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				LandMarksActivity.class).putExtra("targetId", "g1"));
		((EditText) a.findViewById(R.id.adapter_landmark_name)).setText("签下首单");
		click(a, R.id.adapter_landmark_time);
		pick(2026, 11, 31);
		menu(a, R.id.action_save);
		assertEquals("签下首单", form(request("target/saveUinTargetDetail.do")).get("name"));
		waitFor(() -> "名称重复".equals(toast()));
		// result "001" is a rejection: its message shows and the form stays open.
		assertFalse(a.isFinishing());
	}
}
