// Stand-in for GSYVideoPlayer (not served): knows the one player that plays now (its tag and list position) and pauses, resumes or releases it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
	private static final GSYVideoManager INSTANCE = new GSYVideoManager();

	private StandardGSYVideoPlayer current;
	private String playTag = "";
	private int playPosition = -22;
	private boolean needMute;

	public static GSYVideoManager instance() {
		return INSTANCE;
	}

	public String getPlayTag() {
		return playTag;
	}

	public int getPlayPosition() {
		return playPosition;
	}

	public void setNeedMute(boolean needMute) {
		this.needMute = needMute;
		if (current != null) current.applyMute(needMute);
	}

	public boolean isNeedMute() {
		return needMute;
	}

	/** The player that starts now; the one before stops. */
	public void setCurrent(StandardGSYVideoPlayer player, String tag, int position) {
		if (current != null && current != player) current.release();
		current = player;
		playTag = tag == null ? "" : tag;
		playPosition = position;
	}

	public static void onPause() {
		if (INSTANCE.current != null) INSTANCE.current.pause();
	}

	public static void onResume() {
		if (INSTANCE.current != null) INSTANCE.current.resume();
	}

	public static void releaseAllVideos() {
		if (INSTANCE.current != null) INSTANCE.current.release();
		INSTANCE.current = null;
		INSTANCE.playTag = "";
		INSTANCE.playPosition = -22;
	}

	/** Leaves full screen if the playing player is in it; true when it was. */
	public static boolean backFromWindowFull(Context context) {
		StandardGSYVideoPlayer player = INSTANCE.current;
		if (player == null || !player.isIfCurrentIsFullscreen()) return false;
		player.quitFullscreen();
		return true;
	}
}
