/*
 * Drives the scanner by passing decoded text straight to onScanQRCodeSuccess and checking where
 * each kind of code leads. A profile share link and a JSON code with userName open the profile. A
 * resume share link opens the resume page. JSON with a type opens the code dialog.
 * Underscore-separated text opens company collection, JSON with topc 13000 opens an invoice
 * header, and any other web link opens the web view. Login and ticket links on the app's own base
 * URL send a request instead of opening a page. The same ticket path on another host only opens
 * the link. The photo and card buttons are followed through their activity results.
 */
package com.telvalor.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.im.ui.customview.DialogCodeActivity;
import com.telvalor.activity.invoice.InvoiceHeadInfoAcitivty;
import com.telvalor.activity.pay.UinCompanyCollectActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * The scanner (home tab menu "扫一扫"). Its camera is a stand-in that never reads a code, so a read code is handed
 * to the screen the way the scanner view hands it on; a code in a picked photo is really decoded.
 */
public class ScanActivityTest extends ListTestBase {

	/**
	 * ME is the signed-in user name. Tests compare it with the userName and managerId fields that
	 * the scanner sends.
	 */
	private static final String ME = "13800000000";

	/**
	 * The helper signs in, opens a new scanner, feeds it the decoded text, and runs pending work
	 * so that any started activity or request exists before it returns.
	 */
	private ScanActivity scanned(String code) {
		login(ME, "u1");
		ScanActivity a = open(ScanActivity.class);
		a.onScanQRCodeSuccess(code);
		idle();
		return a;
	}

	@Test
	public void aScannedCodeOpensWhatItPointsTo() {
		// A profile share link gives its userName as the id extra, and the from extra is 1.
		Intent next = nextStarted(scanned(MyURL.kBaseURL + "share/sharePerInfo.shtml?userName=13900000001&isApp=0"));
		assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000001", next.getStringExtra("id"));
		assertEquals(1, next.getIntExtra("from", 0));

		// For a resume share link, the userId and basicId from the query are placed into a
		// BasicResume passed as userModel.
		next = nextStarted(scanned(MyURL.kBaseURL + "share/resume.shtml?userId=u2&basicId=b7&companyId=0&isApp=0"));
		assertEquals(ResumeHomeActivity.class.getName(), next.getComponent().getClassName());
		BasicResume resume = (BasicResume) next.getSerializableExtra("userModel");
		assertEquals("u2", resume.getUserId());
		assertEquals("b7", resume.getId());

		// A JSON code with a userName opens the profile for that name.
		next = nextStarted(scanned("{\"id\":\"5\",\"userName\":\"13900000002\"}"));
		assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000002", next.getStringExtra("id"));

		// A JSON code with a type carries its type and userId through to the dialog screen.
		next = nextStarted(scanned("{\"type\":\"helpSale\",\"userId\":\"u8\"}"));
		assertEquals(DialogCodeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("helpSale", next.getStringExtra("type"));
		assertEquals("u8", next.getStringExtra("userId"));

		// The text is split on underscores: the first part, 15, becomes typeId and the third part,
		// 2, becomes type. The scanner then finishes.
		ScanActivity a = scanned("15_shou_2");
		next = nextStarted(a);
		assertEquals(UinCompanyCollectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("15", next.getStringExtra("typeId"));
		assertEquals("2", next.getStringExtra("type"));
		assertTrue(a.isFinishing());

		// The obj object of this code becomes the InvoiceHeadBean passed as entity.
		next = nextStarted(scanned("{\"topc\":13000,\"obj\":{\"id\":\"h1\"}}"));
		assertEquals(InvoiceHeadInfoAcitivty.class.getName(), next.getComponent().getClassName());
		assertEquals("h1", ((InvoiceHeadBean) next.getSerializableExtra("entity")).getId());

		// Any other web link is handed unchanged to the web view as its url extra.
		next = nextStarted(scanned("https://www.example.org/page"));
		assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://www.example.org/page", next.getStringExtra("url"));
	}

	/**
	 * A fresh scanner is opened for each code, so the next started intent always belongs to that
	 * scan.
	 */
	private static Intent nextStarted(ScanActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void aLoginCodeConfirmsTheWebLogin() {
		// The success text in the reply is changed, so the toast shows the server's message rather
		// than text built into the app.
		answer("netty/push.shtml", ok(null, "[]").replace("成功", "登录成功"));
		ScanActivity a = scanned(MyURL.kBaseURL + "web/login.shtml?code=uuid-42");
		// The login link's code travels as uuid, along with the signed-in user name.
		Map<String, String> sent = form(request("netty/push.shtml"));
		assertEquals("uuid-42", sent.get("uuid"));
		assertEquals(ME, sent.get("userName"));
		waitFor(() -> "登录成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aTicketCodeOfOurServerIsVerifiedThere() {
		// The reply message is changed to a distinct text, so the dialog check below proves that
		// the server's message is what gets displayed.
		answer("ticket/validate.shtml", ok(null, "[]").replace("成功", "验证成功！"));
		scanned(MyURL.kBaseURL + "ticket/validate.shtml?ticketId=77");
		okhttp3.mockwebserver.RecordedRequest check = request("ticket/validate.shtml");
		// This ticket check is sent as a POST form carrying the ticketId and the scanner's user
		// name as managerId.
		assertEquals("POST", check.getMethod());
		assertEquals("77", form(check).get("ticketId"));
		assertEquals(ME, form(check).get("managerId"));
		waitFor(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "验证成功！"));

		// The second ticket path is checked by its orderNo and shows its reply message in a dialog
		// the same way.
		answer("ticket/validateCode.do", ok(null, "[]").replace("成功", "该票已使用"));
		scanned(MyURL.kBaseURL + "ticket/validateCode.do?orderNo=88");
		assertEquals("88", form(request("ticket/validateCode.do")).get("orderNo"));
		waitFor(() -> shows(dialog().getWindow().getDecorView(), "该票已使用"));
	}

	@Test
	public void aTicketCodeOfAnotherHostIsOnlyOpened() {
		ScanActivity a = scanned("http://elsewhere.test/ticket/validate.shtml?ticketId=77");
		assertEquals(X5WebViewActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		// No request at all proves that a ticket path on a foreign host is never validated.
		assertTrue(requests.isEmpty());
	}

	@Test
	public void aCodeInAPickedPhotoIsRead() throws Exception {
		login(ME, "u1");
		ScanActivity a = open(ScanActivity.class);
		// Both permissions are granted before the photo button is clicked, so the click reaches
		// the picker rather than a permission prompt.
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		click(a, R.id.btn_photo);
		Intent picker = shadowOf(a).getNextStartedActivity();
		ArrayList<String> chosen = new ArrayList<>();
		chosen.add(qr("https://www.example.org/shared"));
		// The picker returns the chosen paths under EXTRA_SELECTED_PHOTOS. The single path is a
		// real PNG of a QR code.
		shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
		// Decoding the photo completes later, so the test waits until an activity has been
		// started.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://www.example.org/shared", web.getStringExtra("url"));
	}

	@Test
	public void theCardButtonReadsAPaperCard() throws Exception {
		login(ME, "u1");
		ScanActivity a = open(ScanActivity.class);
		click(a, R.id.l_scan_mp);
		Intent crop = shadowOf(a).getNextStartedActivity();
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		File photo = File.createTempFile("card", ".jpg");
		answer("card/uploadAliCard.do", ok("{\"id\":\"n3\",\"realName\":\"赵六\"}", "[]"));
		// The crop result hands back IMAGE_PATH, and the scanner uploads it along with the user
		// name.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
		assertEquals(ME, form(request("card/uploadAliCard.do")).get("userName"));
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent editor = shadowOf(a).getNextStartedActivity();
		assertEquals(EditNameCardActivity.class.getName(), editor.getComponent().getClassName());
		// The card from the upload reply, id n3, is passed to the editor as entity, and the
		// scanner then finishes.
		assertEquals("n3", ((UinUserBusinessCard) editor.getSerializableExtra("entity")).getId());
		assertTrue(a.isFinishing());
	}

	@Test
	public void aReadPaperCardWithoutAnOwnerOpensInTheEditor() {
		login(ME, "u1");
		UinUserBusinessCard card = new UinUserBusinessCard();
		card.setId("n3");
		card.setRealName("赵六");
		EditNameCardActivity editor = open(EditNameCardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditNameCardActivity.class).putExtra("entity", card));
		assertEquals("赵六", ((EditText) editor.findViewById(R.id.tv_name)).getText().toString());
	}

	/** A photo of this QR code, as a PNG file. */
	private static String qr(String text) throws Exception {
		// The matrix is 300 by 300 and is drawn one pixel per cell, black where set and white
		// elsewhere, so a decoder can read the code back.
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		File f = File.createTempFile("qrcode", ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the quality value of 100 has no effect on the saved pixels.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getPath();
	}
}
