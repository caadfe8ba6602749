/*
 * Checks the real-name screen. Saving before an ID card is read is refused. A captured front photo
 * is uploaded through ftp/uploadFiles.do and the returned path is set as the tag of idView1.
 * Saving then posts that path as image to user/realName.do together with the logged-in mobile.
 */
package com.telvalor.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class RealNameActivityTest extends CompanySliceBase {

	@Test
	public void theCapturedIdCardIsUploadedAndSubmitted() throws IOException {
		login("13800000001", "u1");
		// The stored path points at the test server, so the view's tag can be compared with it
		// exactly.
		String stored = server.url("/files/id-front.jpg").toString();
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"" + stored + "\"}]"));
		answer("user/realName.do", fail("000", "提交成功"));
		RealNameActivity a = open(RealNameActivity.class);
		request("user/realNameByName.do");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请识别身份证信息", toast());

		click(a, R.id.uploadBtn);
		Intent camera = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT, camera.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));
		// The camera result intent carries no image, so a three-byte pic.jpg is written to the
		// files directory beforehand.
		try (FileOutputStream photo = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.jpg"))) {
			photo.write(new byte[]{1, 2, 3});
		}
		result(a, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
		request("ftp/uploadFiles.do");
		waitFor(() -> stored.equals(a.findViewById(R.id.idView1).getTag()));
		later(10);
		// The recognition toast reports an error, but the uploaded path is already set, so the
		// save below still sends it while imageFrontUrl stays empty.
		assertEquals("识别出错,请查看log错误代码", toast());

		menu(a.getToolbar(), R.id.action_save);
		Map<String, String> sent = form(request("user/realName.do"));
		assertEquals("13800000001", sent.get("userName"));
		assertEquals(stored, sent.get("image"));
		assertTrue(sent.get("imageFrontUrl").isEmpty());
		waitFor(() -> "提交成功".equals(toast()));
	}
}
