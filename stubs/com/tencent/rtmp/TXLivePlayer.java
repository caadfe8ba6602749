// Stand-in for Tencent live player (no live player): nothing can play a live stream here; startPlay answers -1.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
	private TXCloudVideoView view;

	public TXLivePlayer(Context context) {
	}

	public void setPlayerView(TXCloudVideoView view) {
		this.view = view;
	}

	/** -1: no stream can be played. */
	public int startPlay(String url, int type) {
		return -1;
	}

	public void pause() {
	}

	public void resume() {
	}

	public int stopPlay(boolean clearLastFrame) {
		if (clearLastFrame && view != null) view.removeAllViews();
		return 0;
	}
}
