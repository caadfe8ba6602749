/*
 * Checks that text typed into the schedule tab's composer and a file picked through the chooser
 * both reach the matter form and its save request. The upload reply supplies the stored path,
 * which has to be in the photo strip before the item type is chosen. The path then travels with
 * the typed title into the saved form.
 */
package com.telvalor.activity.main.ui.fragment.second;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.SliceTestBase;
import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.R;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.Test;

import java.io.File;
import java.util.Map;

/** The schedule tab's quick composer (job: capture text and files, then turn them into an item). */
public class USecondTabFragmentComposerTest extends SliceTestBase {

	@Test
	public void typedTextAndAnUploadedFileBecomeANewMatter() throws Exception {
		signIn();
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"/up/quote.pdf\"}]"));
		answer("schedule/saveMatter.do", "{\"result\":\"000\",\"resultInfo\":\"创建成功\"}");
		MainActivity main = open(MainActivity.class);
		click(main, R.id.tab_second);
		((EditText) main.findViewById(R.id.edit_iv)).setText("采购打印机");
		click(main, R.id.file_btn);
		Intent chooser = nextStarted();
		File file = File.createTempFile("quote", ".pdf");
		// Returns a file URI as the chooser's result, which leads to the upload request awaited on
		// the next line.
		shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		request("ftp/uploadFiles.do");
		BGASortableNinePhotoLayout strip = main.findViewById(R.id.add_photos);
		// Waits until the strip holds the one uploaded file before the type menu is used.
		waitFor(() -> strip.getData().size() == 1);
		click(main, R.id.bmb3);
		tapInDialog("事项");

		CreateMatterActivity form = answerFrom(main, CreateMatterActivity.class, f -> { });
		assertEquals("采购打印机", ((EditText) form.findViewById(R.id.create_schedule_titleEt)).getText().toString());
		menu(form, R.id.action_save);
		Map<String, String> sent = form(request("schedule/saveMatter.do"));
		assertEquals("采购打印机", sent.get("matterTitle"));
		// The typed text fills both the title and the content of the saved matter, and fileAttach
		// carries the path from the upload reply.
		assertEquals("采购打印机", sent.get("matterContent"));
		assertEquals("/up/quote.pdf", sent.get("fileAttach"));
	}
}
