/*
 * Tests a post's comment list. The list pages comments ten at a time from the server and opens a
 * writer for a new comment or a reply. A comment can be copied to the clipboard. After a reload, a
 * file shown for one comment must not stay on a reused row. Setup swaps in a dispatcher that
 * records each request and holds every answer until the screen is open, then waits for the first
 * page of ten. Comment list requests are answered by page number, and all other requests get an
 * empty list.
 */
package com.telvalor.activity.main.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.UiTaps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class WeiboCommentListActivityTest extends ListTestBase {

	/**
	 * The screen and its list, set up before each test in openComments.
	 */
	private WeiboCommentListActivity a;
	private RecyclerView lv;
	/** The server answers once the screen is up (the app's loopj callbacks are held only weakly until handled). */
	private final CountDownLatch shown = new CountDownLatch(1);

	/**
	 * Builds a comment with id c-n and content 评论n, so row data can be matched to its index; for
	 * example, row 1 holds c-2.
	 */
	private static String comment(int n) {
		return "{\"id\":\"c-" + n + "\",\"content\":\"评论" + n + "\",\"favourCount\":0,\"createTime\":\"2024-05-01 10:00:00\","
				+ "\"fromUser\":{\"nickName\":\"用户" + n + "\",\"mobile\":\"139\"},\"user\":{\"mobile\":\"139\"},\"mapLocationModel\":{}}";
	}

	/** Page 1 holds 10 comments, page 2 the last 3. */
	private static String page(String page) {
		// Page "2" yields comments 11 to 13; any other page value, including a missing one, yields
		// comments 1 to 10.
		int from = "2".equals(page) ? 11 : 1;
		int count = "2".equals(page) ? 3 : 10;
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < count; i++) {
			b.append(i > 0 ? "," : "").append(comment(from + i));
		}
		return ok("null", b.append("]").toString());
	}

	@Before
	public void openComments() {
		login("13800000000");
		// Requests must still be added to requests by hand, since loads() reads them from there.
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
				requests.add(r);
				// Holds each answer for up to 10 s, until shown is counted down after open
				// returns.
				shown.await(10, TimeUnit.SECONDS);
				// The page number is read from the posted form.
				String body = r.getPath().endsWith("commandStar/getStarDetailList.do") ? page(form(r).get("page")) : ok("null", "[]");
				return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
			}
		});
		UinCommandStarDetail post = new UinCommandStarDetail();
		post.setId("s-1");
		post.setObjectType("发布");
		a = open(WeiboCommentListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WeiboCommentListActivity.class).putExtra("entity", post));
		// Releases the held answers now that the screen exists.
		shown.countDown();
		lv = a.findViewById(R.id.lv);
		waitFor(() -> ((BaseQuickAdapter<?, ?>) lv.getAdapter()).getData().size() == 10);
	}

	private List<Map<String, String>> loads() {
		return requests.stream().filter(r -> r.getPath().endsWith("commandStar/getStarDetailList.do")).map(ListTestBase::form)
				.collect(Collectors.toList());
	}

	@Test
	public void thePostsCommentsAreListedPageByPageAndANewOneCanBeWritten() {
		Map<String, String> first = loads().get(0);
		// The first request asks for the post's comments by type 评论, objectType and objectId,
		// starting at page 1.
		assertEquals("评论", first.get("type"));
		assertEquals("发布", first.get("objectType"));
		assertEquals("s-1", first.get("objectId"));
		assertEquals("1", first.get("page"));

		// a full page of 10 shown: the list asks for the next page when its end comes into view
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		// Lets the scroll take effect before waiting for the next page request.
		later();
		later();
		waitFor(() -> loads().size() == 2);
		assertEquals("2", loads().get(1).get("page"));
		// 10 comments from page 1 plus 3 from page 2 make 13.
		waitFor(() -> ((BaseQuickAdapter<?, ?>) lv.getAdapter()).getData().size() == 13);

		UiTaps.menu(a, R.id.action_save);
		Intent write = nextStarted();
		assertEquals(CreateCircleActivity.class.getName(), write.getComponent().getClassName());
		assertEquals("s-1", write.getStringExtra("id"));
		// New comments start the writer with type "7"; replies below use type "8".
		assertEquals("7", write.getStringExtra("type"));
	}

	@Test
	public void aCommentIsRepliedToOrCopied() {
		// Row 1 is comment c-2; its message button opens a dialog offering copy and reply.
		tap(lv, 1, R.id.msgBtn);
		UiTaps.tapInDialog("复制");
		assertEquals("已复制打粘贴板", toast());
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the content of the tapped comment.
		assertEquals("评论2", clip.getPrimaryClip().getItemAt(0).getText().toString());

		tap(lv, 1, R.id.msgBtn);
		UiTaps.tapInDialog("回复");
		Intent reply = nextStarted();
		// A reply carries type 8, the comment as parentId and the post id.
		assertEquals("8", reply.getStringExtra("type"));
		assertEquals("c-2", reply.getStringExtra("parentId"));
		assertEquals("s-1", reply.getStringExtra("id"));
	}

	@Test
	public void aReloadedCommentWithoutFilesShowsNoFileOfTheCommentItsRowShowedBefore() {
		// Page 1 with a filePath added to comment 1, inserted by rewriting its content key.
		final String[] answer = {page("1").replace("\"content\":\"评论1\"", "\"filePath\":\"http://files.example/a.pdf\",\"content\":\"评论1\"")};
		// This dispatcher answers at once, since the screen is already open.
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				requests.add(r);
				String body = r.getPath().endsWith("commandStar/getStarDetailList.do") ? answer[0] : ok("null", "[]");
				return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
			}
		});
		BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lv.getAdapter();
		// a comment saved elsewhere reloads the list: the first comment has a file now, then has it no more
		a.sendBroadcast(new Intent("com.telvalor.save_stardetail"));
		// The save_stardetail broadcast makes the list load page 1 again.
		waitFor(() -> ((UinCommandStarDetail) adapter.getItem(0)).getFilePath() != null);
		// The file shows as a single child in the first row's fileLayout.
		assertEquals(1, ((ViewGroup) row(lv, 0, R.id.fileLayout)).getChildCount());

		// The next reload returns page 1 with no file.
		answer[0] = page("1");
		a.sendBroadcast(new Intent("com.telvalor.save_stardetail"));
		waitFor(() -> ((UinCommandStarDetail) adapter.getItem(0)).getFilePath() == null);
		later();
		// No row, reused or not, may still show a file view; a row with no fileLayout counts as
		// empty.
		for (int i = 0; i < lv.getChildCount(); i++) {
			ViewGroup files = lv.getChildAt(i).findViewById(R.id.fileLayout);
			assertEquals(0, files == null ? 0 : files.getChildCount());
		}
	}
}
