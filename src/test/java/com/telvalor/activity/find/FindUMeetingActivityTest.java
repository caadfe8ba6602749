/*
 * Tests the meeting finder. A free meeting is joined through the join endpoint and its row marked
 * joined, a paid one opens the purchase screen, and an already joined one only gets a message.
 * Other tests cover the type filter, where picking a subtype asks for its labels and a refused
 * label reply empties the label list, and a retyped search whose delayed replies must not show the
 * first page twice.
 */
package com.telvalor.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telvalor.activity.SocialTestBase;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.Map;

public class FindUMeetingActivityTest extends SocialTestBase {

	@Test
	public void aFreeMeetingIsJoinedAPaidOneIsBoughtAndAJoinedOneRefused() {
		me("13800000001", "u-1");
		// Three rows cover each branch: m-1 is free and not joined, m-2 charges 50, and m-3
		// already has isJoin 1.
		answer("uinMeetings/searchMeetings.shtml", ok(null, "[{\"id\":\"m-1\",\"meetingName\":\"免费沙龙\",\"meetingCharge\":\"0\",\"isJoin\":0},"
				+ "{\"id\":\"m-2\",\"meetingName\":\"收费论坛\",\"meetingCharge\":\"50\",\"isJoin\":0},"
				+ "{\"id\":\"m-3\",\"meetingName\":\"已报名会\",\"meetingCharge\":\"0\",\"isJoin\":1}]"));
		answer("schedule/joinMeeting.shtml", okInfo("报名成功"));
		FindUMeetingActivity a = open(FindUMeetingActivity.class);
		later(500);
		Map<String, String> asked = form(request("uinMeetings/searchMeetings.shtml"));
		assertEquals("1", asked.get("page"));
		RecyclerView list = a.findViewById(R.id.lv);
		waitFor(() -> rows(list).contains("免费沙龙"));

		// The free row sends a join with the user's phone number as userId and meetingId m-1. The
		// adapter's item must then read isJoin 1.
		tap(list, 0, R.id.join_meeting);
		Map<String, String> sent = form(request("schedule/joinMeeting.shtml"));
		assertEquals("13800000001", sent.get("userId"));
		assertEquals("m-1", sent.get("meetingId"));
		waitFor(() -> ((UinMeetingsEntity) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0)).getIsJoin() == 1);

		// The paid row m-2 must start the purchase screen with the meeting as "entity" instead of
		// joining.
		tap(list, 1, R.id.join_meeting);
		Intent buy = nextStarted();
		assertEquals(BuyMeetingActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("m-2", ((UinMeetingsEntity) buy.getSerializableExtra("entity")).getId());

		// The already joined row must answer with the message 已经报过名啦.
		tap(list, 2, R.id.join_meeting);
		assertEquals("已经报过名啦", toast());
	}

	@Test
	public void aSubtypeWhoseLabelSearchIsRefusedEmptiesTheLabelsWithoutACrash() {
		me("13800000001", "u-1");
		answer("uinMeetings/searchMeetingsTypeAndLabel.shtml", ok(null, "[{\"meetingTypeName\":\"沙龙\",\"detailMeetingTypeList\":"
				+ "[{\"meetingTypeName\":\"读书\"},{\"meetingTypeName\":\"观影\"}]}]"));
		answer("uinMeetings/searchMeetingsLabel.shtml", ok(null, "[{\"meetingTypeName\":\"书友\"}]"));
		FindUMeetingActivity a = open(FindUMeetingActivity.class);
		later(500);
		request("uinMeetings/searchMeetingsTypeAndLabel.shtml");
		later(500);
		View root = a.getWindow().getDecorView();
		// The field 沙龙 fills the subtype list with 读书 and 观影, and picking 读书 must ask for labels
		// with parentType 读书.
		filter(root, "类型", "沙龙");
		subtype(a, "读书");
		assertEquals("读书", form(request("uinMeetings/searchMeetingsLabel.shtml")).get("parentType"));
		// Each poll lets time pass before counting. The expected count is the single label 书友.
		waitFor(() -> {
			later(100);
			return labelList(root).getAdapter().getCount() == 1;
		});
		// The 001 reply for 观影 must clear the labels to zero rows rather than keep 书友 or crash.
		answer("uinMeetings/searchMeetingsLabel.shtml", "{\"result\":\"001\",\"resultInfo\":\"暂无标签\"}");
		subtype(a, "观影");
		sentWith("uinMeetings/searchMeetingsLabel.shtml", "parentType", "观影");
		waitFor(() -> labelList(root).getAdapter().getCount() == 0);
	}

	@Test
	public void aSearchTypedWhileTheLastOneIsAnsweredShowsItsFirstPageOnlyOnce() {
		me("13800000001", "u-1");
		answer("uinMeetings/searchMeetings.shtml", ok(null, "[{\"id\":\"m-1\",\"meetingName\":\"读书会\"},{\"id\":\"m-2\",\"meetingName\":\"读书沙龙\"}]"));
		countRequests();
		FindUMeetingActivity a = open(FindUMeetingActivity.class);
		quiet();
		RecyclerView list = a.findViewById(R.id.lv);

		// the first search is on its way on a slow network when the next letter is typed
		answerDelay = 300;
		((EditText) a.findViewById(R.id.query)).setText("读");
		later(600);
		((EditText) a.findViewById(R.id.query)).setText("读书");
		later(600);
		answerDelay = 0;
		quiet();
		// Both searches receive the same two-meeting reply. A count of 2 means the first page is
		// shown once; 4 would mean both replies were appended.
		assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
	}

	/**
	 * Clicks every subtype whose text equals name. The child index is the adapter position minus
	 * the first visible position, so the matching entry must be on screen.
	 */
	private static void subtype(FindUMeetingActivity a, String name) {
		ListView subtypes = a.findViewById(R.id.listView2);
		for (int i = 0; i < subtypes.getAdapter().getCount(); i++) {
			if (name.equals(String.valueOf(subtypes.getAdapter().getItem(i)))) {
				subtypes.performItemClick(subtypes.getChildAt(i - subtypes.getFirstVisiblePosition()), i, subtypes.getItemIdAtPosition(i));
			}
		}
	}

	/**
	 * Searches the view tree depth-first for the first ListView backed by ListDropDownAdapter and
	 * uses it as the label list. It returns null when none is found, and the callers then throw a
	 * NullPointerException.
	 */
	private static ListView labelList(View v) {
		if (v instanceof ListView && ((ListView) v).getAdapter() instanceof com.telvalor.adapter.ListDropDownAdapter) {
			return (ListView) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				ListView found = labelList(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
