/*
 * Tests the vote publish form, which posts to circle/createGroupVote.do and is opened without a
 * type extra. It covers a two-option vote, a server refusal, the title and option checks,
 * anonymity kept from a stored vote, team visibility and an uploaded picture. Options are typed
 * straight into the rows of the option list through the option helper.
 */
package com.telvalor.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinRadio;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinGroupVote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class CreateVotePublishActivityTest extends SocialTestBase {

	/**
	 * Logs in, enters company "c-1" and opens the form with only a title and a classify. It stubs
	 * no endpoint, so each test registers its own replies; the validation test needs none because
	 * nothing valid is sent.
	 */
	private CreateVotePublishActivity openVote() {
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		return open(CreateVotePublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVotePublishActivity.class)
				.putExtra("title", "发布投票").putExtra("classify", "投票"));
	}

	/**
	 * frame runs a layout pass so the list's child rows exist. row is a child view index, so only
	 * rows already laid out can be filled.
	 */
	private static void option(CreateVotePublishActivity a, int row, String text) {
		frame();
		ListView options = a.findViewById(R.id.quan_toupiao_optionListView);
		((EditText) options.getChildAt(row).findViewById(R.id.option_Et)).setText(text);
	}

	@Test
	public void aVoteWithTwoOptionsIsPublished() {
		answer("circle/createGroupVote.do", okInfo("ok"));
		CreateVotePublishActivity a = openVote();
		((EditText) a.findViewById(R.id.titleTv)).setText("团建去哪");
		option(a, 0, "爬山");
		option(a, 1, "露营");
		a.findViewById(R.id.confirm_btn).performClick();

		Map<String, String> sent = form(request("circle/createGroupVote.do"));
		assertEquals("团建去哪", sent.get("title"));
		// The options are joined with a comma in row order. With no choice made, isHidename is
		// sent as "1", and createName is the login phone number.
		assertEquals("爬山,露营", sent.get("voteDetailContents"));
		assertEquals("1", sent.get("isHidename"));
		assertEquals("c-1", sent.get("companyId"));
		assertEquals("u-1", sent.get("userId"));
		assertEquals("13800000001", sent.get("createName"));
		waitFor(() -> "发布成功".equals(toast()));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aRefusedVoteShowsTheServersReasonAndStays() {
		// fail("101", ...) makes the server refuse the vote; the form must toast the server's
		// reason and stay open.
		answer("circle/createGroupVote.do", fail("101", "投票标题重复"));
		CreateVotePublishActivity a = openVote();
		((EditText) a.findViewById(R.id.titleTv)).setText("团建去哪");
		option(a, 0, "爬山");
		option(a, 1, "露营");
		a.findViewById(R.id.confirm_btn).performClick();
		// The request is taken first, so the refusal is delivered before the test waits for the
		// toast.
		request("circle/createGroupVote.do");
		waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("投票标题重复"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void aVoteNeedsATitleAndTwoOptions() {
		CreateVotePublishActivity a = openVote();
		// With an empty title the form stops at the title check.
		a.findViewById(R.id.confirm_btn).performClick();
		idle();
		assertEquals("请输入标题", toast());
		((EditText) a.findViewById(R.id.titleTv)).setText("团建去哪");
		option(a, 0, "爬山");
		// Time is advanced before the second submit; a single filled option must still be refused
		// with "投票至少需要两个选项".
		later(500);
		a.findViewById(R.id.confirm_btn).performClick();
		idle();
		assertEquals("投票至少需要两个选项", toast());
	}

	@Test
	public void aStoredVoteKeepsItsAnonymityWhenPublished() {
		answer("circle/createGroupVote.do", okInfo("ok"));
		me("13800000001", "u-1");
		inCompany("13800000001", "c-1", "1");
		UinGroupVote vote = new UinGroupVote();
		vote.setTitle("团建去哪");
		vote.setIsHidename("1");
		UinRadio stored = new UinRadio();
		stored.setVoteModel(vote);
		// The stored vote arrives as the "entity" extra with a title and isHidename "1". No title
		// is typed, so the submit relies on the stored title to pass the title check.
		CreateVotePublishActivity a = open(CreateVotePublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateVotePublishActivity.class)
				.putExtra("title", "发布投票").putExtra("classify", "投票").putExtra("entity", stored));
		option(a, 0, "爬山");
		option(a, 1, "露营");
		a.findViewById(R.id.confirm_btn).performClick();
		assertEquals("1", form(request("circle/createGroupVote.do")).get("isHidename"));
	}

	@Test
	public void aVoteShownToChosenTeamsIsPublishedWithThoseTeams() {
		answer("circle/createGroupVote.do", okInfo("ok"));
		CreateVotePublishActivity a = openVote();
		((EditText) a.findViewById(R.id.titleTv)).setText("团建去哪");
		option(a, 0, "爬山");
		option(a, 1, "露营");
		click(a, R.id.isPublicTv);
		clickInDialog("团队公开");
		UinCompanyTeam team = new UinCompanyTeam();
		team.setId("t-1");
		team.setTeamName("销售部");
		ArrayList<UinCompanyTeam> chosen = new ArrayList<>();
		chosen.add(team);
		shadowOf(a).receiveResult(nextStarted(), 1001, new Intent().putExtra("list", chosen));

		a.findViewById(R.id.confirm_btn).performClick();
		Map<String, String> sent = form(request("circle/createGroupVote.do"));
		// Team visibility is sent as "8", the same value the document form uses.
		assertEquals("8", sent.get("isPublic"));
		assertEquals("t-1", sent.get("teamIds"));
	}

	@Test
	public void aPictureChosenForAVoteIsPublishedWithIt() throws Exception {
		answer("circle/createGroupVote.do", okInfo("ok"));
		answer("ftp/uploadFiles.do", ok(null, "[{\"filePath\":\"http://files/vote-1.png\"}]"));
		CreateVotePublishActivity a = openVote();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		((EditText) a.findViewById(R.id.titleTv)).setText("团建去哪");
		option(a, 0, "爬山");
		option(a, 1, "露营");
		click(a, R.id.quan_toupiao_pic);
		clickInDialog("从相册选择");
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		// The temp file gets three bytes, so the picked image is not empty.
		File photo = File.createTempFile("vote", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[]{1, 2, 3});
		}
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		request("ftp/uploadFiles.do");
		// The picture view's content description becoming non-null marks the upload reply as
		// applied, so the submit can only run after that.
		waitFor(() -> a.findViewById(R.id.quan_toupiao_pic).getContentDescription() != null);

		a.findViewById(R.id.confirm_btn).performClick();
		// The path from the upload reply must be sent as the vote's icon.
		assertEquals("http://files/vote-1.png", form(request("circle/createGroupVote.do")).get("icon"));
	}
}
