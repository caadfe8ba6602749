/*
 * cloud() logs in as ME and stubs the storage list with two department folders and a latest-file
 * name. It opens CloudActivity and waits until the adapter holds four items. opened() pops the
 * next started activity and checks that it is CloudPlateFileActivity. The tests check the list
 * request, the folder rows, and the title and parentId extras sent by each entry point.
 */
package com.telvalor.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvalor.activity.cloudplate.CloudPlateFileActivity;
import com.telvalor.activity.main.CloudActivity;
import com.telvalor.bean.UinCloudStorage;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

/** The cloud disk's first page (Me tab "云盘" -> CloudActivity): shared folders, my files and the module buckets. */
public class CloudPlateFragmentTest extends ListTestBase {

	private static final String ME = "13800000000";

	private CloudActivity cloud() {
		login(ME, "u1");
		answer("cloud/getCloudStorageList.do", "{\"result\":\"000\",\"icon\":\"合同.doc\",\"model\":{\"filePath\":\"http://files.test/合同.doc\"},"
				+ "\"list\":[{\"id\":\"5\",\"name\":\"销售部\",\"floderOrFile\":\"0\"},{\"id\":\"6\",\"name\":\"技术部\",\"floderOrFile\":\"0\"}]}");
		CloudActivity a = open(CloudActivity.class);
		RecyclerView lv = a.findViewById(R.id.recycle_view);
		// Two folders give four items: the tests find the header row at position 0, the folders at
		// 1 and 2, and the module buckets at 3.
		waitFor(() -> lv.getAdapter().getItemCount() == 4);
		later();
		return a;
	}

	private Intent opened(CloudActivity a) {
		// getNextStartedActivity removes the intent it returns, so successive calls see each start
		// in order.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CloudPlateFileActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void theSharedFoldersAreListedAndOpenInTheFolderScreen() {
		CloudActivity a = cloud();
		Map<String, String> asked = form(request("cloud/getCloudStorageList.do"));
		assertEquals("-1", asked.get("page"));
		assertEquals(ME, asked.get("userName"));
		assertEquals(ME, asked.get("currentUserName"));
		assertEquals("0", asked.get("companyId"));
		RecyclerView lv = a.findViewById(R.id.recycle_view);
		assertTrue(shows(row(lv, 2, R.id.depFloderNameStv), "技术部"));
		assertTrue(shows(a.getWindow().getDecorView(), "文件动态：合同.doc"));

		tap(lv, 2, 0);
		Intent folder = opened(a);
		assertEquals("技术部", folder.getStringExtra("title"));
		assertEquals("6", folder.getStringExtra("parentId"));
		// The folder screen receives the id twice, as parentId and inside the serialized entity.
		assertEquals("6", ((UinCloudStorage) folder.getSerializableExtra("entity")).getId());
	}

	@Test
	public void myFilesTheCircleFolderAndTheBucketsOpenUnderTheirOwnIds() {
		CloudActivity a = cloud();
		RecyclerView lv = a.findViewById(R.id.recycle_view);
		assertTrue(shows(row(lv, 0, 0), "圈子文件"));
		row(lv, 0, R.id.myFile).performClick();
		Intent mine = opened(a);
		assertEquals("我的文件", mine.getStringExtra("title"));
		// Each entry point is told apart by a fixed parentId: -99 for my files, -1 for circle
		// files and -4 for 事项.
		assertEquals("-99", mine.getStringExtra("parentId"));
		row(lv, 0, R.id.companyStv).performClick();
		Intent circle = opened(a);
		assertEquals("圈子文件", circle.getStringExtra("title"));
		assertEquals("-1", circle.getStringExtra("parentId"));
		row(lv, 3, R.id.matterStv).performClick();
		Intent matters = opened(a);
		assertEquals("事项", matters.getStringExtra("title"));
		assertEquals("-4", matters.getStringExtra("parentId"));
	}
}
