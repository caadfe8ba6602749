/*
 * Checks that the note screen's toolbar menu depends on who wrote the note, and that the writer
 * can delete it. openNote passes both the id and a parsed UinFriendCircle as the entity extra, as
 * the note list does.
 */
package com.telvalor.activity.goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yc.everydaymeeting.R;
import com.telvalor.bean.UinFriendCircle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoteDetailActivityTest extends SliceTestBase {

	/** Opens the note as the note list does: its id and the note itself. */
	private NoteDetailActivity openNote(String creator) {
		// createName is the only field the tests vary; isCanEdit is 0 in both.
		UinFriendCircle note = JSON.parseObject("{\"id\":\"n1\",\"userNames\":\"周报\",\"content\":\"本周签约两家\","
				+ "\"createName\":\"" + creator + "\",\"isCanEdit\":0,\"user\":{\"nickName\":\"测试用户\"}}", UinFriendCircle.class);
		return open(NoteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class)
				.putExtra("id", "n1").putExtra("entity", note));
	}

	@Test
	public void theWriterDeletesANote() {
		signIn();
		answer("friend/deleteFriendCircle.do", "{\"result\":\"000\",\"resultInfo\":\"删除成功\"}");
		NoteDetailActivity a = openNote("13800000000");
		assertEquals("周报", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("[分享, 历史, 编辑, 删除]", visible(((Toolbar) a.findViewById(R.id.toolbar)).getMenu()));

		menu(a, R.id.action_delete);
		tapInDialog("确定");
		// After the dialog is confirmed, the note's id goes out as circleId.
		assertEquals("n1", form(request("friend/deleteFriendCircle.do")).get("circleId"));
		waitFor(() -> "删除成功".equals(toast()));
		waitFor(a::isFinishing);
	}

	@Test
	public void anotherReaderMayOnlyShareAndSeeTheHistory() {
		signIn();
		NoteDetailActivity a = openNote("13900000000");
		// A different createName drops edit and delete, leaving share and history.
		assertEquals("[分享, 历史]", visible(((Toolbar) a.findViewById(R.id.toolbar)).getMenu()));
	}
}
