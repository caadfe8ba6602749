// Stand-in for Umeng share (no share/auth platform reachable): the share board (a list dialog of the platforms and app buttons) and sharing, which fails: no platform is reachable.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
	private final Activity activity;
	private final List<SnsPlatform> board = new ArrayList<>();
	private ShareBoardlistener boardListener;
	private SHARE_MEDIA platform;
	private BaseMediaObject media;
	private String text;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA media : platforms) {
			SnsPlatform entry = new SnsPlatform();
			entry.mPlatform = media;
			entry.mKeyword = media.name();
			entry.mShowWord = media.name();
			board.add(entry);
		}
		return this;
	}

	/** An app button; showword and icon name a string and a drawable resource. */
	public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
		SnsPlatform entry = new SnsPlatform();
		entry.mShowWord = showword;
		entry.mKeyword = keyword;
		entry.mIcon = icon;
		entry.mGrayIcon = grayicon;
		board.add(entry);
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardListener = listener;
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withMedia(BaseMediaObject media) {
		this.media = media;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	/** Shows the board; the chosen entry goes to the board listener, or is shared directly without one. */
	public void open() {
		String[] labels = new String[board.size()];
		for (int i = 0; i < labels.length; i++) {
			String word = board.get(i).mShowWord;
			int id = activity.getResources().getIdentifier(word, "string", activity.getPackageName());
			labels[i] = id != 0 ? activity.getString(id) : word;
		}
		new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
			SnsPlatform entry = board.get(which);
			if (boardListener != null) boardListener.onclick(entry, entry.mPlatform);
			else if (entry.mPlatform != null) setPlatform(entry.mPlatform).share();
		}).show();
	}

	/** No share platform is reachable here: the listener hears of the failure. */
	public void share() {
		if (callback != null) callback.onError(platform, new IllegalStateException("share to " + platform + " is not available"));
	}
}
