// Stand-in for GSYVideoPlayer (not served): turns the activity to landscape for full screen and back.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
	private final Activity activity;
	private final StandardGSYVideoPlayer player;
	private boolean enable = true;
	private boolean landscape;

	public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
		this.activity = activity;
		this.player = player;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/** Switches between landscape and portrait. */
	public void resolveByClick() {
		landscape = !landscape;
		activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Back to portrait; the delay (ms) to wait before leaving full screen. */
	public int backToProtVideo() {
		if (!landscape) return 0;
		landscape = false;
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		return 500;
	}

	public void releaseListener() {
		enable = false;
	}
}
