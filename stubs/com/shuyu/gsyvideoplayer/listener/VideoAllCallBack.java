// Stand-in for GSYVideoPlayer (not served): told of a player's events (url, then the title).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
	void onPrepared(String url, Object... objects);

	void onClickStartIcon(String url, Object... objects);

	void onClickStartError(String url, Object... objects);

	void onClickStop(String url, Object... objects);

	void onAutoComplete(String url, Object... objects);

	void onPlayError(String url, Object... objects);

	void onEnterFullscreen(String url, Object... objects);

	void onQuitFullscreen(String url, Object... objects);
}
