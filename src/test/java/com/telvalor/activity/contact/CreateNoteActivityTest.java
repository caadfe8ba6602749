/*
 * Checks saving notes written in the rich-text editor. The body lives in a WebView, so save
 * presses the toolbar save item and asserts that the app asked the page for RE.getHtml(). It then
 * plays the page's part by handing the HTML to the "MRichEditor" interface. A saved note sends its
 * title in userNames, the 圈友公开 choice as isPublic "5" and isWorkOrFriend "2". An empty body only
 * raises a prompt. A manual save after the auto-save has already sent still sends again and
 * closes.
 */
package com.telvalor.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.EditText;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.view.mricheditor.RichEditorCallback;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class CreateNoteActivityTest extends SocialTestBase {

	/** Saves: the editor page answers the app's RE.getHtml() with this HTML. */
	private static void save(CreateNoteActivity a, String html) {
		((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
		idle();
		WebView editor = a.findViewById(R.id.wv_container);
		// The script may reach the page either as evaluated JavaScript or as a loaded URL, so both
		// are checked. String.valueOf turns a missing value into "null" instead of throwing. The
		// message joins both values so a failure shows what was actually sent.
		assertTrue(shadowOf(editor).getLastEvaluatedJavascript() + shadowOf(editor).getLastLoadedUrl(),
				String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("RE.getHtml()")
						|| String.valueOf(shadowOf(editor).getLastLoadedUrl()).contains("RE.getHtml()"));
		((RichEditorCallback) shadowOf(editor).getJavascriptInterface("MRichEditor")).returnHtml(html);
		idle();
	}

	@Test
	public void aNoteSharedWithMyFriendsIsSaved() {
		me("13800000001", "u-1");
		answer("friend/saveFriendCircle.do", "{\"result\":\"000\",\"id\":\"n-1\"}");
		CreateNoteActivity a = open(CreateNoteActivity.class);
		((EditText) a.findViewById(R.id.titleEt)).setText("周会纪要");
		click(a, R.id.share_layout);
		clickInDialog("圈友公开");

		save(a, "<p>下周一发布</p>");
		Map<String, String> sent = form(request("friend/saveFriendCircle.do"));
		assertEquals("13800000001", sent.get("userName"));
		assertEquals("<p>下周一发布</p>", sent.get("content"));
		// The note title is sent in the field named userNames; content carries the HTML unchanged.
		assertEquals("周会纪要", sent.get("userNames"));
		assertEquals("5", sent.get("isPublic"));
		assertEquals("2", sent.get("isWorkOrFriend"));
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void anEmptyNoteIsNotSaved() {
		me("13800000001", "u-1");
		CreateNoteActivity a = open(CreateNoteActivity.class);
		save(a, "");
		assertEquals("请输入笔记内容", toast());
		assertFalse(a.isFinishing());
		// Requests are filtered by path so that no save of any kind may have been sent for the
		// empty note.
		assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("saveFriendCircle")));
	}

	@Test
	public void savingANoteTheAutoSaveAlreadySentSavesItAndCloses() {
		me("13800000001", "u-1");
		answer("friend/saveFriendCircle.do", "{\"result\":\"000\",\"id\":\"n-1\"}");
		CreateNoteActivity a = open(CreateNoteActivity.class);
		WebView editor = a.findViewById(R.id.wv_container);
		// the auto-save asks the editor page for its HTML 200 ms after the screen opens
		waitFor(() -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("RE.getHtml()")
				|| String.valueOf(shadowOf(editor).getLastLoadedUrl()).contains("RE.getHtml()"));
		((RichEditorCallback) shadowOf(editor).getJavascriptInterface("MRichEditor")).returnHtml("<p>下周一发布</p>");
		request("friend/saveFriendCircle.do");
		// The auto-save sends the note but does not close the screen; only the explicit save does.
		assertFalse(a.isFinishing());

		save(a, "<p>下周一发布</p>");
		waitFor(() -> "保存成功".equals(toast()));
		assertTrue(a.isFinishing());
		// Exactly two saves went out: one from the auto-save and one from the toolbar.
		assertEquals(2, requests.stream().filter(r -> r.getPath().contains("saveFriendCircle")).count());
	}
}
