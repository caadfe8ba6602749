/*
 * Tests the cloud disk's recent-files list, BaseTabActivity opened with type 26. One test stubs a
 * record whose file is absent from MyURL.SDPATH, taps it and expects a download, a saved download
 * record and an ACTION_VIEW Intent for the local copy. The other serves pages from a dispatcher
 * and expects a full first page of ten to lead to page two once the list's end is shown.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.base.BaseTabActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;

import java.io.File;
import java.util.Map;

public class RecentlyFileOpenFragmentTest extends FragmentTestBase {

	@Test
	public void aRecentFileNotOnThePhoneIsDownloadedRecordedAndOpened() {
		// The record's filePath points at the mock server, so the download hits the
		// files/quote.txt stub below.
		answer("cloud/getDownLoadCloudRecord.do", ok(null, "[{\"id\":\"f4\",\"name\":\"quote.txt\",\"floderOrFile\":\"1\","
				+ "\"filePath\":\"" + server.url("/uin/files/quote.txt") + "\",\"createTime\":\"2024-05-02\",\"downCount\":\"1\","
				+ "\"createUser\":{\"nickName\":\"我\",\"mobile\":\"" + USER + "\"}}]"));
		answer("files/quote.txt", "单价100");
		answer("cloud/saveDownLoadCloudRecord.do", ok(null, "[]"));
		// Deleting any local copy forces the tap down the download path.
		new File(MyURL.SDPATH, "quote.txt").delete();
		signIn();
		// the cloud disk's 最近文件
		BaseTabActivity a = openType(BaseTabActivity.class, 26);
		Map<String, String> asked = form(request("cloud/getDownLoadCloudRecord.do"));
		// The listing asks for the user's own records with isMine "1" and the user's number as
		// userName.
		assertEquals("1", asked.get("isMine"));
		assertEquals(USER, asked.get("userName"));
		RecyclerView lv = find(a, RecentlyFileOpenFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 1);
		// the list's first row is the running uploads
		assertEquals("quote.txt", ((TextView) row(lv, 1).findViewById(R.id.tv_file_name)).getText().toString());

		tap(lv, 1, 0);
		// The view Intent is only started once the download is done, hence the wait on
		// peekNextStartedActivity before taking it.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(new File(MyURL.SDPATH, "quote.txt")), view.getData());
		// The download is recorded with the record's id.
		assertEquals("f4", form(request("cloud/saveDownLoadCloudRecord.do")).get("id"));
	}

	@Test
	public void scrollingToTheEndOfAFullPageOfRecentFilesLoadsTheNextPage() {
		// A dispatcher replaces the per-path stubs so the reply depends on the page field: page 1
		// gets 10 records, page 2 gets 3, any other page none.
		server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
			@Override
			public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
				requests.add(r);
				// ten records on page 1, three on page 2
				int n = "1".equals(form(r).get("page")) ? 10 : "2".equals(form(r).get("page")) ? 3 : 0;
				StringBuilder list = new StringBuilder();
				for (int i = 0; i < n; i++) {
					list.append(i == 0 ? "" : ",").append("{\"id\":\"f").append(i).append("\",\"name\":\"f").append(i)
							.append(".txt\",\"floderOrFile\":\"1\",\"filePath\":\"/files/f").append(i)
							.append(".txt\",\"createTime\":\"2024-05-02\",\"createUser\":{\"nickName\":\"我\"}}");
				}
				return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
						.setBody(ok(null, "[" + list + "]"));
			}
		});
		signIn();
		BaseTabActivity a = openType(BaseTabActivity.class, 26);
		RecyclerView lv = find(a, RecentlyFileOpenFragment.class).getView().findViewById(R.id.lv);
		waitFor(() -> rows(lv) == 10);
		// the list shown down to its end (running uploads, ten records, then the load-more row)
		row(lv, 11);
		later(1000);
		// 13 rows are 10 from page one plus 3 from page two.
		waitFor(() -> rows(lv) == 13);
	}
}
