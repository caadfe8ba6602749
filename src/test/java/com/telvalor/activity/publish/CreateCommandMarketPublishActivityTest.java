/*
 * Tests the market publish form for articles: photo uploads added in order, a type picked on
 * another screen, organisation visibility, and fetching a web page into the form. Each test logs
 * in, enters a company and stubs the endpoints the form calls on opening and on submitting. It
 * then opens the activity with type "2" and classify "文章" and acts through clicks and simulated
 * activity results. Page fetches are served by a local MockWebServer, so the form parses real HTML
 * with a title and a "content" div.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.telvalor.activity.SocialTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class CreateCommandMarketPublishActivityTest extends SocialTestBase {

	/**
	 * Stubs the upload reply with the given path and walks through the gallery choice. It hands
	 * back a temp file as the picked image, then takes the recorded upload request, so callers can
	 * wait for the photo grid to change.
	 */
	private void upload(CreateCommandMarketPublishActivity a, String path) throws Exception {
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"" + path + "\"}]"));
		click(a, R.id.iconUpTv);
		clickInDialog("从相册选择");
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picked file only has to exist; its contents are never checked.
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("pic", ".jpg"))));
		request("ftp/uploadFiles.do");
	}

	@Test
	public void photosUploadedOneAfterAnotherAreEachShownOnce() throws Exception {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		// Camera and storage permissions are granted up front so the picker flow can reach the
		// gallery.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		BGASortableNinePhotoLayout photos = a.findViewById(R.id.add_photos);
		upload(a, "/up/a.jpg");
		waitFor(() -> photos.getItemCount() == 1);
		upload(a, "/up/b.jpg");
		// The test waits for the second path, then compares the whole list. This checks that the
		// first photo was not added again: the list must be exactly a then b.
		waitFor(() -> photos.getData().contains("/up/b.jpg"));
		assertEquals(Arrays.asList("/up/a.jpg", "/up/b.jpg"), photos.getData());
	}

	@Test
	public void aTypePickedOnTheFormIsPublished() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		click(a, R.id.typeTv);
		// Request code 1001 with type "6" and classify "公告" stands in for the type picker's reply.
		// The submit must use these values instead of the launch extras "2" and "文章".
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("type", "6").putExtra("classify", "公告"));

		click(a, R.id.confirm_btn);
		Map<String, String> sent = form(request("publish/radioMarketSave.do"));
		assertEquals("6", sent.get("type"));
		assertEquals("公告", sent.get("classify"));
	}

	@Test
	public void anArticleShownToChosenOrganisationsIsPublishedWithThem() {
		me("13800000001", "u-1");
		inCompany("13800000001", "0", "1");
		answer("uinHigher/getUinHighers.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		click(a, R.id.isPublicTv);
		clickInDialog("组织公开");
		UinCompany company = new UinCompany();
		company.setCompanyId("c-7");
		company.setCompanyName("远航科技");
		ArrayList<UinCompany> chosen = new ArrayList<>();
		chosen.add(company);
		// The chosen organisations come back as a serialised list under "list". The submit sends
		// their ids as companyIds, here only "c-7".
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 1001, new Intent().putExtra("list", chosen));

		click(a, R.id.confirm_btn);
		assertEquals("c-7", form(request("publish/radioMarketSave.do")).get("companyIds"));
	}

	@Test
	public void aFetchedPageReplacesTheContentAlreadyOnTheForm() throws Exception {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		answer("publish/radioMarketSave.do", okInfo("ok"));
		// try-with-resources shuts the server down even when an assertion fails.
		try (MockWebServer site = new MockWebServer()) {
			site.enqueue(new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
					.setBody("<html><head><title>新品上市</title></head><body><div class=\"content\">新正文</div></body></html>"));
			site.start();
			// The form starts with existing content "<p>旧正文</p>", so the test can check that the
			// fetched body replaces it.
			CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
					.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章").putExtra("content", "<p>旧正文</p>"));
			((EditText) a.findViewById(R.id.parseHtml)).setText(site.url("/news.html").toString());
			click(a, R.id.getContentBtn);
			// The fetch finishes later; the title changing to the page's title marks it as
			// applied.
			waitFor(() -> "新品上市".equals(((EditText) a.findViewById(R.id.titleTv)).getText().toString()));

			click(a, R.id.confirm_btn);
			// Only containment is checked, so markup around the fetched text is allowed.
			assertTrue(form(request("publish/radioMarketSave.do")).get("content").contains("新正文"));
		}
	}

	@Test
	public void aFetchedPageShowsOnlyItsOwnPhotos() throws Exception {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		try (MockWebServer site = new MockWebServer()) {
			site.enqueue(new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
					.setBody("<html><head><title>新品上市</title></head><body><div class=\"content\"><img src=\"/p/1.jpg\"></div></body></html>"));
			site.start();
			CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
					.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
			BGASortableNinePhotoLayout photos = a.findViewById(R.id.add_photos);
			// This photo is uploaded before the fetch; it must not stay in the grid once the page
			// is loaded.
			upload(a, "/up/a.jpg");
			waitFor(() -> photos.getItemCount() == 1);
			((EditText) a.findViewById(R.id.parseHtml)).setText(site.url("/news.html").toString());
			click(a, R.id.getContentBtn);
			waitFor(() -> "新品上市".equals(((EditText) a.findViewById(R.id.titleTv)).getText().toString()));
			// The relative image source "/p/1.jpg" is resolved against the page's address, and it
			// alone remains in the grid. The earlier "/up/a.jpg" must be gone.
			assertEquals(Arrays.asList(site.url("/p/1.jpg").toString()), photos.getData());
		}
	}

	@Test
	public void anAddressThatCannotBeFetchedLeavesTheTitleTypedOnTheForm() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		answer("service/getAccountListByCompanyId.do", ok(null, "[]"));
		CreateCommandMarketPublishActivity a = open(CreateCommandMarketPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCommandMarketPublishActivity.class)
				.putExtra("type", "2").putExtra("classify", "文章").putExtra("title", "发布文章"));
		((EditText) a.findViewById(R.id.titleTv)).setText("季度总结");
		((EditText) a.findViewById(R.id.parseHtml)).setText("www.example.com/news.html");
		click(a, R.id.getContentBtn);
		// The address cannot be fetched. The loading dialog closing marks the attempt as finished,
		// after which the title typed before the fetch must still be there.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("季度总结", ((EditText) a.findViewById(R.id.titleTv)).getText().toString());
	}
}
