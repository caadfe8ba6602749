// Stand-in for GSYVideoPlayer (not served): a video view over android.widget.VideoView with a thumbnail, title, back, start and full-screen buttons.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
	private final VideoView videoView;
	private final FrameLayout thumbContainer;
	private final TextView titleView;
	private final ImageView backButton;
	private final ImageView fullscreenButton;
	private final ImageView startButton;
	private VideoAllCallBack callBack;
	private LockClickListener lockClickListener;
	private android.media.MediaPlayer mediaPlayer;
	private String url;
	private String title;
	private String playTag = "";
	private int playPosition = -22;
	private boolean fullscreen;
	private boolean playing;

	public StandardGSYVideoPlayer(Context context) {
		this(context, null);
	}

	public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		videoView = new VideoView(context);
		addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		thumbContainer = new FrameLayout(context);
		addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		backButton = new ImageView(context);
		backButton.setImageResource(android.R.drawable.ic_menu_revert);
		addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
		fullscreenButton = new ImageView(context);
		fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
		addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
		startButton = new ImageView(context);
		startButton.setImageResource(android.R.drawable.ic_media_play);
		addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		startButton.setOnClickListener(v -> {
			if (playing) {
				pause();
				if (callBack != null) callBack.onClickStop(url, title);
			} else {
				start();
			}
		});
		videoView.setOnPreparedListener(mp -> {
			mediaPlayer = mp;
			applyMute(GSYVideoManager.instance().isNeedMute());
			if (callBack != null) callBack.onPrepared(url, title);
		});
		videoView.setOnCompletionListener(mp -> {
			playing = false;
			showIdle();
			if (callBack != null) callBack.onAutoComplete(url, title);
		});
		videoView.setOnErrorListener((mp, what, extra) -> {
			playing = false;
			showIdle();
			if (callBack != null) callBack.onPlayError(url, title);
			return true;
		});
	}

	/**
	 * cacheWithPlay and cachePath are ignored in this stub, unlike GSYVideoPlayer, which can cache
	 * the video to that folder while it plays; here nothing is loaded until start is pressed.
	 */
	public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
		this.url = url;
		this.title = title;
		titleView.setText(title);
		return true;
	}

	private void start() {
		if (url == null || url.isEmpty()) {
			if (callBack != null) callBack.onClickStartError(url, title);
			return;
		}
		if (callBack != null) callBack.onClickStartIcon(url, title);
		GSYVideoManager.instance().setCurrent(this, playTag, playPosition);
		videoView.setVideoPath(url);
		videoView.start();
		playing = true;
		thumbContainer.setVisibility(GONE);
		startButton.setImageResource(android.R.drawable.ic_media_pause);
	}

	public void pause() {
		if (!playing) return;
		videoView.pause();
		playing = false;
		startButton.setImageResource(android.R.drawable.ic_media_play);
	}

	public void resume() {
		if (playing || url == null) return;
		videoView.start();
		playing = true;
		startButton.setImageResource(android.R.drawable.ic_media_pause);
	}

	public void release() {
		videoView.stopPlayback();
		mediaPlayer = null;
		playing = false;
		showIdle();
	}

	private void showIdle() {
		thumbContainer.setVisibility(VISIBLE);
		startButton.setImageResource(android.R.drawable.ic_media_play);
	}

	public void applyMute(boolean mute) {
		if (mediaPlayer == null) return;
		try {
			mediaPlayer.setVolume(mute ? 0 : 1, mute ? 0 : 1);
		} catch (IllegalStateException ignored) {
			// released meanwhile
		}
	}

	public void setVideoAllCallBack(VideoAllCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * The listener is only stored in this stub and never called, since no lock button exists here,
	 * unlike GSYVideoPlayer, which reports lock presses to it.
	 */
	public void setLockClickListener(LockClickListener listener) {
		lockClickListener = listener;
	}

	public void setThumbImageView(View view) {
		thumbContainer.removeAllViews();
		if (view != null) {
			if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
			thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public TextView getTitleTextView() {
		return titleView;
	}

	public ImageView getBackButton() {
		return backButton;
	}

	public ImageView getFullscreenButton() {
		return fullscreenButton;
	}

	public void setPlayTag(String playTag) {
		this.playTag = playTag;
	}

	public void setPlayPosition(int playPosition) {
		this.playPosition = playPosition;
	}

	public boolean isIfCurrentIsFullscreen() {
		return fullscreen;
	}

	/** Makes this player fill its parent; GSYVideoManager.backFromWindowFull undoes it. */
	public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		// Unlike GSYVideoPlayer, which builds a new full-screen player in the window and returns
		// that one, this stretches the same view inside its own parent and returns it; actionBar
		// and statusBar are ignored.
		if (!fullscreen) {
			fullscreen = true;
			GSYVideoManager.instance().setCurrent(this, playTag, playPosition);
			ViewGroup.LayoutParams params = getLayoutParams();
			if (params != null) {
				normalSize = new int[]{params.width, params.height};
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				setLayoutParams(params);
			}
			if (callBack != null) callBack.onEnterFullscreen(url, title);
		}
		return this;
	}

	public void quitFullscreen() {
		if (!fullscreen) return;
		fullscreen = false;
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params != null && normalSize != null) {
			params.width = normalSize[0];
			params.height = normalSize[1];
			setLayoutParams(params);
		}
		if (callBack != null) callBack.onQuitFullscreen(url, title);
	}

	private int[] normalSize;

	/**
	 * Empty in this stub, as are the five setters below it; in GSYVideoPlayer each one sets the
	 * matching playback or full-screen option.
	 */
	public void setShowFullAnimation(boolean show) {
	}

	public void setRotateViewAuto(boolean rotateViewAuto) {
	}

	public void setNeedLockFull(boolean needLockFull) {
	}

	public void setLockLand(boolean lockLand) {
	}

	public void setNeedShowWifiTip(boolean needShowWifiTip) {
	}

	public void setIsTouchWiget(boolean isTouchWiget) {
	}
}
