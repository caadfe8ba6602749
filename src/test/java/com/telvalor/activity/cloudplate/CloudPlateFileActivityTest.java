/*
 * Tests the cloud-disk folder screen against stubbed list, file, upload, save, delete and
 * permission endpoints. openFolder logs in and answers the given list path with a folder (id 21)
 * owned by another user and a file a.txt (id 31) owned by the user. It then opens the screen with
 * a title, parent id and entity and waits for two rows. openTwoFiles does the same with two owned
 * files, 31 and 32. loads counts requests to a path, so tests can tell whether a reload or fetch
 * happened. The tests cover browsing, crumbs and search, download-then-open, upload, folder
 * creation, deletion, sharing, rights records, batch download, transfers and sort.
 */
package com.telvalor.activity.cloudplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ess.filepicker.model.EssFile;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.bean.UinCompanyTeam;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** A cloud-disk folder (from the cloud screen's folders and buckets): browse, open, upload, create, delete, rights, download. */
public class CloudPlateFileActivityTest extends ListTestBase {

	private static final String ME = "13800000000";

	/**
	 * A folder entry: floderOrFile "0", created by a user other than the logged-in one.
	 */
	private String folder() {
		return "{\"id\":\"21\",\"name\":\"合同\",\"floderOrFile\":\"0\",\"createTime\":\"2024-05-01\",\"createUser\":{\"nickName\":\"王五\",\"mobile\":\"13900000001\"}}";
	}

	/**
	 * A file entry: floderOrFile "1". Its filePath points at the mock server's /files/<name>, so a
	 * download is served by answering "files/<name>". owner sets createUser.mobile, which the
	 * delete test relies on.
	 */
	private String file(String id, String name, String owner) {
		return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"floderOrFile\":\"1\",\"filePath\":\"" + server.url("/files/" + name)
				+ "\",\"createTime\":\"2024-05-02\",\"downCount\":\"3\",\"createUser\":{\"nickName\":\"我\",\"mobile\":\"" + owner + "\"}}";
	}

	private CloudPlateFileActivity openFolder(String title, String parentId, String path) {
		login(ME, "u1");
		answer(path, ok(null, "[" + folder() + "," + file("31", "a.txt", ME) + "]"));
		UinCloudStorage entity = new UinCloudStorage();
		entity.setId(parentId);
		entity.setName(title);
		CloudPlateFileActivity a = open(CloudPlateFileActivity.class, intent(CloudPlateFileActivity.class).putExtra("title", title)
				.putExtra("parentId", parentId).putExtra("entity", entity));
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		later();
		return a;
	}

	/**
	 * Counts recorded requests whose path contains the fragment; tests compare counts before and
	 * after an action.
	 */
	private int loads(String path) {
		return (int) requests.stream().filter(r -> r.getPath().contains(path)).count();
	}

	@Test
	public void aFolderIsBrowsedSearchedAndLeftThroughItsCrumbs() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		Map<String, String> asked = form(request("cloud/getCloudStorageList.do"));
		assertEquals("12", asked.get("parentId"));
		// The first load sends an empty name, companyId "0", page "-1", fileSort "0" and the user
		// as currentUserName.
		assertEquals("", asked.get("name"));
		assertEquals("0", asked.get("companyId"));
		assertEquals("-1", asked.get("page"));
		assertEquals(ME, asked.get("currentUserName"));
		assertEquals("0", asked.get("fileSort"));
		RecyclerView lv = a.findViewById(R.id.lv);
		assertEquals("合同", ((TextView) row(lv, 0, R.id.tv_file_name)).getText().toString());

		// Tapping the folder row opens it in place: the list reloads with parentId 21.
		tap(lv, 0, 0);
		waitFor(() -> "21".equals(form(last("cloud/getCloudStorageList.do")).get("parentId")));
		LinearLayout crumbs = (LinearLayout) ((android.view.ViewGroup) a.findViewById(R.id.menu)).getChildAt(0);
		// Two crumbs: the starting folder and the opened folder 合同.
		assertEquals(2, crumbs.getChildCount());
		assertTrue(shows(crumbs, "合同"));
		// The first crumb goes back to parent 12 and drops the later crumb, leaving one.
		crumbs.getChildAt(0).performClick();
		waitFor(() -> "12".equals(form(last("cloud/getCloudStorageList.do")).get("parentId")));
		assertEquals(1, ((LinearLayout) ((android.view.ViewGroup) a.findViewById(R.id.menu)).getChildAt(0)).getChildCount());

		((EditText) a.findViewById(R.id.edit_note)).setText("合");
		waitFor(() -> "合".equals(form(last("cloud/getCloudStorageList.do")).get("name")));
	}

	@Test
	public void aFileIsDownloadedOnceAndThenOpenedFromThePhone() throws Exception {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		answer("files/a.txt", "文件内容");
		// Any local copy is removed first, so the first tap must download.
		new File(MyURL.SDPATH, "a.txt").delete();
		tap(a.findViewById(R.id.lv), 1, 0);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The download lands in MyURL.SDPATH under the file's name and is opened with ACTION_VIEW
		// on its file Uri.
		assertEquals(Uri.fromFile(new File(MyURL.SDPATH, "a.txt")), view.getData());
		assertEquals("文件内容", new String(Files.readAllBytes(new File(MyURL.SDPATH, "a.txt").toPath()), "UTF-8"));

		int fetched = loads("files/a.txt");
		// A second tap opens the existing copy, and the file is not fetched again.
		tap(a.findViewById(R.id.lv), 1, 0);
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		assertEquals(fetched, loads("files/a.txt"));
	}

	@Test
	public void filesAreUploadedIntoTheOpenFolder() throws Exception {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		// The 合同 folder is opened first, so the upload must target parentId 21, not the starting
		// 12.
		tap(a.findViewById(R.id.lv), 0, 0);
		waitFor(() -> "21".equals(form(last("cloud/getCloudStorageList.do")).get("parentId")));
		click(a, R.id.uploadBtn);
		Intent picker = shadowOf(a).getNextStartedActivity();
		ArrayList<EssFile> chosen = new ArrayList<>();
		for (String name : new String[] {"plan.doc", "photo.png"}) {
			File f = new File(a.getCacheDir(), name);
			Files.write(f.toPath(), name.getBytes("UTF-8"));
			chosen.add(new EssFile(f.getPath()));
		}
		answer("cloud/uploadCloudStorageFile.do", ok(null, "[]"));
		int before = loads("cloud/getCloudStorageList.do");
		// The file picker hands back its selection as EssFile items under
		// "extra_result_selection".
		shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
		RecordedRequest upload = request("cloud/uploadCloudStorageFile.do");
		Map<String, String> sent = form(upload);
		assertEquals("21", sent.get("parentId"));
		assertEquals("0", sent.get("isMine"));
		assertEquals(ME, sent.get("userName"));
		String body = upload.getBody().clone().readUtf8();
		// Both files go in one request, each as a part named icon.
		assertTrue(body.contains("name=\"icon\"; filename=\"plan.doc\"") && body.contains("name=\"icon\"; filename=\"photo.png\""));
		waitFor(() -> "上传成功".equals(toast()));
		// A list load after the upload shows the folder refreshed.
		waitFor(() -> loads("cloud/getCloudStorageList.do") > before);
	}

	@Test
	public void aFolderIsCreatedAmongMyFiles() {
		// This view uses getMyCreateCloudStorageList and parent "-99", and unlike the module
		// bucket it shows the create-folder button.
		CloudPlateFileActivity a = openFolder("我的文件", "-99", "cloud/getMyCreateCloudStorageList.do");
		Map<String, String> asked = form(request("cloud/getMyCreateCloudStorageList.do"));
		assertEquals(ME, asked.get("userName"));
		assertEquals("-99", asked.get("parentId"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.createfolderBtn).getVisibility());

		click(a, R.id.createfolderBtn);
		View form = dialog().getWindow().getDecorView();
		clickText(form, "确定");
		// An empty name is refused with a toast before any save request.
		assertEquals("请输入文件夹名称", toast());
		((EditText) form.findViewById(R.id.newfloder_etv)).setText("报销");
		answer("cloud/saveCloudStorage.do", ok(null, "[]"));
		clickText(form, "确定");
		Map<String, String> saved = form(request("cloud/saveCloudStorage.do"));
		assertEquals("报销", saved.get("name"));
		assertEquals("-99", saved.get("parentId"));
		// isMine is "1" here, while the upload into folder 21 sent "0".
		assertEquals("1", saved.get("isMine"));
		assertEquals(ME, saved.get("userName"));
		// Two loads, the opening one and the refresh after saving; the dialog then closes.
		waitFor(() -> loads("cloud/getMyCreateCloudStorageList.do") == 2);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void aRefusedFolderShowsWhyAndKeepsTheTypedName() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		click(a, R.id.createfolderBtn);
		android.app.Dialog asking = dialog();
		View form = asking.getWindow().getDecorView();
		((EditText) form.findViewById(R.id.newfloder_etv)).setText("合同");
		// The save is refused with a server message.
		answer("cloud/saveCloudStorage.do", fail("001", "文件夹已存在"));
		clickText(form, "确定");
		assertEquals("12", form(request("cloud/saveCloudStorage.do")).get("parentId"));
		waitFor(() -> "文件夹已存在".equals(toast()));
		// On failure the dialog stays open with the typed name, and the list is not reloaded.
		assertTrue(asking.isShowing());
		assertEquals("合同", ((EditText) form.findViewById(R.id.newfloder_etv)).getText().toString());
		assertEquals(1, loads("cloud/getCloudStorageList.do"));
	}

	@Test
	public void aModuleBucketTakesNoNewFolders() {
		CloudPlateFileActivity a = openFolder("事项", "-4", "cloud/getCloudStorageList.do");
		// For this parent the create-folder button is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.createfolderBtn).getVisibility());
	}

	@Test
	public void onlyMyOwnTickedItemsAreDeleted() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		RecyclerView lv = a.findViewById(R.id.lv);
		// A long press on the file row shows the bottom bar and ticks that row.
		longPress(lv, 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.bottombar_layout).getVisibility());
		// The other user's folder is ticked too, yet the delete sends only 31, the user's own
		// file.
		tap(lv, 0, 0);
		assertTrue(((UinCloudStorage) dataAt(a, 0)).isCheck());
		answer("cloud/deleteFiles.do", ok(null, "[]"));
		click(a, R.id.deleteBtn);
		clickText(dialog().getWindow().getDecorView(), "确定");
		assertEquals("31", form(request("cloud/deleteFiles.do")).get("floderIds"));
		waitFor(() -> loads("cloud/getCloudStorageList.do") == 2);
		// After deleting, the list reloads and the bottom bar hides.
		assertEquals(View.GONE, a.findViewById(R.id.bottombar_layout).getVisibility());
	}

	@Test
	public void deletingCanTakeTheDownloadedCopyToo() throws Exception {
		// A local copy of a.txt exists before the screen opens.
		File copy = new File(MyURL.SDPATH, "a.txt");
		copy.getParentFile().mkdirs();
		Files.write(copy.toPath(), "旧".getBytes("UTF-8"));
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		RecyclerView lv = a.findViewById(R.id.lv);
		longPress(lv, 1);
		answer("cloud/deleteFiles.do", ok(null, "[]"));
		click(a, R.id.deleteBtn);
		// Checking 同时删除本地文件 in the confirm dialog also removes the downloaded copy.
		checkBox("同时删除本地文件").setChecked(true);
		clickText(dialog().getWindow().getDecorView(), "确定");
		assertEquals("31", form(request("cloud/deleteFiles.do")).get("floderIds"));
		assertFalse(copy.exists());
	}

	@Test
	public void aLongPressedFileIsSharedWithItsWebLink() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		longPress(a.findViewById(R.id.lv), 1);
		click(a, R.id.shareTv);
		choose("U会");
		Intent forward = nextStarted();
		assertEquals(ShareUActivity.class.getName(), forward.getComponent().getClassName());
		ShareEntity shared = (ShareEntity) forward.getSerializableExtra(ShareUActivity.forShare);
		assertEquals("31", shared.getId());
		assertEquals("a.txt", shared.getTitle());
		// The share URL is relative, built from the file id with isApp=0.
		assertEquals("share/udisk.shtml?id=31&isApp=0", shared.getUrl());
	}

	/**
	 * Reads the entity behind a list position through the adapter's item data.
	 */
	private static Object dataAt(CloudPlateFileActivity a, int position) {
		return ((com.telvalor.adapter.MultipleFloderQuickAdapter) ((RecyclerView) a.findViewById(R.id.lv)).getAdapter()).getItem(position).getData();
	}

	@Test
	public void aFilesRightsAreChangedForAUser() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		longPress(a.findViewById(R.id.lv), 1);
		// The existing record has id "4" for file 31 with one person entry: type "A", filePerType
		// "0", filePerId 7.
		answer("file/permissions/select.do", ok("{\"id\":\"4\",\"fileId\":\"31\",\"attrList\":[{\"type\":\"A\",\"filePerType\":\"0\",\"filePerId\":7,\"typeName\":\"王五\"}]}", "[]"));
		click(a, R.id.powerBtn);
		// Permission calls send JSON bodies, read here as a JSON object.
		JSONObject asked = JSONObject.parseObject(request("file/permissions/select.do").getBody().readUtf8());
		assertEquals("31", asked.getString("fileId"));
		assertEquals(ME, asked.getString("userName"));
		View rights = dialogWith(R.id.layout_append);
		waitFor(() -> shows(rights, "人员：王五"));

		clickText(rights, "添加团队");
		Intent teams = shadowOf(a).getNextStartedActivity();
		assertEquals(MyTeamAcitivity.class.getName(), teams.getComponent().getClassName());
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("9");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> picked = new ArrayList<>();
		picked.add(team);
		// The team picker's choice comes back under "list" with result code 1001.
		shadowOf(a).receiveResult(teams, 1001, new Intent().putExtra("list", picked));
		assertTrue(shows(rights, "团队：销售部"));

		LinearLayout rows = rights.findViewById(R.id.layout_append);
		// The new team entry is listed first, so row 1 is the existing person whose right is
		// changed.
		rows.getChildAt(1).findViewById(R.id.tv_perssions).performClick();
		answer("file/permissions/edit.do", ok(null, "[]").replace("成功", "设置成功"));
		// Choosing 下载 in that row's popup changes the person entry's type from A to D.
		popupText("下载");
		clickText(rights, "确定");
		JSONObject saved = JSONObject.parseObject(request("file/permissions/edit.do").getBody().readUtf8());
		assertEquals("4", saved.getString("id"));
		assertEquals("31", saved.getString("fileId"));
		JSONArray attrs = saved.getJSONArray("attrList");
		assertEquals(2, attrs.size());
		assertEquals("A", attrs.getJSONObject(0).getString("type"));
		// The team entry is sent with filePerType "1" and the person entries with "0".
		assertEquals("1", attrs.getJSONObject(0).getString("filePerType"));
		assertEquals(9, attrs.getJSONObject(0).getIntValue("filePerId"));
		assertEquals("D", attrs.getJSONObject(1).getString("type"));
		assertEquals("0", attrs.getJSONObject(1).getString("filePerType"));
		assertEquals(7, attrs.getJSONObject(1).getIntValue("filePerId"));
		waitFor(() -> "设置成功".equals(toast()));
		// Saving rights finishes the screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFileWithoutRightsGetsANewRecordForThePickedUsers() {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		longPress(a.findViewById(R.id.lv), 1);
		// A null object means the file has no rights record yet.
		answer("file/permissions/select.do", ok("null", "[]"));
		click(a, R.id.powerBtn);
		request("file/permissions/select.do");
		View rights = dialogWith(R.id.layout_append);
		clickText(rights, "添加用户");
		assertEquals(com.telvalor.activity.control.MemberManagerAcitivty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		com.telvalor.bean.UserModel user = new com.telvalor.bean.UserModel();
		user.setId("7");
		user.setNickName("王五");
		ArrayList<com.telvalor.bean.UserModel> picked = new ArrayList<>();
		picked.add(user);
		// The user picker's result arrives as a MEMBER_CODE event on EventBus rather than an
		// activity result; idle() lets it be handled.
		org.greenrobot.eventbus.EventBus.getDefault().post(new com.dallavex.bean.EventCenter<>(com.dallavex.bean.EventCenter.MEMBER_CODE, picked));
		idle();
		assertTrue(shows(rights, "人员：王五"));
		answer("file/permissions/add.do", ok(null, "[]").replace("成功", "设置成功"));
		clickText(rights, "确定");
		JSONObject saved = JSONObject.parseObject(request("file/permissions/add.do").getBody().readUtf8());
		// With no existing record, add.do is called without an id.
		assertNull(saved.getString("id"));
		assertEquals("31", saved.getString("fileId"));
		JSONObject attr = saved.getJSONArray("attrList").getJSONObject(0);
		assertEquals("A", attr.getString("type"));
		assertEquals("0", attr.getString("filePerType"));
		assertEquals(7, attr.getIntValue("filePerId"));
		waitFor(() -> "设置成功".equals(toast()));
	}

	/** A tap on an entry of the popup window shown last. */
	private static void popupText(String label) {
		// The popup is the latest one Robolectric's shadow application recorded.
		android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		clickText(popup.getContentView(), label);
	}

	@Test
	public void theCheckedFileIsDownloadedAndTheTransfersAndSortCanBeReached() throws Exception {
		CloudPlateFileActivity a = openFolder("资料", "12", "cloud/getCloudStorageList.do");
		answer("files/a.txt", "全部下载");
		new File(MyURL.SDPATH, "a.txt").delete();
		longPress(a.findViewById(R.id.lv), 1);
		click(a, R.id.downloadTv);
		// The bottom bar's download fetches the ticked file and then opens it, so the wait covers
		// both.
		waitFor(() -> new File(MyURL.SDPATH, "a.txt").exists() && shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(1, loads("files/a.txt"));

		// Consumes the view intent, so the next started activity read is the transfers screen.
		shadowOf(a).getNextStartedActivity();
		click(a, R.id.recordBtn);
		Intent transfers = shadowOf(a).getNextStartedActivity();
		assertEquals(BaseTabActivity.class.getName(), transfers.getComponent().getClassName());
		// Transfers open BaseTabActivity with type 14.
		assertEquals(14, transfers.getIntExtra("type", 0));

		click(a, R.id.sortBtn);
		choose("按名称排序");
		// Sorting by name stores 1 under cloud_sort and reloads with fileSort "1".
		assertEquals(1, MyApplication.getInstance().getSP().getInt("cloud_sort", 0));
		waitFor(() -> "1".equals(form(last("cloud/getCloudStorageList.do")).get("fileSort")));
	}

	/**
	 * Like openFolder, but both rows are files owned by the user: 31 a.txt and 32 b.txt.
	 */
	private CloudPlateFileActivity openTwoFiles() {
		login(ME, "u1");
		answer("cloud/getCloudStorageList.do", ok(null, "[" + file("31", "a.txt", ME) + "," + file("32", "b.txt", ME) + "]"));
		UinCloudStorage entity = new UinCloudStorage();
		entity.setId("12");
		entity.setName("资料");
		CloudPlateFileActivity a = open(CloudPlateFileActivity.class, intent(CloudPlateFileActivity.class).putExtra("title", "资料")
				.putExtra("parentId", "12").putExtra("entity", entity));
		RecyclerView lv = a.findViewById(R.id.lv);
		waitFor(() -> lv.getAdapter().getItemCount() == 2);
		later();
		return a;
	}

	@Test
	public void onlyTheTickedFileIsDownloaded() throws Exception {
		CloudPlateFileActivity a = openTwoFiles();
		answer("files/a.txt", "甲");
		answer("files/b.txt", "乙");
		new File(MyURL.SDPATH, "a.txt").delete();
		new File(MyURL.SDPATH, "b.txt").delete();
		// Only row 1, b.txt, is ticked by the long press.
		longPress(a.findViewById(R.id.lv), 1);
		click(a, R.id.downloadTv);
		waitFor(() -> new File(MyURL.SDPATH, "b.txt").exists() && shadowOf(a).peekNextStartedActivity() != null);
		// a.txt was neither fetched nor written locally.
		assertEquals(0, loads("files/a.txt"));
		assertFalse(new File(MyURL.SDPATH, "a.txt").exists());
	}

	@Test
	public void rightsSavedForTwoTickedFilesKeepTheSecondFileOffTheFirstFilesRecord() {
		CloudPlateFileActivity a = openTwoFiles();
		RecyclerView lv = a.findViewById(R.id.lv);
		longPress(lv, 0);
		// The long press ticks file 31 and the tap ticks 32.
		tap(lv, 1, 0);
		answer("file/permissions/select.do", ok("{\"id\":\"4\",\"fileId\":\"31\",\"attrList\":[{\"type\":\"A\",\"filePerType\":\"0\",\"filePerId\":7,\"typeName\":\"王五\"}]}", "[]"));
		click(a, R.id.powerBtn);
		// Rights are looked up for the first ticked file only.
		assertEquals("31", JSONObject.parseObject(request("file/permissions/select.do").getBody().readUtf8()).getString("fileId"));
		View rights = dialogWith(R.id.layout_append);
		waitFor(() -> shows(rights, "人员：王五"));
		answer("file/permissions/edit.do", ok(null, "[]"));
		answer("file/permissions/add.do", ok(null, "[]"));
		clickText(rights, "确定");
		// Saving edits record 4 for file 31 and adds a separate record for file 32 with the same
		// entries and no id.
		JSONObject edited = JSONObject.parseObject(request("file/permissions/edit.do").getBody().readUtf8());
		assertEquals("4", edited.getString("id"));
		assertEquals("31", edited.getString("fileId"));
		JSONObject added = JSONObject.parseObject(request("file/permissions/add.do").getBody().readUtf8());
		assertNull(added.getString("id"));
		assertEquals("32", added.getString("fileId"));
		assertEquals(7, added.getJSONArray("attrList").getJSONObject(0).getIntValue("filePerId"));
	}
}
