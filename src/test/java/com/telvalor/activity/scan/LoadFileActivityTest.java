/*
 * Tests the attachment reader. It serves a small PDF body at a mock-server URL, opens the reader
 * with that URL, and waits until the web view loads the bundled PDF viewer pointed at the
 * downloaded file. It then checks that the saved file holds exactly the served bytes.
 */
package com.telvalor.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Reading a resume attachment (from the company resumes list): a PDF is fetched and opened in the built-in viewer. */
public class LoadFileActivityTest extends ListTestBase {

	@Test
	public void aPdfAttachmentIsDownloadedAndOpenedInTheViewer() throws Exception {
		login("13800000000", "u1");
		// The body only needs to be recognisable text, because the test compares the saved bytes
		// rather than rendering them.
		answer("files/cv.pdf", "%PDF-1.4 resume");
		LoadFileActivity a = open(LoadFileActivity.class, intent(LoadFileActivity.class).putExtra("URL", server.url("/files/cv.pdf").toString()));
		WebView web = a.findViewById(R.id.vb_vebview);
		// The file is saved under MyDownLoad with the fixed name invoice.pdf, whatever name the
		// URL ends in.
		File saved = new File(Environment.getExternalStorageDirectory() + "/MyDownLoad/invoice.pdf");
		// The viewer page receives the local file path through its file query parameter.
		String viewer = "file:///android_asset/pdfjs/web/viewer.html?file=" + saved.getPath();
		waitFor(() -> viewer.equals(shadowOf(web).getLastLoadedUrl()));
		// Reading the file back as UTF-8 and comparing it proves the download was written
		// unchanged.
		assertEquals("%PDF-1.4 resume", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}
}
