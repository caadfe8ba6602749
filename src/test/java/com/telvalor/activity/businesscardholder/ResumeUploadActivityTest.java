/*
 * Covers importing a resume file. The upload dialog's 选择文件 entry must launch a system chooser that
 * wraps a GET_CONTENT intent. The chosen file comes back as a file Uri and is uploaded as a
 * multipart part named "icon". The fields parsed from the server's reply are expected in the
 * content text view.
 */
package com.telvalor.activity.businesscardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

/** Importing a resume file (from the "find resumes" hub): the server parses it and the screen shows the result. */
public class ResumeUploadActivityTest extends ListTestBase {

	@Test
	public void aChosenFileIsParsedByTheServerAndShown() throws Exception {
		login("13800000000", "u1");
		ResumeUploadActivity a = open(ResumeUploadActivity.class);
		click(a, R.id.uploadBtn);
		clickText(dialog().getWindow().getDecorView(), "选择文件");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real request sits inside the chooser under EXTRA_INTENT, so its action is read from
		// there.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// A real file is written so the returned Uri points at content that exists and can be
		// uploaded.
		File cv = File.createTempFile("resume", ".doc");
		Files.write(cv.toPath(), "简历".getBytes("UTF-8"));
		// The parsed resume comes back as the reply's object part, and these three fields are
		// looked for on screen.
		answer("resume/uploadResume.do", ok("{\"realName\":\"王五\",\"mobile\":\"13900000001\",\"education\":\"本科\"}", "[]"));
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
		RecordedRequest upload = request("resume/uploadResume.do");
		// The part's filename is the temp file's generated name, so it is built from cv rather
		// than written out.
		assertTrue(upload.getBody().clone().readUtf8().contains("name=\"icon\"; filename=\"" + cv.getName() + "\""));
		TextView content = a.findViewById(R.id.contentTv);
		// The name is waited for first; the other fields come from the same reply, so they are
		// checked right after without waiting.
		waitFor(() -> content.getText().toString().contains("王五"));
		assertTrue(content.getText().toString().contains("13900000001"));
		assertTrue(content.getText().toString().contains("本科"));
	}
}
